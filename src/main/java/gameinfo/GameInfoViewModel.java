/*
 * Starts a QR game behind a camera permission gate. start either begins the play at once or shows
 * CameraDialog. The constructor's navigation listener catches the dialog's Allowed result and asks
 * for the permission. Only a granted state leads to startGame, whose response opens the scanner.
 * Every subscription is added to the view model's disposables.
 */
package gameinfo;

import android.content.Context;

import app.navigation.destination.Destination;

import camera.CameraViewModel;

import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.PermissionManager;
import dk.daldevia.normal.model.ErrorMessage;
import dk.daldevia.normal.model.GamePretty;

import io.reactivex.rxjava3.kotlin.DisposableKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import qr.QrGameRepository;

import ui.BasePresenter;

import util.RxHelper;

/**
 * The QR game's intro: start asks for the camera through CameraDialog when the app may not use it
 * yet, then starts a play and opens the scanner with its response.
 */
public final class GameInfoViewModel extends BasePresenter {
    private final GamePretty game;
    private final QrGameRepository repository = new QrGameRepository();
    private final PermissionManager permissionManager;

    public GameInfoViewModel(GamePretty game) {
        Intrinsics.checkNotNullParameter(game, "game");
        this.game = game;
        // The PermissionManager comes from Koin's root scope rather than from the constructor.
        this.permissionManager = (PermissionManager) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PermissionManager.class), null, null);
        // CameraDialog's accepting button closes it with CameraViewModel.Allowed as its result.
        DisposableKt.addTo(getNavigation()
                .filter(destination -> destination instanceof Destination.CodeDestination && ((Destination.CodeDestination) destination).getData() == CameraViewModel.Allowed.instance)
                .subscribe(destination -> requestCamera()), getDisposables());
    }

    public final void start(Context context) {
        // When the permission is already granted, the dialog and the system request are skipped.
        if (permissionManager.hasCameraPermission(context)) {
            startGame();
        } else {
            getNavigation().onNext(new Destination.CameraDialogDestination());
        }
    }

    private void requestCamera() {
        DisposableKt.addTo(permissionManager.requestCameraPermission().subscribe(state -> {
            // Any state other than granted is ignored, so a refusal leaves the intro screen as it
            // was and the user can press start again.
            if (state instanceof PermissionManager.PermissionState.GrantedState) {
                startGame();
            }
        }), getDisposables());
    }

    private void startGame() {
        DisposableKt.addTo(RxHelper.applySchedulers(repository.startQrGame(game.getId())).subscribe(
                response -> getNavigation().onNext(new Destination.QrGameDestination(response)),
                error -> getMessages().onNext(new ErrorMessage(R.string.game_not_playable_message, 0L, null, 6, null))), getDisposables());
    }
}

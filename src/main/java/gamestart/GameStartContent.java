/*
 * Runs one play of the yelling game on screen. onViewCreated creates a GameStartViewModel and
 * subscribes to its start(); showStartDialog asks for the microphone, countdown counts down and
 * play starts the meter. The meter's won-or-lost callback goes to finish(), and showResult either
 * leaves for the reward or shows the lost dialog. The view model keeps the started play, so
 * finish, showReward and getLostImage depend on start having emitted first, which this call order
 * ensures.
 */
package gamestart;

import android.Manifest;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;


import app.delegates.ArgumentDelegate;
import app.ui.binding.CountdownDialogBinding;
import app.ui.binding.YellingGameBinding;
import app.ui.binding.YellingGameStartDialogBinding;


import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import androidx.fragment.app.FragmentActivity;

import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.AppScreen;
import dk.daldevia.normal.model.ErrorMessage;
import dk.daldevia.normal.model.GamePretty;
import dk.daldevia.normal.model.YellingGameResponse;

import gamedetail.GameLostDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ui.BaseFragment;

/**
 * The yelling game: the sentence to yell, a start dialog that asks for the microphone, a countdown
 * from 3, then the meter (YellingGame) until the user wins or the time runs out; a win goes on to
 * the reward, a loss shows the lost dialog.
 */
public final class GameStartContent extends BaseFragment<GameStartViewModel, YellingGameBinding> {
    /**
     * The property reference that ArgumentDelegate is given on each read and write of the game
     * argument.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(GameStartContent.class, "game", "getGame()Ldk/daldevia/normal/model/GamePretty;", 0))};
    private static final int COUNTDOWN = 3;
    private final ArgumentDelegate<GamePretty> gameDelegate = new ArgumentDelegate<>();

    public GameStartContent() {
        super(YellingGameBinding::inflate);
    }

    /**
     * Stores the game through the delegate, so getGame can read it back when the view is created.
     */
    public GameStartContent(GamePretty game) {
        this();
        gameDelegate.writeArgument(this, $$delegatedProperties[0], game);
    }

    private GamePretty getGame() {
        return gameDelegate.readArgument(this, $$delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(activity, "activity");
        GamePretty game = getGame();
        AnalyticsExtensionsKt.trackScreen(new AppScreen.GameTitle(game.getTitle()));
        // The view model must be set before getViewModel().start() below; the start dialog appears
        // only once start has emitted, which also stores the play that the later steps read.
        setViewModel(new GameStartViewModel(game));
        YellingGameBinding binding = getBinding();
        binding.header.setText(game.getTitle());
        binding.game.setLabelMin(activity.getString(R.string.yelling_game_label_min));
        binding.game.setLabelMax(activity.getString(R.string.yelling_game_label_max));
        binding.backButton.setOnClickListener(v -> closeScreen());
        // A failed start shows the network error and no start dialog, so the game cannot begin.
        scoped(getViewModel().start()).subscribe(this::showStartDialog, this::showError);
        super.onViewCreated(view, activity);
    }

    private void showStartDialog(YellingGameResponse response) {
        getBinding().description.setText(response.getGame().getSentence());
        YellingGameStartDialogBinding dialog = YellingGameStartDialogBinding.inflate(LayoutInflater.from(getActivity()), getBinding().getRoot(), true);
        dialog.yellingGameDialogStartButton.setText(R.string.yelling_game_start);
        dialog.yellingGameDialogStartButton.setOnClickListener(v ->
                scoped(new RxPermissions((FragmentActivity) getActivity()).requestEach(Manifest.permission.RECORD_AUDIO))
                        .subscribe((Permission permission) -> {
                            // requestEach emits a Permission for RECORD_AUDIO; only a grant
                            // removes the start dialog and goes on to the countdown, while a
                            // refusal leaves the dialog up and posts the microphone-needed
                            // message.
                            if (permission.granted) {
                                getBinding().getRoot().removeView(dialog.getRoot());
                                countdown();
                            } else {
                                getViewModel().getMessages().onNext(new ErrorMessage(R.string.yelling_game_microphone_needed, 0L, null, 6, null));
                            }
                        }));
    }

    private void countdown() {
        CountdownDialogBinding dialog = CountdownDialogBinding.inflate(LayoutInflater.from(getActivity()), getBinding().getRoot(), true);
        dialog.countdownDialogTextView.setText(String.valueOf(COUNTDOWN));
        // Emits 1, 2 and 3 one second apart after a first one-second delay: the text shows 3, then
        // 2 at the first tick and 1 at the second, and the third tick removes the dialog and
        // starts play.
        scoped(Observable.intervalRange(1, COUNTDOWN, 1, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()))
                .subscribe(second -> {
                    if (second < COUNTDOWN) {
                        dialog.countdownDialogTextView.setText(String.valueOf(COUNTDOWN - second));
                    } else {
                        getBinding().getRoot().removeView(dialog.getRoot());
                        play();
                    }
                });
    }

    private void play() {
        getViewModel().gameStarted();
        // The meter gets the loud and quiet amplitude levels, three volume images and a callback
        // that hands the won flag to finish(), whose answer goes on to showResult.
        getBinding().game.start(GameStartViewModel.MAX_AMPLITUDE, GameStartViewModel.MIN_AMPLITUDE,
                R.drawable.yelling_volume_low, R.drawable.yelling_volume_medium, R.drawable.yelling_volume_high, won -> {
                    scoped(getViewModel().finish((Boolean) won)).subscribe(this::showResult, this::showError);
                    return Unit.INSTANCE;
                });
    }

    private void showResult(boolean rewarded) {
        // rewarded is true only for a won play that has a reward, so a win without a reward also
        // takes the lost-dialog branch.
        if (rewarded) {
            closeScreen();
            getViewModel().showReward();
        } else {
            GameLostDialog.show(getBinding().getRoot(), getViewModel().getLostImage(), this::closeScreen);
        }
    }

    /**
     * The throwable is not inspected; any failure gives the same network error message.
     */
    private void showError(Throwable error) {
        getViewModel().getMessages().onNext(new ErrorMessage(R.string.network_error, 0L, null, 6, null));
    }

    @Override
    protected void onDestroyView(View view) {
        // Stops the meter before the view is torn down.
        getBinding().game.stop();
        super.onDestroyView(view);
    }
}

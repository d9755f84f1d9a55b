/*
 * Fetches the tap game's state for one game and exposes it as a stream that the overview
 * subscribes to. requestState runs a pre-check and a game start together. load pushes their result
 * into state, while start fetches a new one and navigates with it. A failure in either ends in the
 * same not-playable message.
 */
package app.welvinor;

import app.navigation.destination.Destination;

import dk.daldevia.normal.R;
import dk.daldevia.normal.model.ErrorMessage;
import dk.daldevia.normal.model.GamePretty;
import dk.daldevia.normal.model.PreWelviNorCheckResponse;
import dk.daldevia.normal.model.WelviNorResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

import ui.BasePresenter;

import util.RxHelper;

/**
 * The tap game's overview: the highscores and the player's own score come with a started play
 * (startWelviNor), the voucher to catch from preWelviNorCheck. Start opens the game with a fresh
 * play.
 */
public final class WelviNorOverviewViewModel extends BasePresenter {
    private final GamePretty game;
    private final WelviNorRepository repository = new WelviNorRepository();
    /**
     * A BehaviorSubject keeps the latest state, so a subscriber that arrives after load still gets
     * it at once.
     */
    private final BehaviorSubject<WelviNorState> state = BehaviorSubject.create();
    /**
     * Set inside requestState's zip function, so it holds the voucher of the last pair combined;
     * start's navigation reads it right after that.
     */
    private Integer voucherId;

    public WelviNorOverviewViewModel(GamePretty game) {
        Intrinsics.checkNotNullParameter(game, "game");
        this.game = game;
    }

    public final Observable<WelviNorState> getState() {
        return RxHelper.toObservable(state);
    }

    private Observable<WelviNorState> requestState() {
        Observable<PreWelviNorCheckResponse> check = repository.requestPreWelviNorCheck(game.getId());
        Observable<WelviNorResponse> start = repository.requestStartGame(game.getId());
        // zip waits until both requests emit and pairs their results; if either request fails, the
        // combined request fails.
        return RxHelper.applySchedulers(Observable.zip(check, start, (pre, response) -> {
            voucherId = pre.getVoucherId();
            return new WelviNorState(response, voucherId);
        }));
    }

    public final void load() {
        // A result goes into state; an error shows the message instead and leaves any earlier
        // state in place.
        DisposableKt.addTo(requestState().subscribe(state::onNext, this::showNotPlayable), getDisposables());
    }

    public final void start(WelviNorOverviewContent target) {
        // Each start runs both requests again rather than reusing the loaded state, so the game
        // opens with the play it has just started.
        DisposableKt.addTo(requestState().subscribe(
                started -> getNavigation().onNext(new Destination.WelviNorDestination(game, target, started, voucherId)),
                this::showNotPlayable), getDisposables());
    }

    /**
     * The error itself is not used; every failure shows the same string resource.
     */
    private void showNotPlayable(Throwable error) {
        getMessages().onNext(new ErrorMessage(R.string.game_not_playable_message, 0L, null, 6, null));
    }
}

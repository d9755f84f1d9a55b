package gamestart;

import app.navigation.destination.Destination;
import app.network.ApiClient;

import dk.daldevia.normal.managers.AnalyticsEvent;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.GamePretty;
import dk.daldevia.normal.model.SetGamePlayedRequest;
import dk.daldevia.normal.model.SetGamePlayedResponse;
import dk.daldevia.normal.model.StartGameRequest;
import dk.daldevia.normal.model.YellingGameResponse;

import io.reactivex.rxjava3.core.Observable;

import util.RxHelper;

/**
 * The yelling game's logic: starts the play on the server, and at the end reports whether the user
 * yelled loud enough in time; a win with a reward goes on to the reward.
 */
public final class GameStartViewModel extends ui.BasePresenter {
    /** The microphone levels (MediaRecorder's 0..32767) read as silence and as the top of the meter. */
    static final int MIN_AMPLITUDE = 1000;
    static final int MAX_AMPLITUDE = 20000;

    private final GamePretty game;
    private YellingGameResponse response;

    public GameStartViewModel(GamePretty game) {
        this.game = game;
    }

    public final Observable<YellingGameResponse> start() {
        return RxHelper.applySchedulers(ApiClient.INSTANCE.getRestService()
                .startYellingGame(PrefsManager.INSTANCE.getAuthToken(), new StartGameRequest(game.getId()))
                .map(started -> {
                    response = started;
                    return started;
                }));
    }

    public final void gameStarted() {
        AnalyticsExtensionsKt.trackEvent(new AnalyticsEvent.StartGame(game.getTitle()));
    }

    /** Reports the result; true when a won play goes on to its reward. */
    public final Observable<Boolean> finish(boolean won) {
        AnalyticsExtensionsKt.trackEvent(new AnalyticsEvent.FinishedGame(game.getTitle()));
        return RxHelper.applySchedulers(ApiClient.INSTANCE.getRestService()
                .setGamePlayed(PrefsManager.INSTANCE.getAuthToken(), new SetGamePlayedRequest(response.getGamePlayedId(), won)))
                .map((SetGamePlayedResponse played) -> won && response.getReward() != null);
    }

    public final void showReward() {
        getNavigation().onNext(new Destination.RewardDestination(response.getReward(), game.getTitle()));
    }

    public final String getLostImage() {
        return response.getLostResultImage().getImage();
    }
}

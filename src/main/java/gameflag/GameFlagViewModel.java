package gameflag;

import app.network.ApiClient;

import dk.daldevia.normal.managers.AnalyticsEvent;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.GamePretty;
import dk.daldevia.normal.model.SetGamePlayedRequest;
import dk.daldevia.normal.model.SetGamePlayedResponse;
import dk.daldevia.normal.model.StartGameRequest;
import dk.daldevia.normal.model.StartWebGameResponse;

import io.reactivex.rxjava3.core.Observable;

import util.RxHelper;

/**
 * The web game's logic: starting gives the page that runs the game and the played id; leaving the
 * game reports that play as played (the page itself hands out its prizes).
 */
public final class GameFlagViewModel extends ui.BasePresenter {
    private final GamePretty game;
    private StartWebGameResponse response;

    public GameFlagViewModel(GamePretty game) {
        this.game = game;
    }

    public final Observable<String> start() {
        return RxHelper.applySchedulers(ApiClient.INSTANCE.getRestService()
                .startWebGame(PrefsManager.INSTANCE.getAuthToken(), new StartGameRequest(game.getId()))
                .map(started -> {
                    response = started;
                    AnalyticsExtensionsKt.trackEvent(new AnalyticsEvent.StartGame(game.getTitle()));
                    return started.getUrl();
                }));
    }

    /** Reports the play; true once reported, false when the game never started. */
    public final Observable<Boolean> finish() {
        if (response == null) {
            return Observable.just(false);
        }
        AnalyticsExtensionsKt.trackEvent(new AnalyticsEvent.FinishedGame(game.getTitle()));
        return RxHelper.applySchedulers(ApiClient.INSTANCE.getRestService()
                .setGamePlayed(PrefsManager.INSTANCE.getAuthToken(), new SetGamePlayedRequest(response.getGamePlayedId(), false))
                .map((SetGamePlayedResponse played) -> true));
    }
}

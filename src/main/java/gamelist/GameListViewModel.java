package gamelist;

import app.navigation.destination.Destination;
import app.network.ApiClient;

import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.AnalyticsEvent;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.ErrorMessage;
import dk.daldevia.normal.model.GameOverviewResponse;
import dk.daldevia.normal.model.GamePretty;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import rx.RequestRunner;
import util.RxHelper;

/**
 * The games overview's logic: loads the user's games, tells the server the overview was opened
 * (which clears the games badge), and opens a game by its type, refusing one the overview says
 * cannot be played.
 */
public final class GameListViewModel extends ui.BasePresenter {

    /** The user's games, on the main thread. */
    public final Observable<List<GamePretty>> loadGames() {
        String token = PrefsManager.INSTANCE.getAuthToken();
        RequestRunner.run(RxHelper.applySchedulers(ApiClient.INSTANCE.getRestService().openGamesOverview(token)),
                error -> Unit.INSTANCE, null, null, 6, null);
        return RxHelper.applySchedulers(ApiClient.INSTANCE.getRestService().getGameOverview(token)
                .map(GameListViewModel::toPretty));
    }

    private static List<GamePretty> toPretty(List<GameOverviewResponse> responses) {
        List<GamePretty> games = new ArrayList<>();
        for (GameOverviewResponse response : responses) {
            games.add(new GamePretty(response));
        }
        return games;
    }

    public final void openGame(GamePretty game) {
        if (!game.getCanPlay()) {
            getMessages().onNext(new ErrorMessage(R.string.game_not_playable, 0L, null, 6, null));
            return;
        }
        Destination destination = destinationOf(game);
        if (destination != null) {
            AnalyticsExtensionsKt.trackEvent(new AnalyticsEvent.PlayGame(game.getTitle()));
            getNavigation().onNext(destination);
        }
    }

    /** The screen of each kind of game; null for a game of no known kind. */
    static Destination destinationOf(GamePretty game) {
        if (game.getGameType() == null) {
            return null;
        }
        switch (game.getGameType()) {
            case SCRATCH:
                return new Destination.GameDetailDestination(game);
            case YELLING:
                return new Destination.GameStartDestination(game);
            case WEB:
                return new Destination.GameRulesDestination(game);
            case WIN_RECEIPT:
                return new Destination.GameTimeDestination(game);
            case QR:
                return new Destination.GameInfoDestination(game);
            case WELVINOR:
                return new Destination.WelviNorOverviewDestination(game);
            default:
                return null;
        }
    }

    public final void openTerms() {
        getNavigation().onNext(new Destination.TermsDestination());
    }
}

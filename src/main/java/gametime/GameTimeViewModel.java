package gametime;

import app.navigation.destination.Destination;
import app.network.ApiClient;
import app.network.RestService;

import dk.daldevia.normal.managers.AnalyticsEvent;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.GamePretty;
import dk.daldevia.normal.model.StartGameRequest;
import dk.daldevia.normal.model.WinReceiptGame;

import io.reactivex.rxjava3.core.Observable;

import util.RxHelper;

/**
 * The win-receipt game's logic: the game with its draw periods, and whether the user has a payment
 * card to take part with; without one it leads to the card screens.
 */
public final class GameTimeViewModel extends ui.BasePresenter {
    private final GamePretty game;

    public GameTimeViewModel(GamePretty game) {
        this.game = game;
    }

    /** The game, and whether the user has a card. */
    public final Observable<State> start() {
        RestService rest = ApiClient.INSTANCE.getRestService();
        String token = PrefsManager.INSTANCE.getAuthToken();
        return RxHelper.applySchedulers(Observable.zip(
                rest.startWinReceiptGame(token, new StartGameRequest(game.getId())),
                rest.getCreditCards(token),
                (response, cards) -> new State(response.getGame(), !cards.isEmpty())));
    }

    public final void addCard() {
        AnalyticsExtensionsKt.trackEvent(new AnalyticsEvent.GameGoToPaymentCard(game.getTitle()));
        getNavigation().onNext(new Destination.CreditCardDestination(false, null, 2, null));
    }

    public static final class State {
        final WinReceiptGame game;
        final boolean hasCard;

        State(WinReceiptGame game, boolean hasCard) {
            this.game = game;
            this.hasCard = hasCard;
        }
    }
}

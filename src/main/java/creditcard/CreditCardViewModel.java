/*
 * Holds the card list in a BehaviorSubject, so a screen that subscribes after a load still
 * receives the latest list. fetchCards is static so it can run without a view model instance. Each
 * request runs through RequestRunner and is kept in the presenter's disposables. Any failure posts
 * the same network error message.
 */
package creditcard;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.AnalyticsEvent;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.CreditCardPretty;
import dk.daldevia.normal.model.CreditCardResponse;
import dk.daldevia.normal.model.ErrorMessage;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import kotlin.Unit;
import rx.RequestRunner;
import ui.BasePresenter;
import util.RxHelper;

/**
 * The user's payment cards: loads them from the REST API and deletes one; a failed request shows
 * the network error.
 */
public final class CreditCardViewModel extends BasePresenter {
    /**
     * It keeps only the last list loaded and starts empty until load() succeeds.
     */
    private final BehaviorSubject<List<CreditCardPretty>> cards = BehaviorSubject.create();

    public Observable<List<CreditCardPretty>> getCards() {
        return RxHelper.toObservable(cards);
    }

    /** The cards as the server has them now. */
    public static Observable<List<CreditCardPretty>> fetchCards() {
        // The request uses the stored auth token. Each response item becomes one CreditCardPretty,
        // in the server's order.
        return RxHelper.applySchedulers(ApiClient.INSTANCE.getRestService().getCreditCards(PrefsManager.INSTANCE.getAuthToken()))
                .map(list -> {
                    List<CreditCardPretty> pretty = new ArrayList<>();
                    for (CreditCardResponse card : list) {
                        pretty.add(new CreditCardPretty(card));
                    }
                    return pretty;
                });
    }

    public void load() {
        getDisposables().add(RequestRunner.run(fetchCards(), this::showError, null, list -> {
            // Each successful load replaces the whole list observers see.
            cards.onNext((List<CreditCardPretty>) list);
            return Unit.INSTANCE;
        }, 2, null));
    }

    public void delete(CreditCardPretty card) {
        getDisposables().add(RequestRunner.run(RxHelper.applySchedulers(ApiClient.INSTANCE.getRestService()
                .deleteCreditCard(PrefsManager.INSTANCE.getAuthToken(), card.getId())), this::showError, null, response -> {
            // The count comes from the list cached before the delete, minus one. Three cached
            // cards give "2", and no cached list gives 0.
            int left = cards.hasValue() ? cards.getValue().size() - 1 : 0;
            AnalyticsExtensionsKt.trackEvent(new AnalyticsEvent.PaymentCardRemove(String.valueOf(left)));
            // Reloading after the delete pushes the server's new list to the screen rather than
            // editing the cached one.
            load();
            return Unit.INSTANCE;
        }, 2, null));
    }

    private Unit showError(Object error) {
        // Every error, whatever its kind, maps to the same network error message.
        getMessages().onNext(new ErrorMessage(R.string.network_error, 0L, null, 6, null));
        return Unit.INSTANCE;
    }
}

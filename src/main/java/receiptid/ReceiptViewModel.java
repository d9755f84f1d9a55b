/*
 * Fetches one receipt with the stored auth token when it is constructed and republishes it to the
 * screen. A failed request becomes a network error message instead.
 */
package receiptid;

import app.navigation.destination.Destination;
import app.network.ApiClient;

import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.ErrorMessage;
import dk.daldevia.normal.model.ReceiptResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import timber.log.Timber;

import ui.BaseViewModel;
import util.RxHelper;

/**
 * One receipt as the server holds it.
 */
public final class ReceiptViewModel extends BaseViewModel {
    /**
     * Keeps the latest receipt for any later subscriber; it gets no value, and no error, when the
     * request fails.
     */
    private final BehaviorSubject<ReceiptResponse> receipt = BehaviorSubject.create();

    public ReceiptViewModel(String receiptId) {
        // The request starts here, so each new view model fetches once; its disposable is added to
        // the base class's set.
        getDisposables().add(RxHelper.prepareSource(ApiClient.INSTANCE.getRestService().getReceipt(PrefsManager.INSTANCE.getAuthToken(), receiptId))
                .subscribe(receipt::onNext, error -> {
                    Timber.e(error, "Receipt error");
                    getErrors().onNext(new ErrorMessage(R.string.network_error, 0L, null, 6, null));
                }));
    }

    public Observable<ReceiptResponse> receipt() {
        // hide() keeps callers from pushing values into the subject.
        return receipt.hide();
    }

    public void onClose() {
        // Close goes to the same code destination as the overview's back button.
        getNavigation().onNext(new Destination.CodeDestination(0, null, 3, null));
    }
}

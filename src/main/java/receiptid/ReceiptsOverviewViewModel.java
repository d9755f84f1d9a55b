/*
 * Fetches the user's receipts with the stored auth token when it is constructed and exposes the
 * list from the kept response. It also turns receipt taps and back presses into navigation
 * destinations.
 */
package receiptid;

import app.navigation.destination.Destination;
import app.network.ApiClient;

import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.ErrorMessage;
import dk.daldevia.normal.model.Receipt;
import dk.daldevia.normal.model.ReceiptsResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;

import timber.log.Timber;

import ui.BaseViewModel;
import util.RxHelper;

/**
 * The user's receipts, as the server lists them; a receipt opens through a ReceiptIdDestination.
 */
public final class ReceiptsOverviewViewModel extends BaseViewModel {
    /**
     * Holds the whole response; the latest one replays to each new subscriber, and a failed
     * request leaves the subject empty.
     */
    private final BehaviorSubject<ReceiptsResponse> receipts = BehaviorSubject.create();

    public ReceiptsOverviewViewModel() {
        // Errors are logged and sent as a network_error message; the subject itself never errors,
        // so the screen's subscription stays alive.
        getDisposables().add(RxHelper.prepareSource(ApiClient.INSTANCE.getRestService().getReceipts(PrefsManager.INSTANCE.getAuthToken()))
                .subscribe(receipts::onNext, error -> {
                    Timber.e(error, "Receipts error");
                    getErrors().onNext(new ErrorMessage(R.string.network_error, 0L, null, 6, null));
                }));
    }

    public Observable<List<Receipt>> receipts() {
        // Mapped per subscription, so each subscriber gets the receipts of the latest response
        // without the subject holding a separate list.
        return receipts.map(ReceiptsResponse::getReceipts);
    }

    public void onReceiptClicked(Receipt receipt) {
        // Only the id travels, and ReceiptViewModel fetches a receipt from its id alone.
        getNavigation().onNext(new Destination.ReceiptIdDestination(receipt.getReceiptId()));
    }

    public void onBack() {
        getNavigation().onNext(new Destination.CodeDestination(0, null, 3, null));
    }
}

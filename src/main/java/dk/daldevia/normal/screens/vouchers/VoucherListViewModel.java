/*
 * Keeps the latest voucher response in a behaviour subject, and both the voucher list and the
 * start page are mapped from it, so a new subscriber gets the last load at once. Construction
 * starts a load and a seen call side by side. Lists pushed to useVoucherSubject are flattened and
 * used strictly in order, and every use is followed by a reload, whether it succeeded or failed.
 * Errors go to the base class's error stream and navigation to its navigation stream.
 */
package dk.daldevia.normal.screens.vouchers;

import app.navigation.destination.Destination;
import app.network.ApiClient;
import app.network.RestService;

import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.ErrorMessage;
import dk.daldevia.normal.model.UseVoucherRequest;
import dk.daldevia.normal.model.Voucher;
import dk.daldevia.normal.model.VoucherPretty;
import dk.daldevia.normal.model.VoucherResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import ui.BaseViewModel;
import util.RxHelper;

/**
 * The user's vouchers. Opening the list marks them seen; vouchers sent to useVoucherSubject (by the
 * voucher detail) are used one after the other, and the list is loaded again after each.
 */
public final class VoucherListViewModel extends BaseViewModel {
    private final RestService restService = ApiClient.INSTANCE.getRestService();
    /**
     * Replays the last response to each subscriber, so vouchers() and startIndex() always agree.
     */
    private final BehaviorSubject<VoucherResponse> vouchers = BehaviorSubject.create();
    /**
     * Serialized so that onNext calls from different threads are delivered one at a time.
     */
    private final Subject<List<VoucherPretty>> useVoucherSubject = PublishSubject.<List<VoucherPretty>>create().toSerialized();

    public VoucherListViewModel() {
        load();
        getDisposables().add(RxHelper.prepareSource(restService.setVoucherSeen(PrefsManager.INSTANCE.getAuthToken()))
                .subscribe(it -> Timber.d("Vouchers seen: %s", it.getMessage()), error -> Timber.e(error, "Vouchers seen error")));
        getDisposables().add(useVoucherSubject
                .concatMapIterable(list -> list)
                .concatMap(this::use)
                .subscribe(it -> load()));
    }

    private Observable<Boolean> use(VoucherPretty voucher) {
        return RxHelper.prepareSource(restService.useVoucher(PrefsManager.INSTANCE.getAuthToken(), new UseVoucherRequest(voucher.getId(), voucher.getVoucherSource())))
                .map(it -> true)
                .onErrorReturn(error -> {
                    Timber.e(error, "Use voucher error");
                    getErrors().onNext(new ErrorMessage(R.string.voucher_use_error, 0L, null, 6, null));
                    return false;
                });
    }

    private void load() {
        getDisposables().add(RxHelper.prepareSource(restService.getVouchers(PrefsManager.INSTANCE.getAuthToken()))
                .subscribe(vouchers::onNext, error -> {
                    Timber.e(error, "Vouchers error");
                    getErrors().onNext(new ErrorMessage(R.string.network_error, 0L, null, 6, null));
                }));
    }

    public Observable<List<VoucherPretty>> vouchers() {
        // Builds a new list on each response; an empty voucher list gives an empty list.
        return vouchers.map(response -> {
            List<VoucherPretty> list = new ArrayList<>();
            for (Voucher voucher : response.getVouchers()) {
                list.add(new VoucherPretty(voucher));
            }
            return list;
        });
    }

    /** The page the list opens at. */
    public Observable<Integer> startIndex() {
        return vouchers.map(VoucherResponse::getVoucherStartIndex);
    }

    public Subject<List<VoucherPretty>> useVoucherSubject() {
        return useVoucherSubject;
    }

    public void onVoucherClicked(VoucherPretty voucher) {
        getNavigation().onNext(new Destination.VoucherDestination(voucher));
    }

    public void onBack() {
        getNavigation().onNext(new Destination.CodeDestination(0, null, 3, null));
    }
}

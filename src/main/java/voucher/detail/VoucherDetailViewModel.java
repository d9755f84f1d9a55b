package voucher.detail;

import app.navigation.destination.Destination;

import dk.daldevia.normal.model.VoucherPretty;
import dk.daldevia.normal.model.VoucherStatus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ui.BaseViewModel;

/**
 * The state of one voucher on its detail screen: its status as received (a voucher without one is
 * valid), activated once the user uses it, and the seconds ticking while it is shown activated.
 */
public final class VoucherDetailViewModel extends BaseViewModel {
    private final BehaviorSubject<VoucherStatus> status;

    public VoucherDetailViewModel(VoucherPretty voucher) {
        VoucherStatus voucherStatus = voucher.getVoucherStatus();
        this.status = BehaviorSubject.createDefault(voucherStatus != null ? voucherStatus : VoucherStatus.VALID);
    }

    public Observable<VoucherStatus> voucherStatus() {
        return status.hide();
    }

    /** One tick a second. */
    public Observable<Long> countDown() {
        return Observable.interval(1, TimeUnit.SECONDS);
    }

    /** Seconds as m:ss, e.g. 300 as 5:00 and -1 as -0:01. */
    public String formatCount(int seconds) {
        int abs = Math.abs(seconds);
        return String.format(Locale.ROOT, "%s%d:%02d", seconds < 0 ? "-" : "", abs / 60, abs % 60);
    }

    public void onClose() {
        getNavigation().onNext(new Destination.CodeDestination(0, null, 3, null));
    }

    public void onUse() {
        status.onNext(VoucherStatus.ACTIVATED);
    }
}

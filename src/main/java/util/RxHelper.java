package util;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Scheduling and subscription helpers: sources work on the io scheduler and results arrive on the
 * main thread.
 */
public final class RxHelper {
    private RxHelper() {
    }

    public static <T> Observable<T> prepareSource(Observable<T> source) {
        return source.subscribeOn(Schedulers.io());
    }

    public static <T> Observable<T> prepareForSubscription(Observable<T> source) {
        return source.observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<T> applySchedulers(Observable<T> source) {
        return prepareForSubscription(prepareSource(source));
    }

    /** The subject as a plain Observable, so readers cannot emit into it. */
    public static <T> Observable<T> toObservable(Subject<T> subject) {
        return subject.hide();
    }

    /** Subscribes onNext and adds the subscription to disposables. */
    public static <T> Disposable subscribe(Observable<T> source, CompositeDisposable disposables, Function1<? super T, Unit> onNext) {
        return DisposableKt.addTo(source.subscribe(onNext::invoke), disposables);
    }

    public static void dispose(CompositeDisposable disposables) {
        disposables.dispose();
    }
}

/*
 * Both overloads subscribe through SubscribersKt.subscribeBy and return its Disposable. The
 * Observable overload first swaps masked callbacks for the static stubs, while the Completable
 * overload passes its callbacks through unchanged.
 */
package rx;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs a request with RxKotlin's subscribeBy. Java callers pass the default-argument mask as they
 * would to subscribeBy$default: bit 1 onError, bit 2 onComplete, bit 4 onNext.
 */
public final class RequestRunner {
    /**
     * A masked onError reports the error to RxJavaPlugins, wrapped in
     * OnErrorNotImplementedException, so it reaches the global error handler.
     */
    private static final Function1<Throwable, Unit> ON_ERROR_STUB = error -> {
        RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
        return Unit.INSTANCE;
    };
    private static final Function0<Unit> ON_COMPLETE_STUB = () -> Unit.INSTANCE;
    private static final Function1<Object, Unit> ON_NEXT_STUB = value -> Unit.INSTANCE;

    private RequestRunner() {
    }

    public static Disposable run(Observable source, Function1 onError, Function0 onComplete, Function1 onNext, int mask, Object marker) {
        // Each set bit replaces the caller's callback with its stub. A mask of 6 keeps onError and
        // stubs onComplete and onNext; a mask of 0 uses all three as passed.
        return SubscribersKt.subscribeBy(source,
                (mask & 1) != 0 ? ON_ERROR_STUB : onError,
                (mask & 2) != 0 ? ON_COMPLETE_STUB : onComplete,
                (mask & 4) != 0 ? ON_NEXT_STUB : onNext);
    }

    public static Disposable run(Completable source, Function1 onError, Function0 onComplete) {
        return SubscribersKt.subscribeBy(source, onError, onComplete);
    }
}

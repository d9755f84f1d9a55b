package app.birthday;

import md.Unit;

import yd.Function1;

import zd.Intrinsics;
import zd.Lambda;

final class ErrorLogger extends Lambda implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    ErrorLogger() {
        super(1);
    }

    public final void logError(final Throwable e) {
        Intrinsics.f(e, "it");
        // Logs only when Timber.treeCount() is positive. Otherwise the error is dropped without any
        // output.
        if (timber.log.Timber.treeCount() > 0) {
            timber.log.Timber.e(e, "Error subscribing to input");
        }
    }

    @Override
    public Object invoke(Object o) {
        logError((Throwable) o);
        return Unit.INSTANCE;
    }
}

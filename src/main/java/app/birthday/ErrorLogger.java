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
        // Logs only when pi.a_2.f() is positive. Otherwise the error is dropped without any
        // output.
        if (pi.a_2.f() > 0) {
            pi.a_2.d(e, "Error subscribing to input");
        }
    }

    @Override
    public Object invoke(Object o) {
        logError((Throwable) o);
        return Unit.INSTANCE;
    }
}

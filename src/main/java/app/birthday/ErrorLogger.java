/*
 * Error callback passed to RequestRunner.run by DeletedProfileViewModel. invoke casts its argument
 * to Throwable and hands it to logError, which writes it through Timber with a fixed message.
 */
package app.birthday;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ErrorLogger extends Lambda implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    ErrorLogger() {
        super(1);
    }

    public final void logError(final Throwable e) {
        // A null error fails this check with an exception instead of being skipped.
        Intrinsics.checkNotNullParameter(e, "it");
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

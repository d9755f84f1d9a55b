package profile.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.Log2;

/**
 * Error callback for the countries request. It only logs, so the language list stays unchanged and
 * CountriesLoaded is not emitted.
 */
final class FetchCountriesErrorHandler extends Lambda implements Function1 {
    public static final FetchCountriesErrorHandler INSTANCE = new FetchCountriesErrorHandler();

    FetchCountriesErrorHandler() {
        super(1);
    }

    public final void logFetchError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (Log2.getLogLevel() > 0) {
            Log2.logError(it, "Error on fetchCountries");
        }
    }

    @Override
    public Object invoke(Object obj) {
        logFetchError((Throwable) obj);
        return Unit.INSTANCE;
    }
}

package profile.edit;

import functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import logging.Log2;

/**
 * Receives failures from any step of the country chain. It only logs, so no RestartApp event
 * follows a failure.
 */
final class CountryErrorListener implements Consumer {
    public static final CountryErrorListener INSTANCE = new CountryErrorListener();

    CountryErrorListener() {
    }

    @Override
    public void accept(Object obj) {
        onCountryError((Throwable) obj);
    }

    public final void onCountryError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (Log2.getLogLevel() > 0) {
            Log2.logError(it, "Country updated error");
        }
    }
}

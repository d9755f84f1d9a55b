/*
 * Kotlin function object of arity one, passed as the error callback when ProfileEditViewModel
 * fetches countries. invoke casts its argument to Throwable, logs it through Timber if any tree is
 * planted, and returns Unit.
 */
package profile.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

final class FetchCountriesErrorHandler extends Lambda implements Function1 {
    public static final FetchCountriesErrorHandler INSTANCE = new FetchCountriesErrorHandler();

    FetchCountriesErrorHandler() {
        super(1);
    }

    public final void logFetchError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (Timber.treeCount() > 0) {
            Timber.e(it, "Error on fetchCountries");
        }
    }

    @Override
    public Object invoke(Object obj) {
        logFetchError((Throwable) obj);
        return Unit.INSTANCE;
    }
}

/*
 * Shared, stateless RxJava error callback for the country update chain in ProfileEditViewModel. It
 * logs the throwable through Timber, but only when at least one logging tree is planted.
 */
package profile.edit;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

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
        if (Timber.treeCount() > 0) {
            Timber.e(it, "Country updated error");
        }
    }
}

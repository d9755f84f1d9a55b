/*
 * Shared, stateless RxJava error callback for the gender update request. It logs the throwable
 * through Timber, but only when at least one logging tree is planted.
 */
package profile.edit;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

final class GenderErrorListener implements Consumer {
    public static final GenderErrorListener INSTANCE = new GenderErrorListener();

    GenderErrorListener() {
    }

    @Override
    public void accept(Object obj) {
        onGenderError((Throwable) obj);
    }

    public final void onGenderError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (Timber.treeCount() > 0) {
            Timber.e(it, "Gender updated error");
        }
    }
}

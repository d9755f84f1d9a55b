/*
 * Shared, stateless RxJava error callback for the birthday update request in ProfileEditViewModel.
 * It logs the throwable through Timber, but only when at least one logging tree is planted.
 */
package profile.edit;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

final class BirthdayErrorListener implements Consumer {
    public static final BirthdayErrorListener INSTANCE = new BirthdayErrorListener();

    BirthdayErrorListener() {
    }

    @Override
    public void accept(Object obj) {
        onBirthdayError((Throwable) obj);
    }

    public final void onBirthdayError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (Timber.treeCount() > 0) {
            Timber.e(it, "Birthday updated error");
        }
    }
}

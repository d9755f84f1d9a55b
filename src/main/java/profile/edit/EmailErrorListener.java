/*
 * Error callback of the debounced e-mail input subscription. The throwable is logged through
 * Timber only if a tree is planted, and by then the RxJava subscription has already ended.
 */
package profile.edit;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

final class EmailErrorListener implements Consumer {
    public static final EmailErrorListener INSTANCE = new EmailErrorListener();

    EmailErrorListener() {
    }

    @Override
    public void accept(Object obj) {
        onEmailError((Throwable) obj);
    }

    public final void onEmailError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (Timber.treeCount() > 0) {
            Timber.e(it, "Email updated error");
        }
    }
}

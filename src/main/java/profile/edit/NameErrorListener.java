/*
 * Error callback of the debounced name stream. RxJava ends a stream on error, so after this runs,
 * later name edits are no longer sent.
 */
package profile.edit;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

final class NameErrorListener implements Consumer {
    public static final NameErrorListener INSTANCE = new NameErrorListener();

    NameErrorListener() {
    }

    @Override
    public void accept(Object obj) {
        onNameError((Throwable) obj);
    }

    public final void onNameError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (Timber.treeCount() > 0) {
            Timber.e(it, "User name updated error");
        }
    }
}

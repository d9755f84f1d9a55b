/*
 * Error handler for the logged-in stream in FrontpageManager.loadCachedFrontpage, which combines
 * page data with the user. Ending with the callback means that stream's caller is released even
 * when it fails.
 */
package dk.daldevia.normal.managers;

import kotlin.Unit;
import timber.log.Timber;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FrontpageUserCacheErrorHandler extends Lambda implements Function1 {
    final Function0 onCacheHandled;

    FrontpageUserCacheErrorHandler(Function0 callback) {
        super(1);
        this.onCacheHandled = callback;
    }

    public final void onError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Logs only when Timber.treeCount() is positive; the callback runs either way.
        if (Timber.treeCount() > 0) {
            Timber.e(it, "GetFrontPage error");
        }
        this.onCacheHandled.invoke();
    }

    @Override
    public Object invoke(Object value) {
        onError((Throwable) value);
        return Unit.INSTANCE;
    }
}

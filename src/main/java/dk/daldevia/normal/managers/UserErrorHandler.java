/*
 * Error callback for the user load: logs the throwable only when a Timber tree is planted, then
 * pushes the error into UserManager's current subject and completes it.
 */
package dk.daldevia.normal.managers;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

final class UserErrorHandler implements Consumer {
    public static final UserErrorHandler INSTANCE = new UserErrorHandler();

    @Override
    public void accept(Object obj) {
        onError((Throwable) obj);
    }

    public final void onError(Throwable throwable) {
        if (Timber.treeCount() > 0) {
            Timber.e(throwable, "Get user cached error");
        }
        UserManager.getUserSubject().onError(throwable);
        UserManager.getUserSubject().onComplete();
    }
}

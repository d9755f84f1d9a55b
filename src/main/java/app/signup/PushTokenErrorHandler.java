/*
 * Error consumer for the push-token upload chain in VerifyRepository. It logs the failure and
 * records in PrefsManager that the token has not reached the backend.
 */
package app.signup;

import dk.daldevia.normal.managers.PrefsManager;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

final class PushTokenErrorHandler implements Consumer<Throwable> {
    public static final PushTokenErrorHandler INSTANCE = new PushTokenErrorHandler();

    @Override
    public void accept(Throwable throwable) {
        onPushTokenUploadFailed(throwable);
    }

    public final void onPushTokenUploadFailed(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // The log call is skipped when no Timber tree is planted.
        if (Timber.treeCount() > 0) {
            Timber.e(it, " Failed updating push token");
        }

        PrefsManager.INSTANCE.setPushTokenSentToBackend(false);
    }
}

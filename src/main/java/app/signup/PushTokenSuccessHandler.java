/*
 * Success consumer for the push-token upload. It logs at debug level and sets PrefsManager's
 * pushTokenSentToBackend flag to true, the opposite of what PushTokenErrorHandler writes on
 * failure.
 */
package app.signup;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.UpdatePushTokenResponse;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

final class PushTokenSuccessHandler implements Consumer<UpdatePushTokenResponse> {
    public static final PushTokenSuccessHandler INSTANCE = new PushTokenSuccessHandler();

    @Override
    public void accept(UpdatePushTokenResponse response) {
        onPushTokenUploaded(response);
    }

    public final void onPushTokenUploaded(UpdatePushTokenResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // Timber.treeCount() > 0 avoids the debug call when no tree is planted.
        if (Timber.treeCount() > 0) {
            Timber.d("Succesfully uploaded fcm token response");
        }

        PrefsManager.INSTANCE.setPushTokenSentToBackend(true);
    }
}

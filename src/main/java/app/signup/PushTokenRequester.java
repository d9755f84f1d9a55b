/*
 * Maps each FCM token emitted by the repository's token observable to the addPushToken REST call,
 * using the stored auth token from PrefsManager. Because it is used with flatMap, the upload's
 * response stream replaces the token stream.
 */
package app.signup;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.UpdatePushTokenRequest;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import app.network.ApiClient;

final class PushTokenRequester implements Function<String, ObservableSource> {
    public static final PushTokenRequester INSTANCE = new PushTokenRequester();

    @Override
    public ObservableSource apply(String pushToken) {
        return requestPushTokenUpdate(pushToken);
    }

    public final ObservableSource requestPushTokenUpdate(String pushToken) {
        Intrinsics.checkNotNullParameter(pushToken, "it");
        // In the verify flow the auth token read here is the "Bearer "-prefixed value that
        // saveAuthToken stored before uploadPushToken ran.
        return ApiClient.INSTANCE.getRestService().addPushToken(PrefsManager.INSTANCE.getAuthToken(), new UpdatePushTokenRequest(pushToken, null, 2, null));
    }
}

/*
 * Wraps the REST and storage calls of the verification step. verifyCode and fetchProfile return
 * ApiClient observables without subscribing, so the caller decides when each request runs. The
 * save methods write into PrefsManager. uploadPushToken and promptPushPermission start their own
 * work and return immediately.
 */
package app.signup;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.managers.PushPermissionManager;
import dk.daldevia.normal.model.VerifyRequest;
import dk.daldevia.normal.model.VerifyResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.koin.java.KoinJavaComponent;

import app.network.ApiClient;

import ui.ViewUtilsKt;

public final class VerifyRepository {
    public final Observable<VerifyResponse> verifyCode(VerifyRequest verifyRequest) {
        Intrinsics.checkNotNullParameter(verifyRequest, "verifyRequest");
        return ApiClient.INSTANCE.getRestService().verifyUser(verifyRequest);
    }

    public final Observable<?> fetchProfile() {
        return ApiClient.INSTANCE.getRestService().getUser(PrefsManager.INSTANCE.getAuthToken());
    }

    public final void saveAuthToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // The token is stored with a "Bearer " prefix, so "abc" becomes "Bearer abc". That is the
        // form fetchProfile and PushTokenRequester send as the auth token.
        PrefsManager.INSTANCE.setAuthToken("Bearer " + token);
    }

    public final void saveRefreshToken(String refreshToken) {
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        PrefsManager.INSTANCE.setRefreshToken(refreshToken);
    }

    public final void saveSelvaniaId(String selvaniaId) {
        Intrinsics.checkNotNullParameter(selvaniaId, "selvaniaId");
        PrefsManager.INSTANCE.setSelvaniaId(selvaniaId);
    }

    public final void saveBirthday(Date birthday) {
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        PrefsManager.INSTANCE.setBirthday(birthday);
    }

    public final void uploadPushToken() {
        // Each FCM token emission is flat-mapped into an upload request, and the success and error
        // handlers set the pushTokenSentToBackend flag to true or false. The returned Disposable
        // is not kept, so the chain runs on its own.
        ViewUtilsKt.createFcmTokenObservable()
                .flatMap((Function)PushTokenRequester.INSTANCE)
                .subscribe((Consumer)PushTokenSuccessHandler.INSTANCE, (Consumer)PushTokenErrorHandler.INSTANCE);
    }

    /**
     * After a verify: PushPermissionManager decides whether to ask now; when it does, the system's
     * notification permission is requested at once. The manager's delay runs on the main thread.
     */
    public final void promptPushPermission() {
        // The manager comes from Koin, and the prompt call is posted to the main thread instead of
        // running in the caller's context.
        PushPermissionManager manager = KoinJavaComponent.get(PushPermissionManager.class);
        AndroidSchedulers.mainThread().scheduleDirect(() -> manager.promptPushPermission(() -> {
            // The callback pushes true into the manager's subject. Returning Unit satisfies the
            // Kotlin function type.
            manager.getSubject().onNext(Boolean.TRUE);
            return Unit.INSTANCE;
        }));
    }
}

/*
 * Checks each response on the shared client for authentication errors. For some error codes it
 * posts a forced-logout event on EventBus, and for one code it refreshes the access token and
 * sends the request again. Responses from the token endpoint are returned untouched, so a failed
 * refresh cannot start another refresh. The refresh call runs synchronously through ApiClient's
 * RestService, which uses this same client and so passes through this interceptor again.
 */
package app.network;

import android.content.Context;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.ErrorResponse;
import dk.daldevia.normal.model.LogoutEvent;
import dk.daldevia.normal.model.LogoutPurpose;
import dk.daldevia.normal.model.RefreshTokenRequest;
import dk.daldevia.normal.model.RefreshTokenResponse;

import java.io.IOException;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

import ui.ViewUtilsKt;

public final class AuthInterceptor implements Interceptor {
    private final Context context;

    public AuthInterceptor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Logs a throwable as an error trail and posts a LogoutEvent; subscribers on the default bus
     * carry out the logout.
     */
    private final void logout(LogoutPurpose purpose) {
        Timber.e(new Throwable("Logged user out!"));
        EventBus.getDefault().post(new LogoutEvent(purpose));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // The request is sent first; everything after this only inspects the result or replaces
        // it.
        Response response = chain.proceed(request);
        String uri = request.url().toString();
        // Plain substring match on the whole URL, so any URL that contains this path is skipped,
        // query string included.
        if (StringsKt.contains(uri, "/api/v1/user/token", false)) {
            return response;
        }
        if (response.isSuccessful()) {
            return response;
        }

        // The message string is built only when at least one logging tree is planted.
        if (Timber.treeCount() > 0) {
            Timber.d((Throwable) null, "Intercepting: " + request.url());
        }

        // The error body is parsed once, and its code, together with the HTTP status, selects each
        // branch below.
        ErrorResponse err = ViewUtilsKt.responseToErrorResponse(response);
        Integer code;
        // A 400 with code 112 or a 401 with code 111 only posts a logout; the failed response
        // still goes back to the caller unchanged.
        if (response.code() == 400 && (code = err.getCode()) != null && code.intValue() == 112) {
            logout(LogoutPurpose.NOT_ON_PURPOSE);
        } else if (response.code() == 401 && (code = err.getCode()) != null && code.intValue() == 111) {
            logout(LogoutPurpose.NOT_ON_PURPOSE);
        }

        // Error code 1000 on a 401: refresh the token and retry the request once.
        if (response.code() == 401) {
            Integer code2 = err.getCode();
            if (code2 != null && code2.intValue() == 1000) {
                PrefsManager prefs = PrefsManager.INSTANCE;
                // When the stored refresh token is empty, no refresh is attempted, the 401 is
                // returned, and no logout is posted.
                if (prefs.getRefreshToken().length() > 0) {
                    RefreshTokenRequest refreshTokenRequest = new RefreshTokenRequest(prefs.getRefreshToken());
                    retrofit2.Response<RefreshTokenResponse> refreshResponseResponse = ApiClient.INSTANCE.getRestService().refreshToken(refreshTokenRequest).execute();
                    if (refreshResponseResponse.isSuccessful()) {
                        RefreshTokenResponse refreshTokenResponse = refreshResponseResponse.body();
                        // A successful refresh with no body does not retry, so the original 401 is
                        // returned.
                        if (refreshTokenResponse != null) {
                            // The stored auth token keeps the Bearer prefix, so a caller that
                            // passes it as the Authorization header sends it exactly as stored.
                            String newToken = "Bearer " + refreshTokenResponse.getToken();
                            String newRefreshToken = refreshTokenResponse.getRefreshToken();
                            prefs.setAuthToken(newToken);
                            prefs.setRefreshToken(newRefreshToken);
                            // header replaces the old Authorization value; method and body are
                            // copied from the original request for the single retry.
                            Request newRequest = request.newBuilder().header("Authorization", newToken).method(request.method(), request.body()).build();
                            // The first response is closed before the retry so that its connection
                            // is released.
                            response.close();
                            response = chain.proceed(newRequest);
                        }
                    } else {
                        Timber.e(new Throwable("Refreshtoken request failed: " + refreshResponseResponse));
                        ErrorResponse refreshErrorResponse = ViewUtilsKt.parseErrorResponse(refreshResponseResponse);
                        Integer code3 = refreshErrorResponse.getCode();
                        // Code 119 in the refresh error body gives SOFT_DELETED; any other failed
                        // refresh gives NOT_ON_PURPOSE.
                        if (code3 != null && code3.intValue() == 119) {
                            logout(LogoutPurpose.SOFT_DELETED);
                        } else {
                            logout(LogoutPurpose.NOT_ON_PURPOSE);
                        }
                    }
                }
            }
        }

        return response;
    }
}

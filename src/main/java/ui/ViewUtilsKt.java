package ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.io.IOException;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.ErrorResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.kotlin.Observables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.HttpException;

/**
 * Activity and view helpers: snackbar messages, the loading overlay, links and text checks.
 */
public final class ViewUtilsKt {
    private static final String LOADING_TAG = "loading_overlay";

    private ViewUtilsKt() {
    }

    /** Shows the message at the bottom of the activity; tapping it runs clickAction and closes it. */
    public static void showSnackbarWithResId(Activity activity, int resId, long durationMs, Function0<Unit> clickAction) {
        final Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), resId, (int) durationMs);
        snackbar.getView().setOnClickListener(v -> {
            clickAction.invoke();
            snackbar.dismiss();
        });
        snackbar.show();
    }

    /** Mask bit 2 takes 3000 ms for durationMs, bit 4 a click action that does nothing. */
    public static void showSnackbarWithResId(Activity activity, int resId, long durationMs, Function0<Unit> clickAction, int mask, Object marker) {
        showSnackbarWithResId(activity, resId, (mask & 2) != 0 ? 3000L : durationMs, (mask & 4) != 0 ? () -> Unit.INSTANCE : clickAction);
    }

    /** A progress indicator centred over the activity's content, added on first show. */
    public static void setLoadingVisible(Activity activity, Boolean visible) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View overlay = content.findViewWithTag(LOADING_TAG);
        if (overlay == null) {
            if (!visible) {
                return;
            }
            overlay = new ProgressBar(activity);
            overlay.setTag(LOADING_TAG);
            content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        overlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void openInBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void setStrikeThrough(TextView textView, boolean strikeThrough) {
        int flags = textView.getPaintFlags();
        textView.setPaintFlags(strikeThrough ? flags | Paint.STRIKE_THRU_TEXT_FLAG : flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static boolean isValidEmail(CharSequence text) {
        return Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /**
     * The error body of an OkHttp response as ErrorResponse, with statusCode set to the HTTP code.
     * The body is peeked, so the response can still be read by its receiver. A body that is not an
     * error JSON gives an ErrorResponse without code.
     */
    public static ErrorResponse responseToErrorResponse(okhttp3.Response response) throws IOException {
        return parseError(response.peekBody(Long.MAX_VALUE).string(), response.code());
    }

    /** The error body of a Retrofit response as ErrorResponse, read as responseToErrorResponse reads it. */
    public static ErrorResponse parseErrorResponse(retrofit2.Response<?> response) throws IOException {
        return parseError(response.errorBody() == null ? "" : response.errorBody().string(), response.code());
    }

    /** True when a user is signed in, i.e. an auth token is stored. */
    public static boolean hasUserToken() {
        return PrefsManager.INSTANCE.getAuthToken().length() > 0;
    }

    /**
     * Combines the latest values as FrontpageCombined(first, fourth, second, third): callers pass
     * frontpage, user, app texts and countries, and read frontpage, countries, user and app texts.
     */
    public static <A, B, C, D> Observable<FrontpageCombined<A, D, B, C>> combineFourSources(Observables observables, Observable<A> first, Observable<B> second, Observable<C> third, Observable<D> fourth) {
        return Observable.combineLatest(first, fourth, second, third, FrontpageCombined::new);
    }

    /** The server's error body for an HTTP error, otherwise an ErrorResponse with the message. */
    public static ErrorResponse throwableToErrorResponse(Throwable throwable) {
        if (throwable instanceof HttpException && ((HttpException) throwable).response() != null) {
            try {
                return parseErrorResponse(((HttpException) throwable).response());
            } catch (IOException e) {
                // unreadable body: fall through
            }
        }
        ErrorResponse error = new ErrorResponse();
        error.setMessage(throwable.getMessage());
        return error;
    }

    /** The device's push token, once. */
    public static Observable<String> createFcmTokenObservable() {
        return Observable.create(emitter -> FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> {
                    emitter.onNext(token);
                    emitter.onComplete();
                })
                .addOnFailureListener(emitter::onError));
    }

    private static ErrorResponse parseError(String body, int statusCode) {
        ErrorResponse error = null;
        try {
            error = new Gson().fromJson(body, ErrorResponse.class);
        } catch (RuntimeException e) {
            // not an error JSON
        }
        if (error == null) {
            error = new ErrorResponse();
        }
        error.setStatusCode(statusCode);
        return error;
    }
}

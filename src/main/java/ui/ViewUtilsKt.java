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
import com.google.gson.Gson;

import java.io.IOException;

import dk.daldevia.normal.model.ErrorResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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

    /** An HTTP error's body as ErrorResponse; any other failure gives one with only its message. */
    public static ErrorResponse throwableToErrorResponse(Throwable throwable) {
        if (throwable instanceof retrofit2.HttpException && ((retrofit2.HttpException) throwable).response() != null) {
            try {
                return parseErrorResponse(((retrofit2.HttpException) throwable).response());
            } catch (IOException e) {
                // unreadable body: fall through
            }
        }
        ErrorResponse error = new ErrorResponse();
        error.setMessage(throwable.getMessage());
        return error;
    }

    /** The device's push token, once. */
    public static io.reactivex.rxjava3.core.Observable<String> createFcmTokenObservable() {
        return io.reactivex.rxjava3.core.Observable.create(emitter -> com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> {
                    emitter.onNext(token);
                    emitter.onComplete();
                })
                .addOnFailureListener(emitter::onError));
    }
}

/*
 * Drives the verification step. verify sends the phone number, the code and the current language
 * through VerifyRepository and shows the loading indicator while the request runs. On success it
 * stores tokens and ids, tags Crashlytics with the user id, starts the push-token upload and the
 * permission prompt, then navigates to gender selection. On failure it logs the error and may post
 * a message. updateSubmitEnabled feeds the BehaviorSubject that the fragment observes.
 */
package app.signup;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.AnalyticsEvent;
import dk.daldevia.normal.managers.AnalyticsExtensionsKt;
import dk.daldevia.normal.managers.LanguageManager;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.ErrorMessage;
import dk.daldevia.normal.model.ErrorResponse;
import dk.daldevia.normal.model.VerifyRequest;
import dk.daldevia.normal.model.VerifyResponse;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.navigation.destination.Destination;

import org.koin.mp.KoinPlatformTools;

import ui.BaseViewModel;
import ui.LoadingManager;
import ui.ViewUtilsKt;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Responsible for verification of the code and flow change
 */
public final class SignupVerifyViewModel extends BaseViewModel {
    /**
     * The BehaviorSubject replays its latest value to a new subscriber. It is created without an
     * initial value, so nothing is emitted until updateSubmitEnabled first runs.
     */
    private final BehaviorSubject submitEnabledRelay;

    private final VerifyRepository repository = new VerifyRepository();
    /**
     * Crashlytics is resolved from Koin only on the first getCrashlytics call, which happens on
     * the first successful verify.
     */
    private final Lazy crashlyticsLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new CrashlyticsProvider(this, null, null));

    public SignupVerifyViewModel() {
        super();

        BehaviorSubject relay = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(relay, "create(...)");
        this.submitEnabledRelay = relay;
    }

    private static void hideLoading() {
        // Pairs with LoadingShowHandler, which pushes true when the request is subscribed.
        LoadingManager.INSTANCE.getRelay().onNext(Boolean.FALSE);
    }

    private final FirebaseCrashlytics getCrashlytics() {
        return (FirebaseCrashlytics) this.crashlyticsLazy.getValue();
    }

    /**
     * Navigates to the code destination
     */
    public final void requestResendCode() {
        getNavigation().onNext(new Destination.CodeDestination(0, null, 3, null));
    }

    public final void verify(final String phoneNumber, String verifyCode, final Date selectedBirthDate) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(verifyCode, "verifyCode");

        // The request carries the language string of LanguageManager's current language together
        // with the phone number and the code.
        VerifyRequest request = new VerifyRequest(phoneNumber, verifyCode, LanguageManager.INSTANCE.getCurrentLanguage().getLanguage());

        // doOnSubscribe shows the loader before the request starts. doFinally hides it after
        // success, error or disposal, so every outcome clears the indicator.
        this.repository.verifyCode(request)
                .doOnSubscribe(LoadingShowHandler.INSTANCE)
                .doFinally(() -> hideLoading())
                .subscribe(new Consumer<VerifyResponse>() {
                    public void accept(VerifyResponse it) {
                        onVerified(it);
                    }

                    private void onVerified(VerifyResponse verifyResponse) {
                        Intrinsics.checkNotNullParameter(verifyResponse, "it");

                        AnalyticsExtensionsKt.trackEvent(AnalyticsEvent.SignUpWithPhoneNumber.INSTANCE);

                        PrefsManager prefsManager = PrefsManager.INSTANCE;
                        // The profile-not-created flag is cleared only when it is currently set.
                        if (prefsManager.isProfileNotCreated()) {
                            prefsManager.setProfileNotCreated(false);
                        }

                        // The user id is converted with String.valueOf, so a numeric id such as 42
                        // becomes "42".
                        getCrashlytics().setUserId(String.valueOf(verifyResponse.getUserId()));

                        // The tokens are saved before uploadPushToken, because PushTokenRequester
                        // reads the stored auth token when it builds its request.
                        repository.saveAuthToken(verifyResponse.getToken());
                        repository.saveRefreshToken(verifyResponse.getRefreshToken());
                        repository.saveSelvaniaId(verifyResponse.getSelvaniaUserId());

                        if (selectedBirthDate != null) {
                            repository.saveBirthday(selectedBirthDate);
                        }

                        // Both calls start their own work and return at once, so navigation is
                        // emitted without waiting for them.
                        repository.uploadPushToken();
                        repository.promptPushPermission();

                        getNavigation().onNext(new Destination.GenderDestination());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onVerifyError(throwable);
                    }

                    private void onVerifyError(Throwable throwable) {
                        Intrinsics.checkNotNullParameter(throwable, "it");

                        // Every failure is converted to an ErrorResponse and logged. Only a code
                        // of exactly 110 posts the verify-code error string, and a null code posts
                        // nothing.
                        ErrorResponse errorResponse = ViewUtilsKt.throwableToErrorResponse(throwable);

                        if (timber.log.Timber.treeCount() > 0) {
                            timber.log.Timber.e(throwable, "Verifycode error");
                        }

                        Integer errorCode = errorResponse.getCode();
                        if (errorCode != null && errorCode == 110) {
                            getErrors().onNext(new ErrorMessage(R.string.signup_2_verify_code_error, 0L, null, 6, null));
                        }
                    }
                });
    }

    public final BehaviorSubject getSubmitEnabledRelay() {
        return submitEnabledRelay;
    }

    public final void updateSubmitEnabled(String code) {
        Intrinsics.checkNotNullParameter(code, "code");

        // Any non-empty code enables submit: "" gives false and "1" gives true. No other length
        // rule applies.
        boolean enabled = code.length() > 0;
        this.submitEnabledRelay.onNext(enabled);
    }
}

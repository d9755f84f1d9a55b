package faq;

import app.navigation.destination.Destination;
import app.network.ApiClient;

import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.ErrorMessage;
import dk.daldevia.normal.model.ErrorResponse;
import dk.daldevia.normal.model.Gender;
import dk.daldevia.normal.model.UpdateUserRequest;
import dk.daldevia.normal.model.UpdateUserResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Locale;

import timber.log.Timber;

import ui.BaseViewModel;
import ui.LoadingManager;
import ui.ViewUtilsKt;

import util.RxHelper;

/**
 * The name and e-mail steps' saves. The name step's update also carries what sign-up and the gender
 * step stored on the device (birthday and gender), so they reach the user's profile; skipping the
 * name sends those alone. The last step leads to the payment-card step of onboarding.
 */
public final class OnboardingStepsViewModel extends BaseViewModel {
    private final PublishSubject<Boolean> nameSaved = PublishSubject.create();
    private final PublishSubject<String> serverErrors = PublishSubject.create();

    public Observable<Boolean> getNameSaved() {
        return nameSaved;
    }

    public Observable<String> getServerErrors() {
        return serverErrors;
    }

    /** An empty name does nothing, as the gender step's next does without a choice. */
    public void saveName(String name) {
        if (!name.trim().isEmpty()) {
            update(profileRequest(name.trim()), response -> nameSaved.onNext(Boolean.TRUE));
        }
    }

    public void skipName() {
        update(profileRequest(null), response -> nameSaved.onNext(Boolean.TRUE));
    }

    public boolean checkEmail(String email) {
        if (!ViewUtilsKt.isValidEmail(email)) {
            getErrors().onNext(new ErrorMessage(R.string.email_error, 0L, null, 6, null));
            return false;
        }
        return true;
    }

    public void saveEmail(String email) {
        update(new UpdateUserRequest(null, null, null, email, Boolean.TRUE, null, null), response -> finish());
    }

    public void finish() {
        getNavigation().onNext(new Destination.CreditCardDestination(true, null, 2, null));
    }

    public void back() {
        getNavigation().onNext(new Destination.CodeDestination(0, null, 3, null));
    }

    private static UpdateUserRequest profileRequest(String name) {
        Gender gender = PrefsManager.INSTANCE.getGender();
        return new UpdateUserRequest(name, PrefsManager.INSTANCE.getBirthday(), gender == Gender.NULL ? null : gender.name().toLowerCase(Locale.ROOT), null, null, null, null);
    }

    /** Error 117 (e-mail in use) shows its app text; other failures show the server's message. */
    private void update(UpdateUserRequest request, Consumer<UpdateUserResponse> onSaved) {
        getDisposables().add(RxHelper.applySchedulers(ApiClient.INSTANCE.getRestService().updateUser(PrefsManager.INSTANCE.getAuthToken(), request))
                .doOnSubscribe(d -> LoadingManager.INSTANCE.getRelay().onNext(Boolean.TRUE))
                .doFinally(() -> LoadingManager.INSTANCE.getRelay().onNext(Boolean.FALSE))
                .subscribe(onSaved, error -> {
                    Timber.e(error, "User update error");
                    ErrorResponse response = ViewUtilsKt.throwableToErrorResponse(error);
                    Integer code = response.getCode();
                    String message = code != null && code == 117 ? PrefsManager.INSTANCE.getAppText().getErrorTextEmailAlreadyUsed() : response.getMessage();
                    if (message != null) {
                        serverErrors.onNext(message);
                    }
                }));
    }
}

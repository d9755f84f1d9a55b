package numbertype;

import app.navigation.destination.Destination;
import app.signup.VerifyRepository;

import dk.daldevia.normal.managers.LanguageManager;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.ErrorResponse;
import dk.daldevia.normal.model.VerifyRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import timber.log.Timber;

import ui.BaseViewModel;
import ui.LoadingManager;
import ui.ViewUtilsKt;

import util.RxHelper;

import welcome.BirthdayRequiredViewModel;

/**
 * Log-in's code check: on success the tokens are stored as sign-up stores them, the push token is
 * sent and home opens (with the birthday page over it when the user has no birthday); a refused
 * code gives the server's message.
 */
public final class LoginVerifyViewModel extends BaseViewModel {
    private final VerifyRepository repository = new VerifyRepository();
    private final PublishSubject<String> serverErrors = PublishSubject.create();

    public Observable<String> getServerErrors() {
        return serverErrors;
    }

    public void verify(String number, String code) {
        VerifyRequest request = new VerifyRequest(number, code, LanguageManager.INSTANCE.getCurrentLanguage().getLanguage());
        getDisposables().add(RxHelper.applySchedulers(repository.verifyCode(request))
                .doOnSubscribe(d -> LoadingManager.INSTANCE.getRelay().onNext(Boolean.TRUE))
                .doFinally(() -> LoadingManager.INSTANCE.getRelay().onNext(Boolean.FALSE))
                .subscribe(response -> {
                    if (PrefsManager.INSTANCE.isProfileNotCreated()) {
                        PrefsManager.INSTANCE.setProfileNotCreated(false);
                    }
                    repository.saveAuthToken(response.getToken());
                    repository.saveRefreshToken(response.getRefreshToken());
                    repository.saveSelvaniaId(response.getSelvaniaUserId());
                    repository.uploadPushToken();
                    repository.promptPushPermission();
                    getNavigation().onNext(new Destination.HomeDestination());
                    // Not one of this screen's subscriptions: home replaces the screen meanwhile.
                    BirthdayRequiredViewModel.requireBirthday();
                }, error -> {
                    Timber.e(error, "Login verify error");
                    ErrorResponse response = ViewUtilsKt.throwableToErrorResponse(error);
                    if (response.getMessage() != null) {
                        serverErrors.onNext(response.getMessage());
                    }
                }));
    }

    public void back() {
        getNavigation().onNext(new Destination.CodeDestination(0, null, 3, null));
    }
}

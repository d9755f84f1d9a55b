package typeselect;

import app.navigation.destination.Destination;
import app.network.ApiClient;

import dk.daldevia.normal.R;
import dk.daldevia.normal.model.ErrorMessage;
import dk.daldevia.normal.model.SignupRequest;

import java.util.Date;

import timber.log.Timber;

import ui.BaseViewModel;
import ui.LoadingManager;

import util.RxHelper;

/**
 * Sign-up's first step: refuses an empty phone number, a missing birthday or an unticked box, else
 * asks the server to send a code and goes on to the code entry with the number and the birthday.
 */
public final class SignupPhoneViewModel extends BaseViewModel {
    public void signup(String number, Date birthday, boolean termsAccepted, boolean ageAccepted) {
        if (number.isEmpty()) {
            getErrors().onNext(new ErrorMessage(R.string.signup_1_phone_missing, 0L, null, 6, null));
        } else if (birthday == null) {
            getErrors().onNext(new ErrorMessage(R.string.signup_1_birthday_missing, 0L, null, 6, null));
        } else if (!termsAccepted || !ageAccepted) {
            getErrors().onNext(new ErrorMessage(R.string.signup_1_checks_missing, 0L, null, 6, null));
        } else {
            getDisposables().add(RxHelper.applySchedulers(ApiClient.INSTANCE.getRestService().signup(new SignupRequest(number, "", "")))
                    .doOnSubscribe(d -> LoadingManager.INSTANCE.getRelay().onNext(Boolean.TRUE))
                    .doFinally(() -> LoadingManager.INSTANCE.getRelay().onNext(Boolean.FALSE))
                    .subscribe(response -> getNavigation().onNext(new Destination.SignupVerifyDestination(number, birthday)),
                            error -> Timber.e(error, "Signup error")));
        }
    }

    public void openTerms() {
        getNavigation().onNext(new Destination.TermsDestination());
    }

    public void back() {
        getNavigation().onNext(new Destination.CodeDestination(0, null, 3, null));
    }
}

/*
 * Checks the number, then calls the rest service's login with it and two empty strings while the
 * app-wide loading flag is raised; success moves on to code entry with the same type and number.
 */
package typepicker;

import app.navigation.destination.Destination;
import app.network.ApiClient;

import dk.daldevia.normal.R;
import dk.daldevia.normal.model.ErrorMessage;
import dk.daldevia.normal.model.LoginRequest;

import timber.log.Timber;

import ui.BaseViewModel;
import ui.LoadingManager;

import util.RxHelper;

/** Log-in's first step: refuses an empty number, else has a code sent and goes on to its entry. */
public final class LoginPhoneViewModel extends BaseViewModel {
    public void login(String number, LoginPhoneContent.Type type) {
        if (number.isEmpty()) {
            getErrors().onNext(new ErrorMessage(R.string.signup_1_phone_missing, 0L, null, 6, null));
            return;
        }
        // doFinally lowers the flag on success, error and disposal alike; an error is only logged,
        // so the screen stays as it was with no message.
        getDisposables().add(RxHelper.applySchedulers(ApiClient.INSTANCE.getRestService().login(new LoginRequest(number, "", "")))
                .doOnSubscribe(d -> LoadingManager.INSTANCE.getRelay().onNext(Boolean.TRUE))
                .doFinally(() -> LoadingManager.INSTANCE.getRelay().onNext(Boolean.FALSE))
                .subscribe(response -> getNavigation().onNext(new Destination.LoginVerifyDestination(type, number)),
                        error -> Timber.e(error, "Login error")));
    }

    public void back() {
        getNavigation().onNext(new Destination.CodeDestination(0, null, 3, null));
    }
}

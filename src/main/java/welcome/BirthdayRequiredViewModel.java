/*
 * Checks and saves a birthday for the birthday-required page. requireBirthday is a static entry
 * point that fetches the user and navigates to the page. save and notOfAge run on the instance the
 * page creates and report through its errors and navigation streams. Saving uses the user-update
 * call with only the birthday set, and a success also stores the birthday locally.
 */
package welcome;

import app.navigation.NavigationSink;
import app.navigation.destination.Destination;
import app.network.ApiClient;

import dk.daldevia.normal.R;
import dk.daldevia.normal.managers.LanguageManager;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.ErrorMessage;
import dk.daldevia.normal.model.UpdateUserRequest;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

import ui.BaseViewModel;
import ui.LoadingManager;

import util.RxHelper;

/**
 * The birthday-required page's logic: a birthday below the country's minimum age leads to the
 * under-age dialog (which deletes the account), another one is saved through the user update.
 */
public final class BirthdayRequiredViewModel extends BaseViewModel {
    /** Opens the birthday-required page when the signed-in user has no birthday on the server. */
    public static void requireBirthday() {
        RxHelper.applySchedulers(ApiClient.INSTANCE.getRestService().getUser(PrefsManager.INSTANCE.getAuthToken()))
                .subscribe(user -> {
                    // Only a missing birthday opens the page; fetch errors are logged and nothing
                    // is shown.
                    if (user.getBirthday() == null) {
                        NavigationSink.INSTANCE.navigate(new Destination.BirthdayRequiredDestination());
                    }
                }, error -> Timber.e(error, "User fetch error"));
    }

    public static boolean isUnderAge(Date birthday) {
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.YEAR, -LanguageManager.INSTANCE.getMinimumAge());
        // Only a birthday strictly after the limit counts as under age. With a minimum of 18, a
        // birthday picked as midnight of the day exactly 18 years back is before the limit, which
        // keeps the current time of day, so it passes.
        return birthday.after(limit.getTime());
    }

    /**
     * Checks run in order: missing date, unticked box, then age, so only the first failing one is
     * reported.
     */
    public void save(Date birthday, boolean confirmed) {
        if (birthday == null) {
            getErrors().onNext(new ErrorMessage(R.string.signup_1_birthday_missing, 0L, null, 6, null));
        } else if (!confirmed) {
            getErrors().onNext(new ErrorMessage(R.string.signup_1_checks_missing, 0L, null, 6, null));
        } else if (isUnderAge(birthday)) {
            notOfAge();
        } else {
            UpdateUserRequest request = new UpdateUserRequest(null, birthday, null, null, null, null, null);
            getDisposables().add(RxHelper.applySchedulers(ApiClient.INSTANCE.getRestService().updateUser(PrefsManager.INSTANCE.getAuthToken(), request))
                    .doOnSubscribe(d -> LoadingManager.INSTANCE.getRelay().onNext(Boolean.TRUE))
                    .doFinally(() -> LoadingManager.INSTANCE.getRelay().onNext(Boolean.FALSE))
                    .subscribe(response -> {
                        PrefsManager.INSTANCE.setBirthday(birthday);
                        getNavigation().onNext(new Destination.CodeDestination(0, null, 3, null));
                    }, error -> Timber.e(error, "Birthday update error")));
        }
    }

    public void notOfAge() {
        getNavigation().onNext(new Destination.Under18DeleteDestination());
    }
}

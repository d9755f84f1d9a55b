package profile;

import app.navigation.destination.Destination;
import app.network.ApiClient;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.DeeplinkType;
import dk.daldevia.normal.model.LogoutEvent;
import dk.daldevia.normal.model.LogoutPurpose;
import dk.daldevia.normal.model.LogoutRequest;
import dk.daldevia.normal.model.UserPretty;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import ui.BasePresenter;
import ui.ViewUtilsKt;

/**
 * The profile overview's rows, its back button and the log-out.
 */
public final class ProfilePresenter extends BasePresenter {
    private UserPretty user;

    public void setUser(UserPretty user) {
        this.user = user;
    }

    public void openStores() {
        getNavigation().onNext(new Destination.FavoriteStoresDestination());
    }

    public void openCreditCards() {
        getNavigation().onNext(new Destination.CreditCardDestination(false, null, 2, null));
    }

    public void openInformation() {
        getNavigation().onNext(new Destination.UserDestination(user, true));
    }

    public void openTerms() {
        getNavigation().onNext(new Destination.TermsDestination());
    }

    public void close() {
        getNavigation().onNext(new Destination.CodeDestination(0, null, 3, null));
    }

    /** The sub-page a profile link names. */
    public void open(DeeplinkType.Profile page) {
        if (page instanceof DeeplinkType.Profile.Stores) {
            openStores();
        } else if (page instanceof DeeplinkType.Profile.CreditCard) {
            openCreditCards();
        } else if (page instanceof DeeplinkType.Profile.MyInformation) {
            openInformation();
        }
    }

    /**
     * Tells the server (with the refresh and push tokens, so it drops both), then logs out on
     * purpose, which leads back to the onboarding; a failed call still logs out here.
     */
    public void logout() {
        String authToken = PrefsManager.INSTANCE.getAuthToken();
        String refreshToken = PrefsManager.INSTANCE.getRefreshToken();
        getDisposables().add(ViewUtilsKt.createFcmTokenObservable()
                .flatMap(pushToken -> ApiClient.INSTANCE.getRestService().logout(authToken, new LogoutRequest(refreshToken, pushToken)))
                .subscribe(response -> loggedOut(), error -> {
                    Timber.e(error, "Logout error");
                    loggedOut();
                }));
    }

    private static void loggedOut() {
        EventBus.getDefault().post(new LogoutEvent(LogoutPurpose.ON_PURPOSE));
    }
}

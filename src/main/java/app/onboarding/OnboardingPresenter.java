/*
 * Handles the onboarding screen's navigation choices. Merely constructing it marks the app as no
 * longer first-run. Login and signup open their phone screens with the onboarding type, while
 * skipping sets the profile-not-created flag before going home.
 */
package app.onboarding;

import dk.daldevia.normal.managers.PrefsManager;

import app.navigation.destination.Destination;

import typepicker.LoginPhoneContent;

import typeselect.SignupPhoneContent;

import ui.BasePresenter;

public final class OnboardingPresenter extends BasePresenter {
    public OnboardingPresenter() {
        PrefsManager.INSTANCE.setFirstTime(false);
    }

    public final void openSignup() {
        getRouter().navigate(new Destination.SignupPhoneDestination(SignupPhoneContent.Type.ONBOARDING, false, 2, null));
    }

    public final void openLogin() {
        getRouter().navigate(new Destination.LoginPhoneDestination(LoginPhoneContent.Type.ONBOARDING, false, 2, null));
    }

    public final void finishOnboarding() {
        PrefsManager.INSTANCE.setProfileNotCreated(true);
        getRouter().navigate(new Destination.HomeDestination());
    }
}

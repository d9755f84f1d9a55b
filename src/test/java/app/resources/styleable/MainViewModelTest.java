/*
 * Tests the destination stream of MainViewModel through TestObserver subscriptions, with
 * PrefsManager reset before each test so it starts as a new user. The first destination on
 * subscription depends on the first-time flag and auth token in PrefsManager; logout emits the
 * next destination for its purpose and clears the session; deep-link paths and push extras map to
 * their screens, and an unknown path emits nothing.
 */
package app.resources.styleable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import app.navigation.destination.Destination;
import app.onboarding.OnboardingFragment;
import app.birthday.DeletedProfileFragment;

import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.LogoutPurpose;

import gamelist.GameListContent;
import home.HomeContent;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import profilelink.ProfileLinkContent;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainViewModelTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own view model.
     */
    private final MainViewModel viewModel = new MainViewModel();

    @Before
    public void setUp() {
        PrefsManager.INSTANCE.initialize(RuntimeEnvironment.getApplication());
        // Clears what earlier tests stored, so a first subscription sees a new user and gets the
        // onboarding.
        PrefsManager.INSTANCE.reset();
    }

    private Destination last(TestObserver<Destination> observer) {
        // The latest emitted destination; fails if nothing was emitted.
        return observer.values().get(observer.values().size() - 1);
    }

    @Test
    public void firstDestinationIsOnboardingForANewUserAndHomeOtherwise() {
        TestObserver<Destination> fresh = viewModel.state().test();
        assertTrue(fresh.values().get(0).getController() instanceof OnboardingFragment);
        fresh.dispose();

        PrefsManager.INSTANCE.setFirstTime(false);
        PrefsManager.INSTANCE.setAuthToken("Bearer token");
        // A new subscription after the prefs change gets HomeContent, so the first value reflects
        // the prefs at subscription time.
        TestObserver<Destination> signedIn = viewModel.state().test();
        assertTrue(signedIn.values().get(0).getController() instanceof HomeContent);
        signedIn.dispose();
    }

    @Test
    public void logoutEndsTheSessionForEachPurpose() {
        TestObserver<Destination> observer = viewModel.state().test();
        // Both purposes lead back to the onboarding and clear the token.
        for (LogoutPurpose purpose : new LogoutPurpose[] {LogoutPurpose.ON_PURPOSE, LogoutPurpose.NOT_ON_PURPOSE}) {
            PrefsManager.INSTANCE.setAuthToken("Bearer token");
            viewModel.logout(purpose);
            assertTrue(last(observer) instanceof Destination.OnboardingDestination);
            assertEquals("", PrefsManager.INSTANCE.getAuthToken());
        }

        PrefsManager.INSTANCE.setFirstTime(false);
        viewModel.logout(LogoutPurpose.SOFT_DELETED);
        // A soft-deleted logout leads to the deleted-profile page and sets first-time back to true
        // after it was set false above.
        assertTrue(last(observer).getController() instanceof DeletedProfileFragment);
        assertTrue(PrefsManager.INSTANCE.isFirstTime());
        observer.dispose();
    }

    @Test
    public void deepLinksAndPushExtrasReachTheirDestinations() {
        TestObserver<Destination> observer = viewModel.state().test();
        viewModel.handleDeepLink(Uri.parse("https://example.com/games"));
        assertTrue(last(observer).getController() instanceof GameListContent);
        // These three paths all lead to the profile-link screen.
        for (String profile : new String[] {"stores", "creditcard", "myprofile"}) {
            viewModel.handleDeepLink(Uri.parse("https://example.com/" + profile));
            assertTrue(last(observer).getController() instanceof ProfileLinkContent);
        }
        for (String list : new String[] {"news", "vouchers"}) {
            viewModel.handleDeepLink(Uri.parse("https://example.com/" + list));
            assertTrue(last(observer) instanceof Destination.ControllerDestination);
        }
        // An unknown path must emit nothing, so the count of values stays the same.
        int count = observer.values().size();
        viewModel.handleDeepLink(Uri.parse("https://example.com/unknown"));
        assertEquals(count, observer.values().size());

        Bundle extras = new Bundle();
        // Push extras carry the same path under the key "deeplink" and reach the same screen as
        // the link.
        extras.putString("deeplink", "games");
        viewModel.handleIntentExtras(extras);
        assertTrue(last(observer).getController() instanceof GameListContent);
        observer.dispose();
    }
}

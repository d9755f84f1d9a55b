/*
 * Drives navigation in a Robolectric activity with a Conductor router attached to a plain
 * container. Destinations reach the router in two ways. startMain subscribes to MainViewModel's
 * state stream, records each destination in shown and hands it to Navigator. show calls Navigator
 * directly and skips the view model. After every step, idle runs the main looper so posted work
 * has finished before assertions read the back stack or started intents.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import app.navigation.destination.Destination;
import app.onboarding.OnboardingFragment;
import app.resources.styleable.MainViewModel;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import dk.daldevia.normal.R;
import dk.daldevia.normal.RunningApp;
import dk.daldevia.normal.managers.PrefsManager;

import extensions.Navigator;

import faq.OnboardingStepsContent;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import login.LoginContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import terms.TermsContent;
import typepicker.LoginPhoneContent;
import typeselect.SignupPhoneContent;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigationTest {
    private Activity activity;
    private Router router;
    private Disposable wiring;
    /**
     * Every destination the view model emitted, in order; tests check the last one after a tap.
     */
    private final List<Destination> shown = new ArrayList<>();

    @Before
    public void setUp() {
        PrefsManager.INSTANCE.initialize(RuntimeEnvironment.getApplication());
        // Reset so each test starts as a new user, which makes MainViewModel's first destination
        // the onboarding screen.
        PrefsManager.INSTANCE.reset();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        activity = controller.get();
        // The theme is set before setup runs onCreate, so views inflated later resolve the app
        // theme's attributes.
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        router = Conductor.attachRouter(activity, container, null);
    }

    @After
    public void tearDown() {
        // Only startMain creates the subscription; disposing it keeps one test's view model from
        // navigating during another.
        if (wiring != null) {
            wiring.dispose();
        }
    }

    /** The view model's stream wired to the Navigator the way MainActivity wires it. */
    private void startMain() {
        wiring = new MainViewModel().state().subscribe(destination -> {
            shown.add(destination);
            Navigator.navigate(router, destination.getController(), destination.getStyle(), false, false, destination.isOverlay(), false, null, false, 236, null);
        });
        idle();
    }

    private void show(Destination destination) {
        Navigator.navigate(router, destination.getController(), destination.getStyle(), false, false, destination.isOverlay(), false, null, false, 236, null);
        idle();
    }

    private static void idle() {
        // Runs all tasks queued on the main looper, such as posted navigation and view work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Controller top() {
        // The last back stack entry is the visible controller; this throws if the stack is empty.
        return router.getBackstack().get(router.getBackstackSize() - 1).controller();
    }

    @Test
    public void newUserSeesOnboardingWhoseButtonsLeadToLogInAndSignUp() {
        startMain();
        OnboardingFragment onboarding = (OnboardingFragment) top();

        RunningApp.tap(onboarding.getBinding().introductionLoginButton);
        idle();
        assertTrue(shown.get(shown.size() - 1) instanceof Destination.LoginPhoneDestination);
        assertTrue(top() instanceof LoginPhoneContent);

        // Back returns to the same onboarding controller, so its binding is still valid for the
        // second tap.
        router.handleBack();
        idle();
        RunningApp.tap(onboarding.getBinding().introductionSignupButton);
        idle();
        assertTrue(shown.get(shown.size() - 1) instanceof Destination.SignupPhoneDestination);
        assertTrue(top() instanceof SignupPhoneContent);
    }

    @Test
    public void navigatorPresentsByStyle() {
        // A stack restored into a re-created activity survives that activity's first destination.
        router.setRoot(RouterTransaction.with(new OnboardingStepsContent()));
        show(new Destination.PrefsHomeDestination());
        assertTrue(top() instanceof OnboardingStepsContent);

        show(new Destination.TermsDestination());
        // Kept to check its view after the modal is pushed, and to match it after the pop.
        Controller below = top();

        // Modal: pushed over the screen, whose view stays in place.
        show(new Destination.LoginDestination());
        assertTrue(top() instanceof LoginContent);
        // Steps root, terms and login: the modal was pushed, not swapped in.
        assertEquals(3, router.getBackstackSize());
        assertNotNull(below.getView().getParent());

        // A destination without a controller closes the top screen.
        show(new Destination.CodeDestination(0, null, 3, null));
        assertSame(below, top());

        // Root replaces the whole stack.
        show(new Destination.OnboardingStepsDestination());
        // Whatever OnboardingSteps leaves on the stack, the root destination then leaves exactly
        // one controller.
        show(new Destination.OnboardingDestination());
        assertEquals(1, router.getBackstackSize());
        assertTrue(top() instanceof OnboardingFragment);
    }

    @Test
    public void controllerLessDestinationsActOutsideTheStack() {
        startMain();
        int before = router.getBackstackSize();

        // The email destination becomes an ACTION_SENDTO intent started from the activity, with no
        // controller pushed.
        NavigationSink.INSTANCE.navigate(new Destination.EmailDestination(new String[] {"a@b.dk"}, "s", "t"));
        idle();
        // getNextStartedActivity removes the intent it returns, so each check sees only intents
        // started since the previous check.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());

        NavigationSink.INSTANCE.navigate(new Destination.NumberDestination("12345678"));
        idle();
        // The number becomes a tel: URI with the digits unchanged.
        assertEquals("tel:12345678", shadowOf(activity).getNextStartedActivity().getDataString());

        NavigationSink.INSTANCE.navigate(new Destination.EmptyDestination());
        idle();
        // The empty destination starts nothing and, as the next line checks, leaves the stack as
        // it was.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(before, router.getBackstackSize());
    }
}

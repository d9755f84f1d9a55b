package dk.daldevia.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.network.ApiClient;
import app.onboarding.OnboardingFragment;
import app.network.RestService;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.NoNetworkEvent;
import dk.daldevia.normal.model.SignupRequest;
import dk.daldevia.normal.model.StartGameRequest;
import dk.daldevia.normal.model.VerifyRequest;
import dk.daldevia.normal.model.VerifyResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import home.PrefsContent;
import retailserver.RetailServer;

/** The app as it starts: ApplicationController, the splash, MainActivity and its own jobs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static final String PHONE = "+4587654321";
    private static RetailServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = RetailServer.start(0);
        System.setProperty("api.base.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("api.base.url");
        server.stop();
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Destroys what the test started, so no activity stays subscribed to the bus for later tests. */
    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
        GlobalContext.INSTANCE.stopKoin();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void signIn() {
        RestService rest = ApiClient.INSTANCE.getRestService();
        rest.signup(new SignupRequest(PHONE, "iv", "key")).blockingFirst();
        VerifyResponse verified = rest.verifyUser(new VerifyRequest(PHONE, server.lastCode(PHONE), "dk")).blockingFirst();
        PrefsManager.INSTANCE.setAuthToken("Bearer " + verified.getToken());
        PrefsManager.INSTANCE.setRefreshToken(verified.getRefreshToken());
        PrefsManager.INSTANCE.setFirstTime(false);
    }

    /** Starts the launcher activity and follows it to MainActivity; returns MainActivity's top screen. */
    private static Controller startApp() throws InterruptedException {
        Activity splash = launch(SplashActivity.class, null);
        waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = launch(MainActivity.class, next);
        Router router = Conductor.attachRouter(main, main.findViewById(R.id.container), null);
        waitFor(router::hasRootController);
        return router.getBackstack().get(router.getBackstackSize() - 1).controller();
    }

    @Test
    public void newUserStartsAtOnboarding() throws Exception {
        Controller top = startApp();
        assertTrue(top instanceof OnboardingFragment);
        assertNotNull(top.getView().findViewById(R.id.introductionGirl));
    }

    @Test
    public void signedInUserStartsAtHome() throws Exception {
        signIn();
        assertTrue(startApp() instanceof PrefsContent);
    }

    @Test
    public void splashThemeFollowsTheCountryCode() {
        String[][] cases = {{"fi", "#6CACE4"}, {"se", "#FECC00"}, {"no", "#00205B"}, {"pt", "#046A38"}, {"dk", "#C8102E"}, {"xx", "#C8102E"}};
        for (String[] c : cases) {
            PrefsManager.INSTANCE.setLanguage(c[0]);
            Activity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
            TypedValue background = new TypedValue();
            splash.getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
            assertEquals(c[0], android.graphics.Color.parseColor(c[1]), background.data);
        }
    }

    @Test
    public void pendingScratchReportIsSentAndClearedOnSuccessOnly() throws Exception {
        signIn();
        String token = PrefsManager.INSTANCE.getAuthToken2();
        int played = ApiClient.INSTANCE.getRestService().startScratchGame(token, new StartGameRequest(32)).blockingFirst().getGamePlayedId();
        PrefsManager.INSTANCE.setScratchGameId(played);
        PrefsManager.INSTANCE.setAuthToken("Bearer unknown");
        launch(MainActivity.class, null);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(played, PrefsManager.INSTANCE.getScratchGameId());

        PrefsManager.INSTANCE.setAuthToken(token);
        launch(MainActivity.class, null);
        waitFor(() -> PrefsManager.INSTANCE.getScratchGameId() == 0);
        assertEquals(0, PrefsManager.INSTANCE.getScratchGameId());
    }

    @Test
    public void noNetworkShowsTheSnackbar() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        // The network check posts from OkHttp's thread.
        Thread poster = new Thread(() -> EventBus.getDefault().post(NoNetworkEvent.INSTANCE));
        poster.start();
        poster.join();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(main.getWindow().getDecorView(), main.getString(R.string.network_error)));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

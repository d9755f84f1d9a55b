/*
 * Tests the app's start-up under the RunningApp rule. A new user lands on onboarding and a
 * signed-in user lands on home. The splash window background follows the stored language code.
 * MainActivity's pending scratch-game report is cleared only when sending it succeeds. A
 * no-network event posted from a background thread shows the network error text.
 */
package dk.daldevia.normal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.TypedValue;

import app.network.ApiClient;
import app.onboarding.OnboardingFragment;
import com.bluelinelabs.conductor.Controller;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.NoNetworkEvent;
import dk.daldevia.normal.model.StartGameRequest;
import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import home.HomeContent;

/** The app as it starts: ApplicationController, the splash, MainActivity and its own jobs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static final String PHONE = "+4587654321";

    @Rule
    public final RunningApp app = new RunningApp();

    @Test
    public void newUserStartsAtOnboarding() throws Exception {
        Controller top = app.start();
        assertTrue(top instanceof OnboardingFragment);
        assertNotNull(top.getView().findViewById(R.id.introductionGirl));
    }

    @Test
    public void signedInUserStartsAtHome() throws Exception {
        app.signIn(PHONE);
        assertTrue(app.start() instanceof HomeContent);
    }

    @Test
    public void splashThemeFollowsTheCountryCode() {
        // Each case pairs a language code with the expected background color; the unlisted code
        // "xx" falls back to the same color as "dk".
        String[][] cases = {{"fi", "#6CACE4"}, {"se", "#FECC00"}, {"no", "#00205B"}, {"pt", "#046A38"}, {"dk", "#C8102E"}, {"xx", "#C8102E"}};
        for (String[] c : cases) {
            PrefsManager.INSTANCE.setLanguage(c[0]);
            Activity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
            TypedValue background = new TypedValue();
            splash.getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
            // The code is the assertion message, so a failure names the case; background.data
            // holds the resolved color.
            assertEquals(c[0], android.graphics.Color.parseColor(c[1]), background.data);
        }
    }

    @Test
    public void pendingScratchReportIsSentAndClearedOnSuccessOnly() throws Exception {
        app.signIn(PHONE);
        String token = PrefsManager.INSTANCE.getAuthToken();
        // A real game is started on the server so the pending report has a valid game id.
        int played = ApiClient.INSTANCE.getRestService().startScratchGame(token, new StartGameRequest(32)).blockingFirst().getGamePlayedId();
        PrefsManager.INSTANCE.setScratchGameId(played);
        // An unknown token makes the report fail, so the stored id must survive the first launch.
        PrefsManager.INSTANCE.setAuthToken("Bearer unknown");
        app.launch(MainActivity.class, null);
        // The report goes out off the main thread, so the test sleeps and then idles the main
        // looper before checking.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(played, PrefsManager.INSTANCE.getScratchGameId());

        PrefsManager.INSTANCE.setAuthToken(token);
        app.launch(MainActivity.class, null);
        // With the valid token back, the report succeeds and the stored id becomes 0.
        RunningApp.waitFor(() -> PrefsManager.INSTANCE.getScratchGameId() == 0);
        assertEquals(0, PrefsManager.INSTANCE.getScratchGameId());
    }

    @Test
    public void noNetworkShowsTheSnackbar() throws Exception {
        MainActivity main = app.launch(MainActivity.class, null);
        // The network check posts from OkHttp's thread.
        Thread poster = new Thread(() -> EventBus.getDefault().post(NoNetworkEvent.INSTANCE));
        poster.start();
        // The join makes sure the event was posted before the main looper is idled.
        poster.join();
        ShadowLooper.idleMainLooper();
        assertNotNull(RunningApp.find(main.getWindow().getDecorView(), main.getString(R.string.network_error)));
    }
}

/*
 * Uses one retail server for the whole class and the Koin-provided PushPermissionManager. A helper
 * counts how often the prompt callback fires after the main looper advances a second. The first
 * test resets prefs and walks through the token, recency and count rules. The second signs in a
 * real user, prompts, feeds a grant into the manager's subject, and polls the server and prefs
 * until the acceptance shows.
 */
package dk.daldevia.normal.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.network.ApiClient;

import com.google.gson.JsonElement;

import dk.daldevia.normal.ApplicationController;
import dk.daldevia.normal.model.LoginRequest;
import dk.daldevia.normal.model.VerifyRequest;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retailserver.RetailServer;

/** The push prompt asks a signed-in user at most twice, 30 days apart, and reports a grant to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationController.class)
public class PushPermissionManagerTest {
    /**
     * 31 days is one day past the 30-day gap, so a back-dated last ask counts as old enough.
     */
    private static final long DAYS_31 = TimeUnit.DAYS.toMillis(31);
    private static RetailServer server;
    private final PrefsManager prefs = PrefsManager.INSTANCE;

    @BeforeClass
    public static void startServer() throws Exception {
        server = RetailServer.start(0);
        System.setProperty("api.base.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** How often the prompt callback ran once the one-second delay has passed. */
    private int prompt(PushPermissionManager manager) {
        AtomicInteger calls = new AtomicInteger();
        manager.promptPushPermission(() -> {
            calls.incrementAndGet();
            return Unit.INSTANCE;
        });
        // idleFor moves the looper clock forward a second, so the delayed prompt callback runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return calls.get();
    }

    @Test
    public void promptNeedsTokenAndNoRecentOrThirdAsk() {
        PushPermissionManager manager = KoinJavaComponent.get(PushPermissionManager.class);
        // After reset there is no token, so the first prompt must not fire.
        prefs.reset();
        assertEquals(0, prompt(manager));
        prefs.setAuthToken("Bearer token");
        assertEquals(1, prompt(manager));
        // The ask just made is recent, so an immediate second prompt is blocked.
        assertEquals(0, prompt(manager));
        prefs.setPushNotificationLastAsked(System.currentTimeMillis() - DAYS_31);
        // Back-dating the last ask by 31 days allows the second ask.
        assertEquals(1, prompt(manager));
        prefs.setPushNotificationLastAsked(System.currentTimeMillis() - DAYS_31);
        // The gap is again 31 days, but two asks have been made, so the count alone blocks this
        // one.
        assertEquals(0, prompt(manager));
        assertEquals(2L, prefs.getPushNotificationAskedCount());
    }

    @Test
    public void grantedPromptReportsAcceptanceToServer() throws Exception {
        String phone = "+4587654321";
        ApiClient.INSTANCE.getRestService().login(new LoginRequest(phone, "", "")).blockingFirst();
        String token = ApiClient.INSTANCE.getRestService().verifyUser(new VerifyRequest(phone, server.lastCode(phone), "dk")).blockingFirst().getToken();
        prefs.reset();
        prefs.setAuthToken("Bearer " + token);
        // An activity is built so that one is on screen when the prompt runs.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        PushPermissionManager manager = KoinJavaComponent.get(PushPermissionManager.class);
        assertEquals(1, prompt(manager));

        // The user grants the system dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The subject receives true as the dialog's answer, after the permission itself has been
        // granted.
        manager.getSubject().onNext(true);
        JsonElement accepted = null;
        // This polls up to 100 times at 20 ms, about 2 seconds, treating a missing or JSON-null
        // field as not yet reported.
        for (int i = 0; i < 100 && (accepted == null || accepted.isJsonNull()); i++) {
            Thread.sleep(20);
            accepted = server.userState(phone).get("pushAccepted");
        }
        assertTrue(accepted.getAsBoolean());
        // The same 2-second wait is used for the sent-to-backend flag, before pushAllowed is
        // checked.
        for (int i = 0; i < 100 && !prefs.getPushSentToBackend(); i++) {
            Thread.sleep(20);
        }
        assertTrue(prefs.getPushAllowed());
    }
}

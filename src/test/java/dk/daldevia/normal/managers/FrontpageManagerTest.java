/*
 * Each test points ApiClient at a freshly started retail server and clears the stored languages.
 * It then runs FrontpageManager.prepare and pumps the main looper for about a second. It checks
 * that the callback ran once, along with what prepare left in the cache subject, the
 * LanguageManager and the stored app texts. The guest, signed-in and unreachable-server cases each
 * go through the same prepare helper.
 */
package dk.daldevia.normal.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.network.ApiClient;

import com.google.gson.Gson;

import dk.daldevia.normal.model.LoginRequest;
import dk.daldevia.normal.model.VerifyRequest;

import home.HomeCloudsViewData;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retailserver.RetailServer;

/** FrontpageManager.prepare against the stand-in server: one callback, the cache and the stored data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrontpageManagerTest {
    /**
     * A new server is started per test and stopped in tearDown, so stored codes and users never
     * carry over.
     */
    private RetailServer server;
    /**
     * JUnit creates a new instance for each test method, so the count starts at zero in every
     * test.
     */
    private final AtomicInteger calls = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        server = RetailServer.start(0);
        System.setProperty("api.base.url", server.url());
        PrefsManager.INSTANCE.initialize(RuntimeEnvironment.getApplication());
        ApiClient.INSTANCE.init(RuntimeEnvironment.getApplication());
        // Without this, a language list left by an earlier test could satisfy the size check in
        // assertPrepared.
        LanguageManager.INSTANCE.setLanguages(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private FrontpageManager prepare() throws InterruptedException {
        FrontpageManager manager = new FrontpageManager(RuntimeEnvironment.getApplication(), new Gson());
        manager.prepare(() -> {
            calls.incrementAndGet();
            return Unit.INSTANCE;
        });
        // 40 rounds of 25 ms give the requests about a second, running whatever they post to the
        // main looper on each round.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return manager;
    }

    private void assertPrepared(FrontpageManager manager) {
        // Exactly 1, so a second callback from the same prepare fails the test.
        assertEquals(1, calls.get());
        assertTrue(((HomeCloudsViewData) manager.getCacheSubject().getValue()).getBackgroundImage().endsWith("frontpage-background.png"));
        assertEquals(5, LanguageManager.INSTANCE.getLanguages().size());
        assertEquals("Add a payment card to collect your receipts here.", PrefsManager.INSTANCE.getAppText().getCreditCardPageText());
    }

    @Test
    public void guestPrepareCallsBackOnceWithFrontpageLanguagesAndTexts() throws Exception {
        // An empty auth token makes prepare take the guest path.
        PrefsManager.INSTANCE.setAuthToken("");
        assertPrepared(prepare());
    }

    @Test
    public void signedInPrepareCallsBackOnceWithFrontpageLanguagesAndTexts() throws Exception {
        String phone = "+4512345678";
        // Login makes the server record a code for the phone; verifying with that code returns a
        // real token.
        ApiClient.INSTANCE.getRestService().login(new LoginRequest(phone, "", "")).blockingFirst();
        String token = ApiClient.INSTANCE.getRestService().verifyUser(new VerifyRequest(phone, server.lastCode(phone), "dk")).blockingFirst().getToken();
        PrefsManager.INSTANCE.setAuthToken("Bearer " + token);
        assertPrepared(prepare());
    }

    @Test
    public void failedPrepareStillCallsBackOnce() throws Exception {
        PrefsManager.INSTANCE.setAuthToken("");
        // The base URL is changed and the client rebuilt, so the requests in prepare fail.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        ApiClient.INSTANCE.init(RuntimeEnvironment.getApplication());
        FrontpageManager manager = prepare();
        assertEquals(1, calls.get());
        // On failure the callback still runs once, but nothing is cached.
        assertFalse(manager.getCacheSubject().hasValue());
    }
}

/*
 * Runs the app's REST client against a local retail server started for each test, with the client
 * pointed at it through a system property before it is initialised. signIn goes through signup and
 * verify with the code the server issued, then stores the access token (with a "Bearer " prefix)
 * and the refresh token in PrefsManager, where the client's later calls find them. The test
 * instance is subscribed to the default EventBus, so each LogoutEvent the client posts is
 * collected in arrival order for the session tests to check.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.LogoutEvent;
import dk.daldevia.normal.model.LogoutPurpose;
import dk.daldevia.normal.model.SignupRequest;
import dk.daldevia.normal.model.VerifyRequest;
import dk.daldevia.normal.model.VerifyResponse;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retailserver.RetailServer;
import retrofit2.HttpException;
import ui.ViewUtilsKt;

/** The app's REST client and AuthInterceptor against the stand-in retail server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestServiceServerTest {
    private static final String PHONE = "+4512345678";

    private RetailServer server;
    private RestService rest;
    private final List<LogoutEvent> logouts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 asks for any free port, so the address must come from server.url() rather than a
        // fixed value.
        server = RetailServer.start(0);
        // Set before ApiClient.init and cleared in tearDown, so the client built in this test
        // targets this test's server only.
        System.setProperty("api.base.url", server.url());
        Application app = RuntimeEnvironment.getApplication();
        PrefsManager.INSTANCE.initialize(app);
        ApiClient.INSTANCE.init(app);
        rest = ApiClient.INSTANCE.getRestService();
        // The default bus is shared across tests, so tearDown must unregister this instance or an
        // old test object would keep collecting events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        System.clearProperty("api.base.url");
        server.stop();
    }

    @Subscribe
    public void onLogout(LogoutEvent event) {
        // Kept in arrival order; revokedSessionLogsOut reads the first and second event by index.
        logouts.add(event);
    }

    private void signIn() {
        // The signup request makes the server issue a code, which lastCode then reads back for
        // this phone.
        rest.signup(new SignupRequest(PHONE, "iv", "key")).blockingFirst();
        VerifyResponse verified = rest.verifyUser(new VerifyRequest(PHONE, server.lastCode(PHONE), "dk")).blockingFirst();
        // getUser takes the header value itself, so the stored token carries the "Bearer " prefix.
        PrefsManager.INSTANCE.setAuthToken("Bearer " + verified.getToken());
        PrefsManager.INSTANCE.setRefreshToken(verified.getRefreshToken());
    }

    @Test
    public void signupVerifyWithTheIssuedCodeThenReadTheUser() throws Exception {
        rest.signup(new SignupRequest(PHONE, "iv", "key")).blockingFirst();
        // Chooses a code that differs from the issued one: if the server issued "000000", "111111"
        // is sent instead.
        String wrongCode = "000000".equals(server.lastCode(PHONE)) ? "111111" : "000000";
        try {
            rest.verifyUser(new VerifyRequest(PHONE, wrongCode, "dk")).blockingFirst();
            throw new AssertionError("a wrong code was accepted");
        } catch (HttpException e) {
            // A refused code arrives as an HttpException whose error body parses to code 110.
            assertEquals(Integer.valueOf(110), ViewUtilsKt.parseErrorResponse(e.response()).getCode());
        }
        signIn();
        assertEquals(PHONE, rest.getUser(PrefsManager.INSTANCE.getAuthToken()).blockingFirst().getPhoneNumber());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() {
        signIn();
        String before = PrefsManager.INSTANCE.getAuthToken();
        server.expireTokens(PHONE);
        // The call still succeeds with the expired header value, which holds only if the token was
        // refreshed and the call retried; the stored token then differs from the old one.
        assertEquals(PHONE, rest.getUser(before).blockingFirst().getPhoneNumber());
        assertNotEquals(before, PrefsManager.INSTANCE.getAuthToken());
        assertTrue(logouts.isEmpty());
    }

    @Test
    public void revokedSessionLogsOut() {
        signIn();
        server.revokeUser(PHONE);
        // onErrorComplete turns the failed call into completion, so blockingSubscribe does not
        // throw and only the posted logout is checked.
        rest.getUser(PrefsManager.INSTANCE.getAuthToken()).onErrorComplete().blockingSubscribe();
        assertEquals(LogoutPurpose.NOT_ON_PURPOSE, logouts.get(0).getLogoutPurpose());
        // With the user already revoked, expiring the tokens as well yields a second logout whose
        // purpose is SOFT_DELETED.
        server.expireTokens(PHONE);
        rest.getUser(PrefsManager.INSTANCE.getAuthToken()).onErrorComplete().blockingSubscribe();
        assertEquals(LogoutPurpose.SOFT_DELETED, logouts.get(1).getLogoutPurpose());
    }
}

/*
 * Tests the web game reached from the games overview. Its terms screen either asks for an e-mail
 * address or offers to share the one already known, then opens the game page, and leaving the page
 * goes back to the overview. The checks read the user's stored state and request counts from the
 * test server, and the URL the web view last loaded.
 */
package gamerules;

import static gamelist.GameListContentTest.openOverview;
import static gamelist.GameListContentTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import app.network.ApiClient;

import com.google.gson.JsonObject;

import dk.daldevia.normal.R;
import dk.daldevia.normal.RunningApp;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.UpdateUserRequest;

import gameflag.GameFlagContent;
import gamelist.GameListContent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web game from the games overview: its terms, then the game's page, then back to the overview. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesContentTest {
    /**
     * Must match the number openOverview signs in with, so userState reads the state of the user
     * on screen.
     */
    private static final String PHONE = "+4511223344";

    @Rule
    public final RunningApp app = new RunningApp();

    @Test
    public void aUserWithoutEmailEntersOneAndPlays() {
        openOverview(app);
        tapRow(app, "Web quiz");
        GameRulesContent terms = app.waitForScreen(GameRulesContent.class);
        assertTrue(app.showsSoon("No e-mail address"));
        assertTrue(app.shows("E-mail address"));
        app.assertReadable();

        EditText email = terms.getView().findViewById(R.id.webGameTermsEmailEditText);
        // "player5@" has no domain and is refused: the screen stays, an error shows, and the
        // server gets no e-mail.
        email.setText("player5@");
        app.tap("Save and play");
        assertTrue(app.showsSoon("The e-mail address is not valid"));
        assertEquals(GameRulesContent.class, app.top().getClass());
        assertFalse(app.server().userState(PHONE).has("email"));
        email.setText("player@example.com");
        app.tap("Save and play");

        GameFlagContent game = app.waitForScreen(GameFlagContent.class);
        JsonObject user = app.server().userState(PHONE);
        // A valid address saves both the e-mail and the web game consent on the server before the
        // game opens.
        assertEquals("player@example.com", user.get("email").getAsString());
        assertTrue(user.get("webGameConsentAccepted").getAsBoolean());
        // The web view loads its page after the screen appears, so the last loaded URL is waited
        // for.
        RunningApp.waitFor(() -> shadowOf(game.getBinding().webView).getLastLoadedUrl() != null);
        assertEquals(app.server().url() + "images/web-quiz.png", shadowOf(game.getBinding().webView).getLastLoadedUrl());

        app.tap(R.id.webGameBackButton);
        app.waitForScreen(GameListContent.class);
        // Leaving the game reports the play exactly once.
        assertEquals(1, app.server().requestCount("PATCH api/v1/games/play"));
        assertTrue(app.showsSoon("Play again in 1439 min"));
    }

    @Test
    public void aUserWithEmailOnlySharesIt() {
        app.signIn(PHONE);
        UpdateUserRequest email = new UpdateUserRequest();
        email.setEmail("known@example.com");
        // The e-mail is set on the server before the overview opens, so the terms screen shows the
        // share variant with no input field.
        ApiClient.INSTANCE.getRestService().updateUser(PrefsManager.INSTANCE.getAuthToken(), email).blockingFirst();
        openOverview(app);
        tapRow(app, "Web quiz");
        GameRulesContent terms = app.waitForScreen(GameRulesContent.class);

        assertTrue(app.showsSoon("Share your e-mail with the web game"));
        assertFalse(terms.getView().findViewById(R.id.webGameTermsEmailEditText).isShown());
        app.tap("Share and play");
        GameFlagContent game = app.waitForScreen(GameFlagContent.class);
        assertEquals("known@example.com", app.server().userState(PHONE).get("email").getAsString());

        // the system back leaves as the game's back button does: the play is reported
        RunningApp.waitFor(() -> shadowOf(game.getBinding().webView).getLastLoadedUrl() != null);
        app.activity().getOnBackPressedDispatcher().onBackPressed();
        app.waitForScreen(GameListContent.class);
        assertEquals(1, app.server().requestCount("PATCH api/v1/games/play"));
    }
}

/*
 * Tests the games overview, opened from home's games container, and exports two helpers used by
 * the other game tests. openOverview signs in with a fixed number, and tapRow scrolls the list to
 * a titled row and taps it. The tests check that each kind of row opens its own screen and that
 * its back button returns. They also check that opening the overview lowers the server's badge
 * count, and that a game already played shows its wait and is refused.
 */
package gamelist;

import static org.junit.Assert.assertEquals;
import dk.daldevia.normal.R;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.welvinor.WelviNorOverviewContent;

import com.bluelinelabs.conductor.Controller;

import dk.daldevia.normal.RunningApp;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.GetFrontpageResponse;

import gamedetail.GameDetailContent;
import gameinfo.GameInfoContent;
import gamerules.GameRulesContent;
import gamestart.GameStartContent;
import gametime.GameTimeContent;

import home.HomeContent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The games overview, entered by home's games container. */
@RunWith(RobolectricTestRunner.class)
public class GameListContentTest {
    @Rule
    public final RunningApp app = new RunningApp();

    /** Opens the overview as a signed-in user and waits for its rows. */
    public static GameListContent openOverview(RunningApp app) {
        // Every caller is signed in as this one number, so server state for it is shared by the
        // tests that use this helper.
        app.signIn("+4511223344");
        app.start();
        app.tap(R.id.gamesContainer);
        GameListContent overview = app.waitForScreen(GameListContent.class);
        // Used only as a wait for the first row. The answer it returns is ignored.
        app.showsSoon("Scratch and win");
        return overview;
    }

    /** Taps the overview's row that shows the given title. */
    public static void tapRow(RunningApp app, String title) {
        // Only works while the overview is the top screen.
        RecyclerView list = ((GameListContent) app.top()).getBinding().overviewList;
        // Waits for more than one row, so the list is filled before the search starts.
        RunningApp.waitFor(() -> list.getAdapter().getItemCount() > 1);
        // Scrolls one position at a time until the title shows or every position has been tried,
        // since rows off screen have no view to find.
        for (int i = 0; !app.shows(title) && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            RunningApp.idle();
        }
        assertTrue("no row " + title, app.showsSoon(title));
        View view = RunningApp.find(app.activity().getWindow().getDecorView(), title);
        // Climbs from the text view up to the row view whose parent is the RecyclerView, so the
        // tap lands on the whole row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        RunningApp.tap(view);
    }

    @Test
    public void eachRowOpensTheScreenOfItsKindOfGameAndItsBackButtonReturns() {
        openOverview(app);
        app.assertReadable();
        // Each entry holds a row title, the screen it must open and that screen's back button id.
        Object[][] rows = {{"Scratch and win", GameDetailContent.class, R.id.scratchGameBackButton},
                {"Shout it out", GameStartContent.class, R.id.yellingGameBackButton},
                {"Web quiz", GameRulesContent.class, R.id.webGameTermsBackButton},
                {"Win your receipt", GameTimeContent.class, R.id.winReceiptBackButton},
                {"Find the QR code", GameInfoContent.class, R.id.qrCodeGameBackButton},
                {"Catch the products", WelviNorOverviewContent.class, R.id.welviNorOverviewBack}};
        for (Object[] row : rows) {
            tapRow(app, (String) row[0]);
            // The class in the table is cast unchecked to the type waitForScreen takes.
            app.waitForScreen((Class<Controller>) row[1]);
            app.tap((int) row[2]);
            // After each back tap the overview must be on top again before the next row is tried.
            app.waitForScreen(GameListContent.class);
        }
        app.tap(R.id.gameOverviewBackButton);
        app.waitForScreen(HomeContent.class);
    }

    @Test
    public void openingTheOverviewClearsTheGamesBadge() {
        app.signIn("+4511223344");
        String token = PrefsManager.INSTANCE.getAuthToken();
        // The badge and playable counts are read from the server before the overview opens, for
        // this user and country "dk".
        GetFrontpageResponse before = ApiClient.INSTANCE.getRestService().getFrontPage(token, "dk").blockingFirst();
        assertTrue(before.getPlayableGamesCount() > 0);

        openOverview(app);

        // Opening the overview lowers the badge by the number of playable games. A badge of 5 with
        // 2 playable, for example, ends at 3. The update is not immediate, so it is polled.
        RunningApp.waitFor(() -> badge(token) == before.getBadgeCount() - before.getPlayableGamesCount());
        assertEquals(before.getBadgeCount() - before.getPlayableGamesCount(), badge(token));
    }

    private static int badge(String token) {
        return ApiClient.INSTANCE.getRestService().getFrontPage(token, "dk").blockingFirst().getBadgeCount();
    }

    @Test
    public void aPlayedGameShowsItsWaitAndIsRefused() {
        openOverview(app);
        tapRow(app, "Scratch and win");
        // Popping the detail screen straight away still counts as a play, since the row then shows
        // its wait.
        app.router().popController(app.waitForScreen(GameDetailContent.class));
        app.waitForScreen(GameListContent.class);

        assertTrue(app.showsSoon("Play again in 1439 min"));
        tapRow(app, "Scratch and win");
        assertTrue(app.showsSoon("You have played this game. Try again later."));
        // A refused tap leaves the overview on top.
        assertEquals(GameListContent.class, app.top().getClass());
    }
}

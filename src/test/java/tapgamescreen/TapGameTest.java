/*
 * Plays the tap game twice from the games overview and checks the highscores, the name dialog, the
 * voucher and the reward. play() taps the intro, then runs GAME_SECONDS steps. In each step it
 * taps every child of the game area whose content description is one of the given kinds, then
 * advances the main looper one second. The first run taps products and vouchers, gives a name and
 * opens the reward. The second taps only bonus targets and ends without a name dialog.
 */
package tapgamescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import gamelist.GameListContent;
import gamelist.GameListContentTest;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.welvinor.WelviNorOverviewContent;
import dk.daldevia.normal.R;
import dk.daldevia.normal.RunningApp;
import gameended.GameEndedContent;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import reward.RewardContent;

/** The tap game from the games overview: its highscores, two runs, the name, the voucher and the reward. */
@RunWith(RobolectricTestRunner.class)
public class TapGameTest {
    private static final String PHONE = "+4512341717";

    @Rule
    public final RunningApp app = new RunningApp();

    /** Taps the intro, then each second the shown targets of the given kinds, until the time is up. */
    private void play(List<String> kinds) {
        WelviNorContent game = app.waitForScreen(WelviNorContent.class);
        app.tap(R.id.welviNorIntro);
        for (int second = 0; second < WelviNorViewModel.GAME_SECONDS; second++) {
            ViewGroup content = game.getBinding().content;
            // Walking the children from the end keeps the unvisited indices valid if a tap removes
            // a child.
            for (int i = content.getChildCount() - 1; i >= 0; i--) {
                View target = content.getChildAt(i);
                // Children without a content description are never tapped.
                if (target.getContentDescription() != null && kinds.contains(target.getContentDescription().toString())) {
                    RunningApp.tap(target);
                }
            }
            // Each one-second advance lets the game's timers run, so after GAME_SECONDS steps the
            // time is up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void twoRunsPutTheScoreOnTheHighscoresAndTheCaughtVoucherGivesTheReward() {
        app.signIn(PHONE);
        app.start();
        app.tap(R.id.gamesContainer);
        app.waitForScreen(GameListContent.class);
        GameListContentTest.tapRow(app, "Catch the products");
        app.waitForScreen(WelviNorOverviewContent.class);
        assertTrue(app.showsSoon("No scores yet. Be the first!"));
        app.assertReadable();

        app.tap(R.id.welviNorOverviewStartGame);
        play(Arrays.asList("Product", "Voucher"));
        assertTrue(app.showsSoon("Game over"));
        // an empty name is refused: the dialog stays, and only the named score reaches the server
        app.tap(R.id.gameNameDialogSaveButton);
        assertTrue(app.activity().findViewById(R.id.gameNameDialogInput).isShown());
        ((EditText) app.activity().findViewById(R.id.gameNameDialogInput)).setText("Tapper");
        app.tap(R.id.gameNameDialogSaveButton);
        app.waitForScreen(GameEndedContent.class);
        // Exactly one score PATCH reaches the server, the one made by the named save.
        assertEquals(1, app.server().requestCount("PATCH api/v1/games/score"));
        assertTrue(app.showsSoon("150 points"));
        assertTrue(app.shows("Level 4\nYou caught the voucher!"));
        app.assertReadable();
        app.tap("See your reward");
        app.waitForScreen(RewardContent.class);
        app.activity().getOnBackPressedDispatcher().onBackPressed();

        app.waitForScreen(WelviNorOverviewContent.class);
        assertTrue(app.showsSoon("Tapper"));
        assertTrue(app.shows("150 points"));
        // The highscores list the named entry at 150 points, and the user's own score shows the
        // same 150.
        assertTrue(app.shows("Your score: 150 points"));

        app.tap(R.id.welviNorOverviewStartGame);
        // Tapping only bonus targets gives 200 points at level 1.
        play(Arrays.asList("Bonus"));
        app.waitForScreen(GameEndedContent.class);
        assertTrue(app.showsSoon("200 points"));
        assertTrue(app.shows("Level 1"));
        app.tap("Close");
        app.waitForScreen(WelviNorOverviewContent.class);
        // The user's own score rises from 150 to 200 after the second run.
        assertTrue(app.showsSoon("Your score: 200 points"));
        // the second run asked no name: the highscores keep the one given before
        assertTrue(app.shows("Tapper"));
    }
}

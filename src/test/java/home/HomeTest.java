/*
 * Drives the home screen through the RunningApp rule and checks what it shows and where each part
 * leads. The helpers read home's view from the controller at index 0 of the router's backstack, so
 * they still find home's views while another screen or panel is above it. Most tests sign in
 * first. The guest test instead sets the first-time flag to false and starts without signing in.
 * Cards, achievements and review timing are set through the REST service or PrefsManager before
 * app.start(), so home loads with that state.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.network.ApiClient;
import app.network.RestService;
import dk.daldevia.normal.R;
import dk.daldevia.normal.RunningApp;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.managers.ReviewPromptManager;
import gamelist.GameListContent;
import login.LoginContent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import profile.ProfileContent;
import scan.ScanContent;
import support.AppReviewContent;
import wondialog.WonDialogContent;

/** The home screen as a user meets it: frontpage, badges, balloons, trophies, the dialogs, where each part leads. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String PHONE = "+4511223344";

    @Rule
    public final RunningApp app = new RunningApp();

    /**
     * Index 0 is the bottom of the backstack, which stays home after other controllers are pushed
     * over it.
     */
    private View home() {
        return app.router().getBackstack().get(0).controller().getView();
    }

    private String text(int id) {
        // The id must name a TextView, or the cast fails; callers pass only badge counts and
        // trophy progress.
        return ((TextView) home().findViewById(id)).getText().toString();
    }

    private void waitForBadge(int container) {
        // Badge containers show only once the counts have loaded, so counts are read after this
        // wait.
        RunningApp.waitFor(() -> home().findViewById(container).isShown());
    }

    private RestService rest() {
        return ApiClient.INSTANCE.getRestService();
    }

    @Test
    public void frontpageShowsBadgesAndBalloons() {
        app.signIn(PHONE);
        assertTrue(app.start() instanceof HomeContent);
        waitForBadge(R.id.gamesBagdeContainer);
        // eight playable games, three unread news in Denmark, one new voucher; the profile badge sums them
        assertEquals("8", text(R.id.gamesBadgeCount));
        assertEquals("3", text(R.id.newsBadgeCount));
        assertEquals("1", text(R.id.giftsBadgeCount));
        assertEquals("12", text(R.id.profileBadgeCount));
        // With a card on file the card prompt stays gone, and a signed-in user sees no lock.
        assertEquals(View.GONE, home().findViewById(R.id.homeCardTitle).getVisibility());
        assertEquals(View.GONE, home().findViewById(R.id.homeLock).getVisibility());
        assertTrue(app.showsSoon("Game lover"));
        assertTrue(app.shows("Big shopper"));
        app.assertReadable();
        // the balloons' progress is kept for the next visit to rise from
        assertEquals(1f / 3, PrefsManager.INSTANCE.getPreviousFirstBalloonProgress(), 1e-4);
        assertEquals(0.5f, PrefsManager.INSTANCE.getPreviousThirdBalloonProgress(), 1e-4);
    }

    @Test
    public void theCardPromptShowsWhileTheUserHasNoCard() {
        app.signIn(PHONE);
        String token = PrefsManager.INSTANCE.getAuthToken();
        // Deleting both cards leaves the user cardless, and that is the state that brings up the
        // prompt.
        rest().deleteCreditCard(token, "C-1").blockingFirst();
        rest().deleteCreditCard(token, "C-2").blockingFirst();
        app.start();
        RunningApp.waitFor(() -> home().findViewById(R.id.homeCardTitle).isShown());
        assertTrue(home().findViewById(R.id.homeCardBody).isShown());
        app.assertReadable();
        // the balloons' tabs stay apart from the prompt
        app.tap(R.id.fourthBalloonViewTab);
        app.tap(R.id.trophySelectedBackButton);
        // Reaching ScanContent shows that the add-card button still takes the tap after the trophy
        // panel is opened and closed.
        app.tap(R.id.homeAddBankCard);
        assertTrue(app.top() instanceof ScanContent);
    }

    @Test
    public void containersLeadToTheirScreens() {
        app.signIn(PHONE);
        app.start();
        app.tap(R.id.gamesContainer);
        assertTrue(app.top() instanceof GameListContent);
        // Popping returns to home so that the profile button can be tapped next.
        app.router().popCurrentController();
        app.tap(R.id.homeProfileButton);
        assertTrue(app.top() instanceof ProfileContent);
    }

    @Test
    public void aUserWhoSkippedSignUpMeetsTheLock() {
        // With the flag false and no sign-in, start still lands on home, now as a guest.
        PrefsManager.INSTANCE.setFirstTime(false);
        assertTrue(app.start() instanceof HomeContent);
        assertTrue(home().findViewById(R.id.homeLock).isShown());
        // a guest's frontpage counts nothing new: no badges
        RunningApp.waitFor(() -> text(R.id.gamesBadgeCount).equals("0"));
        assertEquals(View.GONE, home().findViewById(R.id.gamesBagdeContainer).getVisibility());
        assertEquals(View.GONE, home().findViewById(R.id.profileBagdeContainer).getVisibility());
        app.assertReadable();
        // the lock lies over the containers: a touch anywhere leads to the log-in
        app.tap(R.id.homeLock);
        assertTrue(app.top() instanceof LoginContent);
    }

    @Test
    public void aBalloonOpensItsTrophy() {
        app.signIn(PHONE);
        app.start();
        app.tap(R.id.firstBalloonViewTab);
        assertTrue(app.showsSoon("Play three games"));
        // Progress is read through home's view, because the trophy panel belongs to home rather
        // than to a pushed screen.
        assertEquals("1/3", text(R.id.trophySelectedProgress));
        assertTrue(app.showsSoon("Play the scratch game"));
        // Readability is checked only for the trophy panel, not for the whole home view.
        app.assertReadable(home().findViewById(R.id.trophySelectedContainer));
        app.tap(R.id.trophySelectedBackButton);
        // Back hides the panel without leaving home.
        assertEquals(View.GONE, home().findViewById(R.id.trophySelectedContainer).getVisibility());

        // a trophy not active yet shows locked
        app.tap(R.id.secondBalloonViewTab);
        assertTrue(app.showsSoon(app.activity().getString(R.string.trophy_locked_body)));
        app.tap(R.id.trophySelectedBackButton);

        // the overview leads to where the trophy is earned: games for a game trophy
        app.tap(R.id.firstBalloonViewTab);
        app.tap(R.id.trophySelectedOverviewButton);
        app.waitForScreen(GameListContent.class);
    }

    @Test
    public void aWonTrophyShowsItsDialogOnce() {
        app.signIn(PHONE);
        String token = PrefsManager.INSTANCE.getAuthToken();
        // Completing achievement 532 on the server before start gives home a won trophy to
        // announce when it loads.
        rest().completeAchievement(token, "532").blockingAwait();
        app.start();
        app.waitForScreen(WonDialogContent.class);
        assertTrue(app.showsSoon("Explorer trophy"));
        app.tap(R.id.trophyAchievedDialogButtonBackground);
        app.waitForScreen(HomeContent.class);
        // After the dialog is dismissed, the third trophy's won-dialog field is null on the
        // server, so the dialog does not come back.
        assertNull(rest().getTrophies(token).blockingFirst().get(2).getWonDialog());
    }

    @Test
    public void reviewPromptShowsWhenTheManagerSaysAndSkipOrRateMarkIt() {
        app.signIn(PHONE);
        // markPromptAnswered runs before start, and home then shows the review prompt.
        ReviewPromptManager.INSTANCE.markPromptAnswered();
        app.start();
        app.waitForScreen(AppReviewContent.class);
        app.tap(R.id.appReviewDialogSkipButton);
        app.waitForScreen(HomeContent.class);
        assertTrue(PrefsManager.INSTANCE.isGameWon());

        // more than thirty days later it shows again; rating opens the store page
        PrefsManager.INSTANCE.setLastReviewDialogSeen(System.currentTimeMillis() - 31L * 24 * 3600_000L);
        // Leaving for the games list and coming back returns to home, which is where the prompt is
        // checked again.
        app.tap(R.id.gamesContainer);
        app.router().handleBack();
        app.waitForScreen(AppReviewContent.class);
        app.tap(R.id.appReviewDialogRateButton);
        assertTrue(PrefsManager.INSTANCE.isReviewGiven());
        Intent store = shadowOf(app.activity()).getNextStartedActivity();
        // The store intent's data ends with "id=" followed by the app's own package name.
        assertTrue(store.getData().toString().endsWith("id=" + app.activity().getPackageName()));
    }
}

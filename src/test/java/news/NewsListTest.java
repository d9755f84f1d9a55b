/*
 * Reaches the news list from home's news container and checks the list, one item, its link, back
 * handling and home's news badge. unreadNews() asks the REST service for the frontpage directly.
 * This lets the tests watch the server's unread count fall after the list opens, apart from what
 * the UI shows. Each test signs in with its own phone number.
 */
package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.network.ApiClient;
import controllerhost.ControllerContent;
import dk.daldevia.normal.R;
import dk.daldevia.normal.RunningApp;
import dk.daldevia.normal.managers.PrefsManager;
import home.HomeContent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The news list, reached as home's news container reaches it, and one news item read. */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {
    @Rule
    public final RunningApp app = new RunningApp();

    private int unreadNews() {
        // The stored token and an empty string are passed, and the call blocks for the first
        // emitted frontpage.
        return ApiClient.INSTANCE.getRestService().getFrontPage(PrefsManager.INSTANCE.getAuthToken(), "")
                .blockingFirst().getUnreadNewsCount();
    }

    @Test
    public void readsTheNewsAndOpensALink() {
        app.signIn("+4511110001");
        app.start();
        // The count is three before the list opens, and opening the list is what takes it to zero.
        assertEquals(3, unreadNews());
        app.tap(R.id.newsContainer);
        assertTrue(app.showsSoon("Win a gift card"));
        assertTrue(app.shows("New store in Aarhus"));
        app.assertReadable();
        // The items are marked read after the list shows, so zero is waited for before it is
        // asserted.
        RunningApp.waitFor(() -> unreadNews() == 0);
        assertEquals(0, unreadNews());

        app.tap("New store in Aarhus");
        app.waitForScreen(NewsDetailFragment.class);
        app.assertReadable();
        app.tap(R.id.newsLink);
        Intent browser = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The link starts an ACTION_VIEW intent that carries the item's URL as its data string.
        assertEquals("https://retail.example/aarhus", browser.getDataString());
    }

    @Test
    public void backClosesTheHostedListWithItsHost() {
        app.signIn("+4511110002");
        app.start();
        app.tap(R.id.newsContainer);
        // The list is hosted in a ControllerContent, and a single back press closes the host and
        // the list together.
        app.waitForScreen(ControllerContent.class);
        app.activity().getOnBackPressedDispatcher().onBackPressed();
        app.waitForScreen(HomeContent.class);
        assertFalse(app.shows("Win a gift card"));
    }

    @Test
    public void homeDropsTheNewsBadgeOnceTheListCloses() {
        app.signIn("+4511110003");
        app.start();
        HomeContent home = app.waitForScreen(HomeContent.class);
        // The badge shows before the list opens because three items are unread.
        RunningApp.waitFor(() -> home.getView().findViewById(R.id.newsBadgeContainer).isShown());
        assertTrue(home.getView().findViewById(R.id.newsBadgeContainer).isShown());
        app.tap(R.id.newsContainer);
        assertTrue(app.showsSoon("Win a gift card"));
        RunningApp.waitFor(() -> unreadNews() == 0);
        app.activity().getOnBackPressedDispatcher().onBackPressed();
        app.waitForScreen(HomeContent.class);
        // home is the object captured before the list opened. Its badge is checked again after the
        // server count reached zero and back returned to home.
        RunningApp.waitFor(() -> !home.getView().findViewById(R.id.newsBadgeContainer).isShown());
        assertFalse(home.getView().findViewById(R.id.newsBadgeContainer).isShown());
    }
}

/*
 * Opens the win-receipt game from the games overview and checks it for a user with cards and a
 * user without. open() is shared by both tests: it taps the row, waits for the game screen and
 * checks its intro text before returning the screen. The first test does no setup of its own. The
 * second signs in, deletes both cards through the REST service, and records every navigation
 * destination emitted while the screen is opened and tapped.
 */
package gametime;

import static gamelist.GameListContentTest.openOverview;
import static gamelist.GameListContentTest.tapRow;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.navigation.NavigationSink;
import app.navigation.destination.Destination;
import app.network.ApiClient;

import dk.daldevia.normal.RunningApp;
import dk.daldevia.normal.managers.PrefsManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The win-receipt game from the games overview, for a user with payment cards and one without. */
@RunWith(RobolectricTestRunner.class)
public class GameTimeContentTest {
    @Rule
    public final RunningApp app = new RunningApp();

    /**
     * The screen is waited for before the intro text is checked, so the check never runs against
     * the overview.
     */
    private GameTimeContent open() {
        openOverview(app);
        tapRow(app, "Win your receipt");
        GameTimeContent screen = app.waitForScreen(GameTimeContent.class);
        assertTrue(app.showsSoon("Pay with a registered card and win your receipt back."));
        return screen;
    }

    @Test
    public void aUserWithACardSeesTheGameAndItsPeriods() {
        GameTimeContent screen = open();

        assertTrue(app.shows("Draw periods"));
        // The draw periods fill in after the screen appears, so the count of three rows is waited
        // for rather than asserted at once.
        RunningApp.waitFor(() -> screen.getBinding().list.getChildCount() == 3);
        assertFalse(screen.getBinding().addCardText.isShown());
    }

    @Test
    public void aUserWithoutACardIsOfferedTheCardScreens() {
        app.signIn("+4511223344");
        String token = PrefsManager.INSTANCE.getAuthToken();
        // With both cards gone before open() runs, the screen is built for a user with no card.
        ApiClient.INSTANCE.getRestService().deleteCreditCard(token, "C-1").blockingFirst();
        ApiClient.INSTANCE.getRestService().deleteCreditCard(token, "C-2").blockingFirst();
        List<Destination> sent = new ArrayList<>();
        // Subscribing before open() captures the destinations emitted while opening as well as the
        // one from the tap. Disposing before the assertion stops later emissions from changing the
        // list.
        io.reactivex.rxjava3.disposables.Disposable listening = NavigationSink.INSTANCE.getDestinations().subscribe(sent::add);
        open();
        app.assertReadable();

        app.tap("Add a payment card to take part");

        listening.dispose();
        // Only the last destination is checked, since the ones emitted while opening also land in
        // the list.
        assertTrue(sent.get(sent.size() - 1) instanceof Destination.CreditCardDestination);
    }
}

package creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.navigation.NavigationSink;
import app.navigation.destination.Destination;
import com.selvania.cardscanner.CardScannerActivity;
import dk.daldevia.normal.R;
import dk.daldevia.normal.RunningApp;
import dk.daldevia.normal.managers.PrefsManager;
import home.PrefsContent;
import io.card.payment.CreditCard;
import java.io.IOException;
import manualcard.ManualCardFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import retailserver.CardService;
import scan.ScanContent;

/** Payment cards: listed, added in the card service's frame (typed, scanned, with 3-D Secure, a BankAxept account), deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CardServiceBrowser.class, ShadowRootBeer.class})
public class PaymentCardsTest {
    private static final String PHONE = "+4512121212";

    @Rule
    public final RunningApp app = new RunningApp();
    private CardService cards;

    @Before
    public void startCardService() throws IOException {
        cards = CardService.start(app.server(), CardEnvironment.PROVIDER, CardEnvironment.SECRET);
        System.setProperty("card.service.url", cards.url());
        ShadowRootBeer.rooted = false;
        CardServiceBrowser.current = null;
        app.signIn(PHONE);
        PrefsManager.INSTANCE.setSelvaniaId(app.server().userState(PHONE).get("selvaniaId").getAsString());
        app.start();
    }

    @After
    public void stopCardService() {
        System.clearProperty("card.service.url");
        cards.stop();
    }

    /** The profile's payment card row. */
    private void openCards() {
        NavigationSink.INSTANCE.navigate(new Destination.CreditCardDestination(false, null));
        RunningApp.idle();
        app.waitForScreen(CreditCardContent.class);
    }

    /** Taps a row, as a finger on its text would: the nearest clickable view around the text. */
    private void tapRow(String text) {
        assertTrue("nothing shows " + text, app.showsSoon(text));
        View view = RunningApp.find(app.activity().getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        RunningApp.idle();
    }

    private int cardCount() {
        return app.server().userState(PHONE).get("creditCardCount").getAsInt();
    }

    private CardServiceBrowser typeInForm() {
        tapRow("Add a payment card");
        app.waitForScreen(ScanContent.class);
        app.tap("Type in the card number");
        app.waitForScreen(ManualCardFragment.class);
        return CardServiceBrowser.page();
    }

    @Test
    public void cardIsTypedInListedAndDeleted() {
        openCards();
        assertTrue(app.showsSoon("**** **** **** 1234"));
        CardServiceBrowser form = typeInForm();
        form.type("CardNumber", "4111111111111111");
        form.type("ExpMonth", "12");
        form.type("ExpYear", "29");
        form.type("Cvc", "123");
        form.submit();
        app.waitForScreen(CreditCardContent.class);
        assertTrue(app.showsSoon("**** **** **** 1111"));
        assertEquals(3, cardCount());

        View number = RunningApp.find(app.activity().getWindow().getDecorView(), "**** **** **** 1111");
        ((View) number.getParent()).findViewById(R.id.creditCardDelete).performClick();
        RunningApp.waitFor(() -> !app.shows("**** **** **** 1111"));
        assertEquals(2, cardCount());
        assertTrue(app.shows("**** **** **** 1234"));
    }
}

/*
 * End-to-end tests of the payment card screens against a fake card service that each test starts
 * on the app's test server. The app finds that service through the card.service.url system
 * property, which some tests later point at a different service. CardServiceBrowser fetches the
 * card frames and drives them, and results are checked both on screen and in the card count the
 * server keeps for the user. Judging by the counts, a signed-in user starts with two cards, ending
 * in 1234 and 5678.
 */
package creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.network.ApiClient;
import app.network.RestService;
import com.selvania.cardscanner.CardScannerActivity;
import com.selvania.cardscanner.InstanceIdProvider;
import com.sun.net.httpserver.HttpServer;
import dk.daldevia.normal.R;
import dk.daldevia.normal.RunningApp;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.CreditCardResponse;
import home.HomeContent;
import io.card.payment.CreditCard;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import manualcard.ManualCardFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import retailserver.CardService;
import scan.ScanContent;

/** Payment cards: listed, added in the card service's frame (typed, scanned, with 3-D Secure, a BankAxept account), deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CardServiceBrowser.class, ShadowRootBeer.class})
public class PaymentCardsTest {
    // Used both to sign in and to read the user's state on the server.
    private static final String PHONE = "+4512121212";

    @Rule
    public final RunningApp app = new RunningApp();
    private CardService cards;

    @Before
    public void startCardService() throws IOException {
        // The service is given the provider and secret the app signs frame URLs with; a service
        // started with another secret refuses them.
        cards = CardService.start(app.server(), CardEnvironment.PROVIDER, CardEnvironment.SECRET);
        System.setProperty("card.service.url", cards.url());
        // Both are statics shared across tests, so each test starts unrooted and with no browser
        // left from an earlier test.
        ShadowRootBeer.rooted = false;
        CardServiceBrowser.current = null;
        app.signIn(PHONE);
    }

    @After
    public void stopCardService() {
        // Cleared so the next test does not reach a stopped service.
        System.clearProperty("card.service.url");
        cards.stop();
    }

    /** From home: the profile, then its payment card row. */
    private void openCards() {
        app.start();
        app.tap(R.id.homeProfileButton);
        app.tap(R.id.profileMenuCreditCard);
        RunningApp.idle();
        // Waits for the card list to show, not just for the taps to finish.
        app.waitForScreen(CreditCardContent.class);
    }

    /** Taps a row, as a finger on its text would: the nearest clickable view around the text. */
    private void tapRow(String text) {
        // showsSoon waits for the text, which find would not do.
        assertTrue("nothing shows " + text, app.showsSoon(text));
        View view = RunningApp.find(app.activity().getWindow().getDecorView(), text);
        // The text is usually a child of its row, so the search climbs parents until it reaches
        // the clickable row.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        RunningApp.tap(view);
    }

    private int cardCount() {
        // Read from the server, so it checks what was stored, not what the list shows.
        return app.server().userState(PHONE).get("creditCardCount").getAsInt();
    }

    private CardServiceBrowser typeInForm() {
        tapRow("Add a payment card");
        app.waitForScreen(ScanContent.class);
        app.tap("Type in the card number");
        app.waitForScreen(ManualCardFragment.class);
        // Returns once the frame loaded for the typed form has its page.
        return CardServiceBrowser.page();
    }

    @Test
    public void cardIsTypedInListedAndDeleted() {
        openCards();
        assertTrue(app.showsSoon("**** **** **** 1234"));
        app.assertReadable();
        CardServiceBrowser form = typeInForm();
        app.assertReadable();
        form.type("CardNumber", "4111111111111111");
        form.type("ExpMonth", "12");
        form.type("ExpYear", "29");
        form.type("Cvc", "123");
        // The post goes to the fake service, which adds the card, so the count rises from 2 to 3.
        form.submit();
        app.waitForScreen(CreditCardContent.class);
        assertTrue(app.showsSoon("**** **** **** 1111"));
        assertEquals(3, cardCount());

        View number = RunningApp.find(app.activity().getWindow().getDecorView(), "**** **** **** 1111");
        // The delete button is looked up in the row that holds the number, so only that card is
        // deleted.
        RunningApp.tap(((View) number.getParent()).findViewById(R.id.creditCardDelete));
        RunningApp.waitFor(() -> !app.shows("**** **** **** 1111"));
        assertEquals(2, cardCount());
        assertTrue(app.shows("**** **** **** 1234"));
    }

    @Test
    public void scanFromHomesCardPromptFillsTheFormAndListsTheCard() {
        // A user with no card: home prompts for one.
        RestService rest = ApiClient.INSTANCE.getRestService();
        // Every card is deleted through the REST API first, so the count below is 1, not 3.
        for (CreditCardResponse card : rest.getCreditCards(PrefsManager.INSTANCE.getAuthToken()).blockingFirst()) {
            rest.deleteCreditCard(PrefsManager.INSTANCE.getAuthToken(), card.getId()).blockingFirst();
        }
        app.start();
        app.tap(R.id.homeAddBankCard);
        app.waitForScreen(ScanContent.class);
        app.assertReadable();
        app.tap(R.id.addCardScanButton);
        // The scan button starts the scanner for a result, and the test runs that activity itself.
        ShadowActivity.IntentForResult scan = shadowOf(app.activity()).getNextStartedActivityForResult();
        assertEquals(CardScannerActivity.class.getName(), scan.intent.getComponent().getClassName());

        CardScannerActivity scanner = app.launch(CardScannerActivity.class, scan.intent);
        Intent cardIo = shadowOf(scanner).getNextStartedActivity();
        // Fakes the card.io scan result: card number 4111111111111111 with expiry month 11 and
        // year 2030.
        shadowOf(scanner).receiveResult(cardIo, android.app.Activity.RESULT_OK,
                new Intent().putExtra("io.card.payment.scanResult", new CreditCard("4111111111111111", 11, 2030, null, null, null)));
        assertTrue(scanner.isFinishing());
        // Passes the scanner's result code back to the app's activity, as the system would.
        shadowOf(app.activity()).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), null);
        app.waitForScreen(ManualCardFragment.class);
        assertTrue(app.showsSoon("Check your scanned card"));

        CardServiceBrowser form = CardServiceBrowser.page();
        // The frame is filled through javascript: setters after its page loads, so this waits for
        // the number to arrive.
        RunningApp.waitFor(() -> "4111111111111111".equals(form.field("CardNumber")));
        assertEquals("4111111111111111", form.field("CardNumber"));
        assertEquals("11", form.field("ExpMonth"));
        // A year of 2030 goes into the form as its last two digits, 30.
        assertEquals("30", form.field("ExpYear"));
        form.type("Cvc", "321");
        form.submit();
        app.waitForScreen(CreditCardContent.class);
        assertTrue(app.showsSoon("Your card is added."));
        assertTrue(app.showsSoon("**** **** **** 1111"));
        assertEquals(1, cardCount());
        app.activity().onBackPressed();
        assertTrue(app.top() instanceof HomeContent);
    }

    @Test
    public void cancelAndABadSignatureShowAMessageAndGoBack() throws IOException {
        openCards();
        typeInForm().follow("Cancel");
        assertTrue(app.showsSoon("Adding the card was cancelled"));
        app.waitForScreen(CreditCardContent.class);

        // The card service no longer takes the app's secret: the frame URL's signature is refused.
        CardService rotated = CardService.start(app.server(), CardEnvironment.PROVIDER, "rotated-secret");
        System.setProperty("card.service.url", rotated.url());
        try {
            // Cleared so page() waits for the refused page and not the one from the cancel.
            CardServiceBrowser.current = null;
            tapRow("Add a payment card");
            app.tap("Type in the card number");
            assertTrue(app.showsSoon("The card form could not be loaded"));
            assertTrue(CardServiceBrowser.page().html().contains("Bad signature"));
            app.waitForScreen(CreditCardContent.class);
        } finally {
            rotated.stop();
        }
        // Neither path added a card.
        assertEquals(2, cardCount());
    }

    @Test
    public void aRootedDeviceAddsNoCard() {
        // The shadow reports a rooted device, so the app shows a message and never reaches the
        // card form.
        ShadowRootBeer.rooted = true;
        openCards();
        tapRow("Add a payment card");
        app.tap("Type in the card number");
        assertTrue(app.showsSoon("Cards cannot be added on a rooted device"));
        app.waitForScreen(CreditCardContent.class);
    }

    @Test
    public void bankAxeptAccountIsAddedToACard() {
        openCards();
        tapRow("**** **** **** 5678");
        assertTrue(app.showsSoon("Add BankAxept?"));
        app.tap("Yes");
        app.waitForScreen(accountnumber.AccountNumberFragment.class);
        CardServiceBrowser form = CardServiceBrowser.page();
        // The account frame is the same service asked for a different form through type=accountno.
        assertTrue(form.url().contains("type=accountno"));
        form.type("AccountNo", "12345678901");
        form.submit();
        app.waitForScreen(CreditCardContent.class);
        // The 11-digit account number 12345678901 is shown grouped 4, 2 and 5.
        assertTrue(app.showsSoon("BankAxept 1234 56 78901"));
    }

    @Test
    public void aMastercardIsAddedAfterThreeDSecure() {
        openCards();
        CardServiceBrowser form = typeInForm();
        form.type("CardNumber", "5555555555554444");
        form.type("ExpMonth", "01");
        form.type("ExpYear", "31");
        form.type("Cvc", "999");
        form.submit();
        // Uses current rather than form because the 3-D Secure page may come in through a later
        // loadUrl, and it waits for that page's URL.
        RunningApp.waitFor(() -> CardServiceBrowser.current.url().contains("/cards/3ds/page"));
        CardServiceBrowser.current.follow("Approve");
        app.waitForScreen(CreditCardContent.class);
        assertTrue(app.showsSoon("**** **** **** 4444"));
        assertEquals(3, cardCount());

        form = typeInForm();
        form.type("CardNumber", "5105105105105100");
        form.type("ExpMonth", "02");
        form.type("ExpYear", "32");
        form.type("Cvc", "111");
        form.submit();
        RunningApp.waitFor(() -> CardServiceBrowser.current.url().contains("/cards/3ds/page"));
        // Rejecting cancels the add, so the count stays at 3 from the approved card.
        CardServiceBrowser.current.follow("Reject");
        assertTrue(app.showsSoon("Adding the card was cancelled"));
        app.waitForScreen(CreditCardContent.class);
        assertEquals(3, cardCount());
    }

    @Test
    public void aThreeDSecureServiceErrorWithoutABodyShowsAMessageAndGoesBack() throws IOException {
        // A server on a free local port that answers every request with 500 and no body (a length
        // of -1).
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            openCards();
            CardServiceBrowser form = typeInForm();
            // The 3-D Secure step, made after the form, asks this service.
            System.setProperty("card.service.url", "http://127.0.0.1:" + failing.getAddress().getPort());
            form.type("CardNumber", "5555555555554444");
            form.type("ExpMonth", "01");
            form.type("ExpYear", "31");
            form.type("Cvc", "999");
            form.submit();
            assertTrue(app.showsSoon("The card form could not be loaded"));
            app.waitForScreen(CreditCardContent.class);
        } finally {
            failing.stop(0);
        }
        // The failed step added no card.
        assertEquals(2, cardCount());
    }

    @Test
    public void emailAndPhoneLinksWithoutAnAppKeepTheFrames() {
        // With this set, Robolectric makes startActivity throw when no activity resolves the
        // intent, so the mailto: and tel: links find no app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        openCards();
        CardServiceBrowser form = typeInForm();
        form.tapLink("mailto:cards@retail.example");
        // The frame screen stays on top after the link finds no app.
        assertEquals(ManualCardFragment.class, app.top().getClass());
        form.follow("Cancel");
        app.waitForScreen(CreditCardContent.class);
        tapRow("**** **** **** 5678");
        app.tap("Yes");
        app.waitForScreen(accountnumber.AccountNumberFragment.class);
        CardServiceBrowser.page().tapLink("tel:+4533000101");
        assertEquals(accountnumber.AccountNumberFragment.class, app.top().getClass());
    }

    @Test
    public void theDeviceIdSentToTheCardServiceStaysAfterARestart() throws ReflectiveOperationException {
        // The provider's singleton is cleared through reflection so it is built again, as in a new
        // process.
        Field provider = InstanceIdProvider.class.getDeclaredField("INSTANCE");
        provider.setAccessible(true);
        provider.set(null, null);
        openCards();
        CardServiceBrowser form = typeInForm();
        // The device id travels to the card service as the deviceid query parameter of the frame
        // URL.
        String deviceId = Uri.parse(form.url()).getQueryParameter("deviceid");
        form.follow("Cancel");
        app.waitForScreen(CreditCardContent.class);

        // A new process makes the provider anew.
        provider.set(null, null);
        CardServiceBrowser.current = null;
        // The id must match after the provider is rebuilt, so it has to come from something that
        // outlives the provider object.
        assertEquals(deviceId, Uri.parse(typeInForm().url()).getQueryParameter("deviceid"));
    }
}

/*
 * Tests the "Pretty" wrappers and helpers that turn server responses into display values: credit
 * card grouping and fallbacks, date formats chosen by the stored language, https link rewriting,
 * and which preferences PrefsManager.reset clears. Several of these read the PrefsManager
 * singleton, so setUp initialises it before each test, and language or token values stay stored
 * between tests.
 */
package dk.daldevia.normal.model;

import dk.daldevia.normal.managers.PrefsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: no app start needed
public class PrettyRulesTest {

    @Before
    public void setUp() {
        // DateFormat reads the chosen language, and the last test writes preferences, so the
        // singleton must be bound to the test application first.
        PrefsManager.INSTANCE.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void creditCardPrettyGroupsNumbersAndFallsBack() {
        CreditCardPretty card = new CreditCardPretty(new CreditCardResponse("c1", "4571123456789012", CreditCardType.MASTERCARD, 5, 2027, "2023-02-01", false, "1234567890", null));
        // A 16-digit card number is grouped into four blocks of four.
        assertEquals("4571 1234 5678 9012", card.getCardNumber());
        // A 10-digit account number is split 4-2-4: "1234567890" becomes "1234 56 7890".
        assertEquals("1234 56 7890", card.getAccountNo());
        // The response gives no account type, and the wrapper falls back to AXEPT.
        assertEquals(CreditCardType.AXEPT, card.getAccountNoTypeId());
        Calendar created = Calendar.getInstance();
        created.setTime(card.getCreated());
        assertEquals(2023, created.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, created.get(Calendar.MONTH));

        // No type, no account number, an unreadable date: VISA_DANKORT, null and the current time.
        long before = System.currentTimeMillis();
        // Here the card type is null while the account type is AXEPT, and the date "soon" cannot
        // be parsed.
        CreditCardPretty bare = new CreditCardPretty(new CreditCardResponse("c2", "123", null, 1, 2026, "soon", true, null, CreditCardType.AXEPT));
        assertEquals("123", bare.getCardNumber());
        assertEquals(CreditCardType.VISA_DANKORT, bare.getCardTypeId());
        assertNull(bare.getAccountNo());
        // The fallback date is taken when the wrapper is built, so it is no earlier than the time
        // read just before.
        assertTrue(bare.getCreated().getTime() >= before);

        try {
            // A 5-digit account number, "12345", is expected to throw
            // StringIndexOutOfBoundsException while the wrapper is being built.
            new CreditCardPretty(new CreditCardResponse("c3", "1", null, 1, 2026, "2023-02-01", false, "12345", null));
            fail("an account number shorter than 6 cannot be split");
        } catch (StringIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void dateFormatFollowsTheChosenLanguage() {
        Calendar time = Calendar.getInstance();
        time.clear();
        // The instant used is 7 May 2024 at 14:30, with seconds cleared.
        time.set(2024, Calendar.MAY, 7, 14, 30);
        Date date = time.getTime();
        DateFormat format = new DateFormat();

        // With "pt" the birthday pattern is the Portuguese one, and voucher dates read "07-05-2024
        // às 14:30".
        PrefsManager.INSTANCE.setLanguage("pt");
        assertEquals(DateFormat.birthdayFormattingPortugal, format.getBirthdayPattern());
        assertEquals("07-05-2024 às 14:30", format.formatVoucherDate(date));

        // With "fi", any language other than "pt" falls to the general birthday pattern, and
        // voucher times use "kl." with dotted hours and minutes.
        PrefsManager.INSTANCE.setLanguage("fi");
        assertEquals(DateFormat.birthDayFormatting, format.getBirthdayPattern());
        assertEquals("07-05-2024 kl.14.30", format.formatVoucherDate(date));
        // A null date gives an empty string, not an exception.
        assertEquals("", format.formatVoucherDate(null));
        assertEquals("07-05-2024 kl.14.30", format.formatVoucherReceivedDate(date));
    }

    @Test
    public void newsLinksGetAnHttpsScheme() {
        String[][] links = {{"http://news.example/a", "https://news.example/a"}, {"news.example/b", "https://news.example/b"},
                {"https://news.example/c", "https://news.example/c"}, {"", ""}};
        for (String[] link : links) {
            NewsResponse news = new NewsResponse(1, new Date(), "Title", "", "", link[0], false, new Image("", ""));
            assertEquals(link[1], new NewsPretty(news).getLink());
        }
        // A null link stays null and gets no scheme added.
        assertNull(new NewsPretty(new NewsResponse(2, new Date(), "Title", "", "", null, false, new Image("", ""))).getLink());
    }

    @Test
    public void resetForgetsTheSessionAndTheFirstStartButKeepsTheAppTexts() {
        PrefsManager prefs = PrefsManager.INSTANCE;
        prefs.setAuthToken("Bearer abc");
        prefs.setFirstTime(false);
        // Gson fills just the one app text field from the JSON. The test uses it to check what
        // reset keeps.
        prefs.setAppText(new com.google.gson.Gson().fromJson("{\"errorTextEmailAlreadyUsed\":\"in use\"}", AppTextResponse.class));
        assertEquals("in use", prefs.getAppText().getErrorTextEmailAlreadyUsed());
        // reset clears the auth token to "" and sets first time back to true, but keeps the stored
        // app texts.
        prefs.reset();
        assertEquals("", prefs.getAuthToken());
        assertTrue(prefs.isFirstTime());
        assertEquals("in use", prefs.getAppText().getErrorTextEmailAlreadyUsed());
    }
}

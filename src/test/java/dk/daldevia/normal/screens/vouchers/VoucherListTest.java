/*
 * Drives the running app through the RunningApp rule to test the voucher list and detail screens.
 * Each test signs in with its own phone number, starts the app and taps home's gifts container. It
 * then checks both what the screens show and the voucher state the server reports through
 * ApiClient's rest service. The numbers lead to different voucher sets: one user holds a used
 * voucher, and the "+351" user has none.
 */
package dk.daldevia.normal.screens.vouchers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.navigation.NavigationSink;
import app.navigation.destination.Destination;
import app.network.ApiClient;
import dk.daldevia.normal.R;
import dk.daldevia.normal.RunningApp;
import dk.daldevia.normal.managers.PrefsManager;
import dk.daldevia.normal.model.UseVoucherRequest;
import dk.daldevia.normal.model.Voucher;
import dk.daldevia.normal.model.VoucherStatus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The vouchers, reached as home's gifts container reaches them: opened, used, and their states. */
@RunWith(RobolectricTestRunner.class)
public class VoucherListTest {
    @Rule
    public final RunningApp app = new RunningApp();

    private void openVouchers(String phone, String country) {
        // Signing in comes before start, so the app opens with a stored token, and the tap then
        // needs the home screen to be up.
        app.signIn(phone, country);
        app.start();
        app.tap(R.id.giftsContainer);
    }

    private VoucherStatus serverStatus(int id) {
        // Asks the server for the signed-in user's vouchers with the stored token, blocking until
        // the answer comes. It returns null when no voucher has the id.
        for (Voucher voucher : ApiClient.INSTANCE.getRestService().getVouchers(PrefsManager.INSTANCE.getAuthToken()).blockingFirst().getVouchers()) {
            if (voucher.getId() == id) {
                return voucher.getVoucherStatus();
            }
        }
        return null;
    }

    private String textOf(int id) {
        // The detail views are attached after a tap, not at once, so the view is waited for before
        // it is cast to TextView.
        RunningApp.waitFor(() -> app.activity().findViewById(id) != null);
        return ((TextView) app.activity().findViewById(id)).getText().toString();
    }

    @Test
    public void usesAVoucher() {
        openVouchers("+4522220001", "dk");
        assertTrue(app.showsSoon("20% off coffee"));
        app.assertReadable();
        app.tap("20% off coffee");
        app.tap(R.id.voucherValidRedeem);
        // Using the voucher starts a countdown that begins at "5:00".
        assertEquals("5:00", textOf(R.id.voucherActivatedCountDown));
        app.assertReadable();
        // The use request runs in the background, so the server state is polled until voucher 11,
        // the coffee voucher, reads USED.
        RunningApp.waitFor(() -> serverStatus(11) == VoucherStatus.USED);
        assertEquals(VoucherStatus.USED, serverStatus(11));

        app.tap(R.id.voucherDetailClose);
        assertTrue(app.showsSoon("Redeemed"));
        // After the detail closes, the list shows the voucher as redeemed and the countdown is
        // gone.
        assertFalse(app.shows("5:00"));
    }

    @Test
    public void aVoucherOpensAfterARotation() {
        openVouchers("+4522220006", "dk");
        assertTrue(app.showsSoon("20% off coffee"));
        // recreate() rebuilds the activity as a rotation does. The tap afterwards checks that the
        // list is bound again and still opens its detail.
        app.recreate();
        app.tap("20% off coffee");
        assertTrue(app.showsSoon("Use voucher"));
    }

    @Test
    public void aFailedUseIsShownAndTheListShowsTheServersState() {
        openVouchers("+4522220002", "dk");
        app.tap("20% off coffee");
        // The voucher is used on the server directly, behind the app's back, so the app's own use
        // request then fails.
        ApiClient.INSTANCE.getRestService().useVoucher(PrefsManager.INSTANCE.getAuthToken(), new UseVoucherRequest(11, "campaign")).blockingFirst();
        app.tap(R.id.voucherValidRedeem);
        assertTrue(app.showsSoon("The voucher could not be used."));
        app.tap(R.id.voucherDetailClose);
        // After the failure, the list shows the server's redeemed state, not the app's own.
        assertTrue(app.showsSoon("Redeemed"));
    }

    @Test
    public void expiredAndRedeemedVouchersShowTheirState() {
        openVouchers("+4522220003", "dk");
        // one voucher a page: the pager shows the second
        ViewPager pager = app.activity().findViewById(R.id.voucherListPager);
        // setCurrentItem has no effect before the pager has an adapter, so the adapter is waited
        // for first.
        RunningApp.waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(1, false);
        app.tap("Free pastry");
        assertTrue(textOf(R.id.voucherExpiredMessage).startsWith("Expired on "));
        assertFalse(app.shows("Use voucher"));
        app.tap(R.id.voucherDetailClose);

        // Page 2 holds the third voucher.
        pager.setCurrentItem(2, false);
        app.tap("Gift card 100");
        assertTrue(textOf(R.id.voucherRedeemedMessage).startsWith("Redeemed on "));
        assertFalse(app.shows("Use voucher"));
    }

    @Test
    public void aUserWithoutVouchersSeesTheEmptyState() {
        // A Portuguese user with no vouchers sees only the empty state text.
        openVouchers("+35122220004", "pt");
        assertTrue(app.showsSoon("You have no vouchers yet. Play the games to win some."));
        app.assertReadable();
        assertFalse(app.shows("20% off coffee"));
    }

    @Test
    public void aTextDestinationShowsItsText() {
        // This one-argument signIn takes no country.
        app.signIn("+4522220005");
        app.start();
        // Sends a text destination through the navigation sink directly, without any tap, and
        // expects the TextContent screen to show its text.
        NavigationSink.INSTANCE.navigate(new Destination.TextDestination("Show this code at the checkout", false));
        app.waitForScreen(voucher.ui.TextContent.class);
        assertTrue(app.showsSoon("Show this code at the checkout"));
    }
}

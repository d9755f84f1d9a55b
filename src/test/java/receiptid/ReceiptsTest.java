/*
 * Opens the receipts from home's receipt container for a user in a given country and checks what
 * they show. A Danish user reads one receipt through its lines, totals, VAT, id and barcode. A
 * Portuguese user with no receipts sees the empty state.
 */
package receiptid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import dk.daldevia.normal.R;
import dk.daldevia.normal.RunningApp;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The receipts, reached as home's receipt container reaches them, and one receipt read. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptsTest {
    @Rule
    public final RunningApp app = new RunningApp();

    private void openReceipts(String phone, String country) {
        // The two-argument signIn gives the user a country as well; the tests use "dk" and "pt".
        app.signIn(phone, country);
        app.start();
        app.tap(R.id.receiptContainer);
    }

    @Test
    public void readsAReceiptWithItsLinesVatAndBarcode() {
        openReceipts("+4533330001", "dk");
        assertTrue(app.showsSoon("Retail Aarhus Harbour"));
        assertFalse(app.shows("No receipts yet"));
        app.assertReadable();
        app.tap("Retail Copenhagen Centre");
        app.waitForScreen(ReceiptIdContent.class);
        assertTrue(app.showsSoon("Coffee beans"));
        assertTrue(app.shows("Croissant"));
        assertTrue(app.shows("50,00 DKK"));
        app.assertReadable();

        RecyclerView receipt = app.activity().findViewById(R.id.receipt);
        // Scrolling to the last item makes the recycler bind the bottom rows, which hold the
        // totals, VAT, id and barcode.
        receipt.scrollToPosition(receipt.getAdapter().getItemCount() - 1);
        assertTrue(app.showsSoon("62,50 DKK"));
        assertTrue(app.shows("25%"));
        // The amounts agree: 50,00 net plus 12,50 VAT at 25% gives the 62,50 total.
        assertTrue(app.shows("12.50"));
        assertTrue(app.shows("R-1001"));
        // The barcode image has a drawable only once its row is bound.
        assertNotNull(((ImageView) app.activity().findViewById(R.id.barcodeImage)).getDrawable());
    }

    @Test
    public void aUserWithoutReceiptsSeesTheEmptyState() {
        openReceipts("+35133330002", "pt");
        assertTrue(app.showsSoon("No receipts yet"));
        app.assertReadable();
        WebView description = app.activity().findViewById(R.id.receiptEmptyStateDescription);
        // The empty-state description is loaded into a WebView as HTML data, so its text is read
        // from the shadow's last loadDataWithBaseURL call.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("Receipts of purchases paid with your cards."));
    }
}

/*
 * Launches the card.io scanner with fixed options plus optional caller settings, stores a
 * successful scan in the shared ScanResultHolder, and finishes. onCreate passes the guide color,
 * instructions and overlay layout id from its own extras to the scanner, then starts it for a
 * result. onActivityResult copies the number and expiry into the holder, where
 * CardFrameFragment.injectCard later reads them, and sets SCAN_SUCCESSFUL or SCAN_CANCELLED as
 * this activity's result code.
 */
package com.selvania.cardscanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Keep;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

@Keep
public class CardScannerActivity extends Activity {

    private static final int SCAN_FOR_PAYMENT_REQUEST_CODE = 1001;

    /**
     * Optional extras, passed on only when present, so an absent key leaves the scanner's own
     * setting in place.
     */
    public static final String EXTRA_INSTRUCTIONS = "com.selvania.cardscanner.instructions";
    public static final String EXTRA_GUIDE_COLOR = "com.selvania.cardscanner.guideColor";
    public static final String EXTRA_SCAN_OVERLAY_LAYOUT_ID = "com.selvania.cardscanner.overlayId";

    public static final int SCAN_SUCCESSFUL = 0;
    public static final int SCAN_CANCELLED = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCAN_FOR_PAYMENT_REQUEST_CODE) {
            // Starts as cancelled; only a returned scanResult extra changes it, so a result with
            // no data or no scan counts as SCAN_CANCELLED.
            int result = SCAN_CANCELLED;
            if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
                ScanResultHolder scanResultHolder = ScanResultHolder.getInstance();
                scanResultHolder.setCardNumber(scanResult.cardNumber);
                scanResultHolder.setExpiryMonth(scanResult.expiryMonth);
                // card.io gives a four-digit year; the holder and the form take two digits.
                scanResultHolder.setExpiryYear(scanResult.expiryYear % 100);

                result = SCAN_SUCCESSFUL;
            }

            setResult(result);
        }

        // Runs for any request code, so the activity lives only for one scan.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, CardIOActivity.class);
        // Expiry is scanned and required, and the manual entry and confirmation screens are turned
        // off, so the user only scans.
        intent.putExtra("io.card.payment.hideLogo", true);
        intent.putExtra("io.card.payment.intentSenderIsPayPal", false);
        intent.putExtra("io.card.payment.scanExpiry", true);
        intent.putExtra("io.card.payment.requireExpiry", true);
        intent.putExtra("io.card.payment.suppressManual", true);
        intent.putExtra("io.card.payment.suppressConfirmation", true);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(EXTRA_GUIDE_COLOR)) {
                int color = extras.getInt(EXTRA_GUIDE_COLOR);
                intent.putExtra("io.card.payment.guideColor", color);
            }

            if (extras.containsKey(EXTRA_INSTRUCTIONS)) {
                String instructions = extras.getString(EXTRA_INSTRUCTIONS);
                intent.putExtra("io.card.payment.scanInstructions", instructions);
            }

            if (extras.containsKey(EXTRA_SCAN_OVERLAY_LAYOUT_ID)) {
                int overlayId = extras.getInt(EXTRA_SCAN_OVERLAY_LAYOUT_ID);
                intent.putExtra("io.card.payment.scanOverlayLayoutId", overlayId);
            }
        }

        startActivityForResult(intent, SCAN_FOR_PAYMENT_REQUEST_CODE);
    }
}

/*
 * Builds the add-card screen. The scan button launches CardScannerActivity for a result under
 * SCAN_REQUEST, and onActivityResult matches that code to either open the card form with true or
 * post an error message. The manual button opens the same destination with false.
 */
package scan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selvania.cardscanner.CardScannerActivity;

import app.navigation.NavigationSink;
import app.navigation.destination.Destination;
import app.ui.binding.AddCardBinding;
import dk.daldevia.normal.R;
import dk.daldevia.normal.model.ErrorMessage;
import ui.BaseFragment;

/**
 * Adding a payment card: scan it with the camera (CardScannerActivity, card.io), or type it in. A
 * scan goes on to the card form filled with the scanned card.
 */
public final class ScanContent extends BaseFragment<Object, AddCardBinding> {
    /**
     * Request code that ties the scanner launch to its result; onActivityResult ignores any other
     * code.
     */
    private static final int SCAN_REQUEST = 4242;

    public ScanContent() {
        super((inflater, parent, attach) -> AddCardBinding.bind(inflater.inflate(R.layout.view_add_card, parent, attach)));
    }

    @Override
    public void onViewCreated(View view, Activity activity) {
        AddCardBinding binding = getBinding();
        binding.scanTitle.setText(R.string.add_card_title);
        binding.scanButton.label.setText(R.string.add_card_scan);
        binding.manualButton.setText(R.string.add_card_manual);
        // The scanner gets the localized instructions text as an extra.
        binding.scanButton.contentLayout.setOnClickListener(v -> startActivityForResult(
                new Intent(activity, CardScannerActivity.class)
                        .putExtra(CardScannerActivity.EXTRA_INSTRUCTIONS, activity.getString(R.string.add_card_scan_instructions)),
                SCAN_REQUEST));
        // Manual entry opens the card form with false, whereas a successful scan passes true.
        binding.manualButton.setOnClickListener(v -> NavigationSink.INSTANCE.navigate(new Destination.ManualCardDestination(false)));
        super.onViewCreated(view, activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != SCAN_REQUEST) {
            return;
        }
        // Every result code other than SCAN_SUCCESSFUL posts the add_card_scan_cancelled error to
        // NavigationSink's messages instead of navigating.
        if (resultCode == CardScannerActivity.SCAN_SUCCESSFUL) {
            NavigationSink.INSTANCE.navigate(new Destination.ManualCardDestination(true));
        } else {
            NavigationSink.INSTANCE.getMessages().onNext(new ErrorMessage(R.string.add_card_scan_cancelled, 0L, null, 6, null));
        }
    }
}

/*
 * A list row for one competition; GameTimeContent adds one per draw period.
 */
package gametime;

import android.view.View;

import app.ui.binding.WinReceiptPeriodBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import dk.daldevia.normal.R;
import dk.daldevia.normal.model.Competition;

import extensions.DateFormatKt;

import java.util.Locale;

/** One draw period: its first and last day. */
final class WinReceiptPeriodItem extends BindableItem<WinReceiptPeriodBinding> {
    private final Competition competition;

    WinReceiptPeriodItem(Competition competition) {
        this.competition = competition;
    }

    @Override
    public int getLayout() {
        return R.layout.view_item_win_receipt_period;
    }

    @Override
    protected WinReceiptPeriodBinding initializeViewBinding(View view) {
        return WinReceiptPeriodBinding.bind(view);
    }

    @Override
    public void bind(WinReceiptPeriodBinding binding, int position) {
        // Both days are formatted with dots as two-digit day, two-digit month and four-digit year,
        // in the device's default locale, and joined with a spaced dash into one line.
        binding.period.setText(DateFormatKt.formatDate(competition.getStartDate(), "dd.MM.yyyy", Locale.getDefault())
                + " - " + DateFormatKt.formatDate(competition.getEndDate(), "dd.MM.yyyy", Locale.getDefault()));
    }
}

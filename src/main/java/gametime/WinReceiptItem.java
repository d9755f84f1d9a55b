/*
 * A list row holding the win-receipt game's title, its text and the fixed periods heading;
 * GameTimeContent adds it as the first item.
 */
package gametime;

import android.view.View;

import app.ui.binding.WinReceiptBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import dk.daldevia.normal.R;
import dk.daldevia.normal.model.WinReceiptGame;

/** The game's title and text, and the heading of its draw periods. */
final class WinReceiptItem extends BindableItem<WinReceiptBinding> {
    private final WinReceiptGame game;

    WinReceiptItem(WinReceiptGame game) {
        this.game = game;
    }

    @Override
    public int getLayout() {
        return R.layout.view_item_win_receipt;
    }

    @Override
    protected WinReceiptBinding initializeViewBinding(View view) {
        return WinReceiptBinding.bind(view);
    }

    @Override
    public void bind(WinReceiptBinding binding, int position) {
        binding.title.setText(game.getTitle());
        binding.description.setText(game.getText());
        // The heading is a fixed string; the periods themselves are separate WinReceiptPeriodItem
        // rows below it.
        binding.textView22.setText(R.string.win_receipt_periods);
    }
}

/*
 * Binds one receipt line: the amount, the item name and the line's total.
 */
package receiptid;

import android.view.View;

import app.ui.binding.ReceiptLineItemBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import dk.daldevia.normal.R;
import dk.daldevia.normal.model.ReceiptLine;

/**
 * One line of a receipt: the amount, the item and the line's total.
 */
final class ReceiptLineItem extends BindableItem<ReceiptLineItemBinding> {
    private final ReceiptLine line;

    ReceiptLineItem(ReceiptLine line) {
        this.line = line;
    }

    @Override
    public void bind(ReceiptLineItemBinding binding, int position) {
        // The line's amount fills the placeholder of the receipt_amount string.
        binding.amount.setText(binding.getRoot().getContext().getString(R.string.receipt_amount, line.getAmount()));
        binding.name.setText(line.getName());
        // The total goes through ReceiptFormat with two decimals and the line's currency: 12.5 and
        // DKK give 12.50 DKK.
        binding.total.setText(ReceiptFormat.amount(line.getTotalPrice().getValue(), line.getTotalPrice().getCurrency()));
    }

    @Override
    protected ReceiptLineItemBinding initializeViewBinding(View view) {
        return ReceiptLineItemBinding.bind(view);
    }

    @Override
    public int getLayout() {
        return R.layout.view_item_receipt_item;
    }
}

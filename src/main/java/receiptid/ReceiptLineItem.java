package receiptid;

import android.view.View;

import app.ui.binding.ReceiptItemBinding2;

import com.xwray.groupie.viewbinding.BindableItem;

import dk.daldevia.normal.R;
import dk.daldevia.normal.model.ReceiptLine;

/**
 * One line of a receipt: the amount, the item and the line's total.
 */
final class ReceiptLineItem extends BindableItem<ReceiptItemBinding2> {
    private final ReceiptLine line;

    ReceiptLineItem(ReceiptLine line) {
        this.line = line;
    }

    @Override
    public void bind(ReceiptItemBinding2 binding, int position) {
        binding.amount.setText(binding.getRoot().getContext().getString(R.string.receipt_amount, line.getAmount()));
        binding.name.setText(line.getName());
        binding.total.setText(ReceiptFormat.amount(line.getTotalPrice().getValue(), line.getTotalPrice().getCurrency()));
    }

    @Override
    protected ReceiptItemBinding2 initializeViewBinding(View view) {
        return ReceiptItemBinding2.bind(view);
    }

    @Override
    public int getLayout() {
        return R.layout.view_item_receipt_item;
    }
}

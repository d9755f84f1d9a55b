/*
 * Binds one receipt in the overview list and forwards a tap on its layout, with that receipt, to
 * the overview view model.
 */
package receiptid;

import android.view.View;

import app.ui.binding.ReceiptItemBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import dk.daldevia.normal.R;
import dk.daldevia.normal.model.Receipt;

/**
 * One receipt in the overview: store, purchase date and total; a tap opens the receipt.
 */
final class ReceiptItem extends BindableItem<ReceiptItemBinding> {
    private final Receipt receipt;
    private final ReceiptsOverviewViewModel viewModel;

    ReceiptItem(Receipt receipt, ReceiptsOverviewViewModel viewModel) {
        this.receipt = receipt;
        this.viewModel = viewModel;
    }

    @Override
    public void bind(ReceiptItemBinding binding, int position) {
        binding.store.setText(receipt.getStoreName());
        binding.date.setText(ReceiptFormat.date(receipt.getPurchaseDate()));
        // With no currency, the trailing space left by the format is trimmed, so 49.0 shows as
        // 49.00 with the locale's decimal mark.
        binding.price.setText(ReceiptFormat.amount(receipt.getGrandTotal(), ""));
        // The receipt is captured so that the view model can navigate by its id.
        binding.layout.setOnClickListener(v -> viewModel.onReceiptClicked(receipt));
    }

    @Override
    protected ReceiptItemBinding initializeViewBinding(View view) {
        return ReceiptItemBinding.bind(view);
    }

    @Override
    public int getLayout() {
        return R.layout.view_item_receipts;
    }
}

/*
 * Binds a receipt's header row from its merchant, purchase time and optional fields.
 */
package receiptid;

import android.view.View;

import app.ui.binding.ReceiptHeaderBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import dk.daldevia.normal.R;
import dk.daldevia.normal.model.Merchant;
import dk.daldevia.normal.model.ReceiptResponse;

/**
 * The top of a receipt: the store with its address, the purchase time, the order and the register.
 */
final class ReceiptHeaderItem extends BindableItem<ReceiptHeaderBinding> {
    private final ReceiptResponse receipt;

    ReceiptHeaderItem(ReceiptResponse receipt) {
        this.receipt = receipt;
    }

    @Override
    public void bind(ReceiptHeaderBinding binding, int position) {
        Merchant merchant = receipt.getMerchant();
        // Three lines: the name, the first address line, then the zip code and city separated by a
        // space.
        binding.receiptStore.setText(merchant.getName() + "\n" + merchant.getAddressLine1() + "\n" + merchant.getZipCode() + " " + merchant.getCity());
        // Purchase time is written as dd-MM-yyyy HH:mm in the app locale, through ReceiptFormat.
        binding.receiptDate.setText(ReceiptFormat.date(receipt.getPurchaseDateTime()));
        // The order number fills the placeholder of the receipt_order string.
        binding.receiptOrderId.setText(binding.getRoot().getContext().getString(R.string.receipt_order, receipt.getOptionals().getOrderNumber()));
        // The generic label and value pair holds the store's register number.
        binding.headerLabel.setText(R.string.receipt_register);
        binding.headerValue.setText(receipt.getOptionals().getStoreRegNumber());
    }

    @Override
    protected ReceiptHeaderBinding initializeViewBinding(View view) {
        return ReceiptHeaderBinding.bind(view);
    }

    @Override
    public int getLayout() {
        return R.layout.view_item_receipt_header;
    }
}

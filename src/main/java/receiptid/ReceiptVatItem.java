/*
 * Binds one VAT row from two strings taken from the receipt's VAT map.
 */
package receiptid;

import android.view.View;

import app.ui.binding.ReceiptVatItemBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import dk.daldevia.normal.R;

/**
 * One VAT rate of a receipt and the VAT paid at it.
 */
final class ReceiptVatItem extends BindableItem<ReceiptVatItemBinding> {
    /**
     * The map key given by ReceiptBarcodeItem, shown as the row's label.
     */
    private final String rate;
    private final String vat;

    ReceiptVatItem(String rate, String vat) {
        this.rate = rate;
        this.vat = vat;
    }

    @Override
    public void bind(ReceiptVatItemBinding binding, int position) {
        // Both strings are shown as received, with no number formatting here.
        binding.vatLabel.setText(rate);
        binding.vatValue.setText(vat);
    }

    @Override
    protected ReceiptVatItemBinding initializeViewBinding(View view) {
        return ReceiptVatItemBinding.bind(view);
    }

    @Override
    public int getLayout() {
        return R.layout.view_item_receipt_vat;
    }
}

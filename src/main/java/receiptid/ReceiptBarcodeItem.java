/*
 * Binds a receipt's footer row: the total, a nested list of VAT rows, and a barcode drawn here
 * with ZXing. bind builds a fresh VAT adapter each time. barcodeBitmap maps the barcode type to a
 * ZXing format, encodes the value and paints the matrix into a bitmap.
 */
package receiptid;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.ReceiptBarcodeBinding;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.xwray.groupie.GroupieAdapter;
import com.xwray.groupie.viewbinding.BindableItem;

import dk.daldevia.normal.R;
import dk.daldevia.normal.model.Barcode;
import dk.daldevia.normal.model.ReceiptResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * The bottom of a receipt: the total, the VAT by rate and the receipt's barcode.
 */
final class ReceiptBarcodeItem extends BindableItem<ReceiptBarcodeBinding> {
    /**
     * Requested size in pixels; the bitmap takes the size of the matrix ZXing returns, not these
     * constants.
     */
    private static final int BARCODE_WIDTH = 600;
    private static final int BARCODE_HEIGHT = 160;

    private final ReceiptResponse receipt;

    ReceiptBarcodeItem(ReceiptResponse receipt) {
        this.receipt = receipt;
    }

    @Override
    public void bind(ReceiptBarcodeBinding binding, int position) {
        binding.receiptTotalLabel.setText(R.string.receipt_total);
        // ReceiptFormat writes two decimals in the app locale plus the currency: 149.5 and DKK
        // give 149.50 DKK, or 149,50 DKK in a locale that uses a decimal comma.
        binding.receiptTotal.setText(ReceiptFormat.amount(receipt.getGrandTotal().getValue(), receipt.getGrandTotal().getCurrency()));
        binding.receiptVatLabel.setText(R.string.receipt_vat);
        List<ReceiptVatItem> rates = new ArrayList<>();
        // One row per map entry, with the key as the rate label and the value as the VAT text, in
        // the map's iteration order.
        for (Map.Entry<String, String> rate : receipt.getVatRates().entrySet()) {
            rates.add(new ReceiptVatItem(rate.getKey(), rate.getValue()));
        }
        // A new adapter on every bind, so a recycled row never shows another receipt's rates.
        GroupieAdapter adapter = new GroupieAdapter();
        binding.receiptVatRecyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        binding.receiptVatRecyclerView.setAdapter(adapter);
        adapter.update(rates);
        Barcode barcode = receipt.getBarcode();
        binding.barcodeValue.setText(barcode.getDisplayValue());
        // A null bitmap clears the image, leaving only the printed value.
        binding.barcodeImage.setImageBitmap(barcodeBitmap(barcode));
    }

    /** The barcode drawn from its value in its type (e.g. CODE128), or none for a type unknown here. */
    private static Bitmap barcodeBitmap(Barcode barcode) {
        for (BarcodeFormat format : BarcodeFormat.values()) {
            // Format names lose their underscores before a case-insensitive compare, so a type of
            // code128 or CODE128 matches CODE_128.
            if (format.name().replace("_", "").equalsIgnoreCase(barcode.getType())) {
                try {
                    BitMatrix matrix = new MultiFormatWriter().encode(barcode.getValue(), format, BARCODE_WIDTH, BARCODE_HEIGHT);
                    int width = matrix.getWidth();
                    int height = matrix.getHeight();
                    // Pixels are row-major at index y * width + x, black for a set module and
                    // white otherwise.
                    int[] pixels = new int[width * height];
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                        }
                    }
                    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
                } catch (WriterException | IllegalArgumentException e) {
                    Timber.e(e, "Receipt barcode error");
                }
            }
        }
        return null;
    }

    @Override
    protected ReceiptBarcodeBinding initializeViewBinding(View view) {
        return ReceiptBarcodeBinding.bind(view);
    }

    @Override
    public int getLayout() {
        return R.layout.view_item_receipt_barcode;
    }
}

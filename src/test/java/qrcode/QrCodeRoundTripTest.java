/*
 * Writes text into a QR bit matrix, draws it as ARGB pixels and decodes it back, with detection
 * and with the pure-barcode hint. picture() turns each set module black and each unset module
 * white, then wraps the pixels for HybridBinarizer.
 */
package qrcode;

import static org.junit.Assert.assertEquals;

import app.scan.HybridBinarizer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import java.util.Collections;
import org.junit.Test;

public class QrCodeRoundTripTest {

    private static BinaryBitmap picture(BitMatrix code) {
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Pixels are row-major: at width 200, point (3, 2) lands at index 2 × 200 + 3 =
                // 403. Set bits become opaque black and clear bits opaque white.
                pixels[y * code.getWidth() + x] = code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
    }

    @Test
    public void writtenCodeIsReadBackByDetection() throws Exception {
        BitMatrix code = new QrCodeWriter().encode("store-42?code=ABC", BarcodeFormat.QR_CODE, 200, 200, null);
        Result result = new QrCodeReader().decode(picture(code));
        assertEquals("store-42?code=ABC", result.getText());
        assertEquals(BarcodeFormat.QR_CODE, result.getBarcodeFormat());
    }

    @Test
    public void pureBarcodeIsSampledWithoutDetection() throws Exception {
        BitMatrix code = new QrCodeWriter().encode("pure", BarcodeFormat.QR_CODE, 120, 120, null);
        Result result = new QrCodeReader().decode(picture(code),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE));
        assertEquals("pure", result.getText());
        // With the pure-barcode hint no finder patterns are located, so the result carries zero
        // points.
        assertEquals(0, result.getResultPoints().length);
    }

    @Test(expected = IllegalArgumentException.class)
    public void onlyQrCodesAreWritten() throws Exception {
        // Any format other than QR_CODE is refused with IllegalArgumentException.
        new QrCodeWriter().encode("x", BarcodeFormat.EAN_13, 100, 100, null);
    }
}

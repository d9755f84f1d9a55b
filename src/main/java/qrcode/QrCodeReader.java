/*
 * Decodes a QR code from a binarized image into a ZXing Result. With the PURE_BARCODE hint, it
 * treats the image as an unrotated code that fills the frame and samples the module grid directly.
 * Otherwise a Detector locates the code and supplies both the grid and the corner points. Either
 * grid goes to the shared Decoder, and the Result then gets corrected points, byte segments, the
 * error correction level and structured-append data when the decoder reports them.
 */
package qrcode;

import java.util.List;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;

import com.google.zxing.common.DetectorResult;
import com.google.zxing.qrcode.detector.Detector;

public class QrCodeReader implements Reader {
  /**
   * Reused empty array for pure-barcode results, where no finder points are located.
   */
  private static final ResultPoint[] NO_POINTS = new ResultPoint[0];
  private final Decoder decoder = new Decoder();

  public QrCodeReader() {
  }

  @Override
  public Result decode(BinaryBitmap image) throws ChecksumException, FormatException, NotFoundException {
    return decode(image, null);
  }

  // Reads the modules of an unrotated code that fills the image, without detection.
  private static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {
    int[] leftTopBlack = image.getTopLeftOnBit();
    int[] rightBottomBlack = image.getBottomRightOnBit();
    // A null corner means the matrix has no set bit at all.
    if (leftTopBlack == null || rightBottomBlack == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    float moduleSize = computeModuleSize(leftTopBlack, image);

    int top = leftTopBlack[1];
    int bottom = rightBottomBlack[1];
    int left = leftTopBlack[0];
    int right = rightBottomBlack[0];
    if (left >= right || top >= bottom) {
      throw NotFoundException.getNotFoundInstance();
    }
    // A QR code is square, so a non-square dark box has its right edge pulled in to match the
    // height; for example, top 10, bottom 60, left 10 and right 65 become right 60.
    if (bottom - top != right - left) {
      right = left + (bottom - top);
      if (right >= image.getWidth()) {
        throw NotFoundException.getNotFoundInstance();
      }
    }

    // For example, a 210-pixel-wide code with a module size of 10 gives round(210 / 10) = 21
    // modules.
    int matrixWidth = Math.round(((right - left) + 1) / moduleSize);
    int matrixHeight = Math.round(((bottom - top) + 1) / moduleSize);
    if (matrixWidth <= 0 || matrixHeight <= 0) {
      throw NotFoundException.getNotFoundInstance();
    }
    if (matrixHeight != matrixWidth) {
      throw NotFoundException.getNotFoundInstance();
    }
    // Moving in half a module makes each sample land near the middle of a module rather than on
    // its edge.
    int nudge = (int) (moduleSize / 2.0f);
    top += nudge;
    left += nudge;

    int right2 = left + (int) (moduleSize * (matrixWidth - 1));
    // If the last sample column would fall past the right edge, every sample shifts left by the
    // overshoot, but only by up to the half-module nudge.
    int nudgedRight = right2 - right;
    if (nudgedRight > 0) {
      if (nudgedRight > nudge) {
        throw NotFoundException.getNotFoundInstance();
      }
      left -= nudgedRight;
    }
    int bottom2 = top + (int) (moduleSize * (matrixHeight - 1));
    int nudgedBottom = bottom2 - bottom;
    if (nudgedBottom > 0) {
      if (nudgedBottom > nudge) {
        throw NotFoundException.getNotFoundInstance();
      }
      top -= nudgedBottom;
    }

    BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
    for (int y = 0; y < matrixHeight; y++) {
      // Sample offsets are truncated to int; for example, a module size of 2.5 samples at offsets
      // 0, 2, 5 and 7.
      int iOffset = top + (int) (y * moduleSize);
      for (int x = 0; x < matrixWidth; x++) {
        if (image.get(left + (int) (x * moduleSize), iOffset)) {
          bits.set(x, y);
        }
      }
    }
    return bits;
  }

  // Walks diagonally from the top-left corner across the finder pattern (7 modules wide).
  private static float computeModuleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
    int height = image.getHeight();
    int width = image.getWidth();
    int x = leftTopBlack[0];
    int y = leftTopBlack[1];
    // The walk starts in black at the top-left corner bit. The finder's diagonal runs black 1,
    // white 1, black 3, white 1, black 1 module, so the fifth colour change lands 7 modules in.
    // With 3-pixel modules, x advances 21 pixels, giving 21 / 7 = 3.
    boolean inBlack = true;
    int transitions = 0;
    while (x < width && y < height) {
      if (inBlack != image.get(x, y)) {
        if (++transitions == 5) {
          break;
        }
        inBlack = !inBlack;
      }
      x++;
      y++;
    }
    // Reaching an image edge before the fifth change means no finder pattern was crossed.
    if (x == width || y == height) {
      throw NotFoundException.getNotFoundInstance();
    }
    return (x - leftTopBlack[0]) / 7.0f;
  }

  @Override
  public void reset() {
  }

  @Override
  public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
      throws ChecksumException, FormatException, NotFoundException {
    DecoderResult decoderResult;
    ResultPoint[] points;
    // Only the presence of the PURE_BARCODE key matters; its value is ignored.
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      BitMatrix bits = extractPureBits(image.getBlackMatrix());
      decoderResult = decoder.decode(bits, hints);
      points = NO_POINTS;
    } else {
      DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect(hints);
      decoderResult = decoder.decode(detectorResult.getBits(), hints);
      points = detectorResult.getPoints();
    }
    // If the decoder read the code mirrored, its metadata adjusts the corner points to match.
    if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
      ((QRCodeDecoderMetaData) decoderResult.getOther()).applyMirroredCorrection(points);
    }
    // The format is always QR_CODE; the text and raw bytes come straight from the decoder.
    Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.QR_CODE);
    List<byte[]> byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    // Sequence and parity are set together, and only when hasStructuredAppend() is true.
    if (decoderResult.hasStructuredAppend()) {
      result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.getStructuredAppendSequenceNumber());
      result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.getStructuredAppendParity());
    }
    return result;
  }

}

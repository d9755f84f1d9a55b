package qrcode;

import java.util.List;
import java.util.Map;

import l7.c_2;
import l7.h_2;
import l7.m_2;
import l7.o_2;
import l7.q_2;
import l7.r_2;
import l7.s_2;

import m8.e_2;
import m8.i_2;

import app.scan.g_2;

/**
 * Reads QR codes either by detecting them in the image or, with the PURE_BARCODE hint, by sampling
 * an unrotated code that fills the image.
 */
public class QrCodeReader implements o_2 {
  private static final s_2[] NO_POINTS = new s_2[0];
  private final e_2 decoder = new e_2();

  public QrCodeReader() {
  }

  @Override
  public q_2 b(c_2 image) throws h_2, m_2 {
    return a(image, null);
  }

  // Reads the modules of an unrotated code that fills the image, without detection.
  private static t7.b_2 extractPureBits(t7.b_2 image) throws m_2 {
    int[] leftTopBlack = image.o();
    int[] rightBottomBlack = image.j();
    if (leftTopBlack == null || rightBottomBlack == null) {
      throw m_2.a();
    }
    float moduleSize = computeModuleSize(leftTopBlack, image);

    int top = leftTopBlack[1];
    int bottom = rightBottomBlack[1];
    int left = leftTopBlack[0];
    int right = rightBottomBlack[0];
    if (left >= right || top >= bottom) {
      throw m_2.a();
    }
    // The code must be square, so a wider black box is cut to the height; it then has to stay
    // inside the image.
    if (bottom - top != right - left) {
      right = left + (bottom - top);
      if (right >= image.p()) {
        throw m_2.a();
      }
    }

    // Both ends are inclusive, so add 1: for left 10, right 219 and a module size of 10 this gives
    // 210 / 10 = 21 modules.
    int matrixWidth = Math.round(((right - left) + 1) / moduleSize);
    int matrixHeight = Math.round(((bottom - top) + 1) / moduleSize);
    if (matrixWidth <= 0 || matrixHeight <= 0) {
      throw m_2.a();
    }
    if (matrixHeight != matrixWidth) {
      throw m_2.a();
    }
    // Sampling at half a module in lands each read near a module's centre instead of on its edge.
    int nudge = (int) (moduleSize / 2.0f);
    top += nudge;
    left += nudge;

    // After the nudge the last column may fall past the right edge. Shift back by at most half a
    // module, otherwise the grid does not fit.
    int right2 = left + (int) (moduleSize * (matrixWidth - 1));
    int nudgedRight = right2 - right;
    if (nudgedRight > 0) {
      if (nudgedRight > nudge) {
        throw m_2.a();
      }
      left -= nudgedRight;
    }
    int bottom2 = top + (int) (moduleSize * (matrixHeight - 1));
    int nudgedBottom = bottom2 - bottom;
    if (nudgedBottom > 0) {
      if (nudgedBottom > nudge) {
        throw m_2.a();
      }
      top -= nudgedBottom;
    }

    t7.b_2 bits = new t7.b_2(matrixWidth, matrixHeight);
    for (int y = 0; y < matrixHeight; y++) {
      int iOffset = top + (int) (y * moduleSize);
      for (int x = 0; x < matrixWidth; x++) {
        if (image.i(left + (int) (x * moduleSize), iOffset)) {
          bits.t(x, y);
        }
      }
    }
    return bits;
  }

  // Walks diagonally from the top-left corner across the finder pattern (7 modules wide).
  private static float computeModuleSize(int[] leftTopBlack, t7.b_2 image) throws m_2 {
    int height = image.l();
    int width = image.p();
    int x = leftTopBlack[0];
    int y = leftTopBlack[1];
    boolean inBlack = true;
    int transitions = 0;
    while (x < width && y < height) {
      if (inBlack != image.i(x, y)) {
        // Crossing the finder diagonally changes colour five times (black, white, black, white,
        // black, then white), so stopping here puts x just past its seven modules.
        if (++transitions == 5) {
          break;
        }
        inBlack = !inBlack;
      }
      x++;
      y++;
    }
    // Hitting the image edge means the finder was never left, so no size can be measured.
    if (x == width || y == height) {
      throw m_2.a();
    }
    // For example, leaving the finder 70 pixels from the corner gives a module size of 10.
    return (x - leftTopBlack[0]) / 7.0f;
  }

  @Override
  public void c() {
  }

  @Override
  public final q_2 a(c_2 image, Map<l7.e_2, ?> hints)
      throws h_2, m_2 {
    t7.e_2 decoderResult;
    s_2[] points;
    // The pure path does no detection, so the result has no points.
    if (hints != null && hints.containsKey(l7.e_2.PURE_BARCODE)) {
      t7.b_2 bits = extractPureBits(image.a());
      decoderResult = decoder.c(bits, hints);
      points = NO_POINTS;
    } else {
      g_2 detectorResult = new n8.c_2(image.a()).e(hints);
      decoderResult = decoder.c(detectorResult.a(), hints);
      points = detectorResult.b();
    }
    if (decoderResult.d() instanceof i_2) {
      ((i_2) decoderResult.d()).a(points);
    }
    q_2 result = new q_2(decoderResult.h(), decoderResult.e(), points, l7.a_2.QR_CODE);
    List<byte[]> byteSegments = decoderResult.a();
    if (byteSegments != null) {
      result.h(r_2.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.b();
    if (ecLevel != null) {
      result.h(r_2.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    // Sequence and parity are set together, and only when i() is true.
    if (decoderResult.i()) {
      result.h(r_2.STRUCTURED_APPEND_SEQUENCE, decoderResult.g());
      result.h(r_2.STRUCTURED_APPEND_PARITY, decoderResult.f());
    }
    return result;
  }

}

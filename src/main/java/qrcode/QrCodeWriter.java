package qrcode;

import java.util.Map;

import l7.g_2;
import l7.u_2;
import l7.v_2;

import qrcode2.c_2;
import qrcode2.f_2;

public final class QrCodeWriter implements u_2 {
  private static t7.b_2 renderResult(f_2 code, int width, int height, int quietZone) {
    o8.b_2 input = code.a();
    if (input == null) {
      throw new IllegalStateException();
    }
    int inputWidth = input.e();
    int inputHeight = input.d();
    // The quiet zone goes on both sides: 21 modules with a margin of 4 need 29.
    int qrWidth = inputWidth + (quietZone << 1);
    int qrHeight = inputHeight + (quietZone << 1);
    // The requested size is raised to at least the code plus margins, so a width or height of 0
    // gives the smallest output.
    int outputWidth = Math.max(width, qrWidth);
    int outputHeight = Math.max(height, qrHeight);

    // One whole-number scale for both axes keeps modules square: 100 / 29 gives 3.
    int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
    // The margin is part of the padding, which centres the code: (100 - 21 * 3) / 2 = 18.
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

    t7.b_2 output = new t7.b_2(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
        if (input.b(inputX, inputY) == 1) {
          output.u(outputX, outputY, multiple, multiple);
        }
      }
    }

    return output;
  }

  public QrCodeWriter() {
  }

  @Override
  public t7.b_2 a(String contents, l7.a_2 format, int width, int height, Map<g_2, ?> hints) throws v_2 {
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != l7.a_2.QR_CODE) {
      throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
    }

    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' +
          height);
    }

    m8.f_2 errorCorrectionLevel = m8.f_2.L;
    int quietZone = 4;
    if (hints != null) {
      if (hints.containsKey(g_2.ERROR_CORRECTION)) {
        // The hint value is matched by its string name, so an unknown name throws
        // IllegalArgumentException.
        errorCorrectionLevel = m8.f_2.valueOf(hints.get(g_2.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(g_2.MARGIN)) {
        // A margin that is not a number throws NumberFormatException.
        quietZone = Integer.parseInt(hints.get(g_2.MARGIN).toString());
      }
    }

    f_2 code = c_2.n(contents, errorCorrectionLevel, hints);
    return renderResult(code, width, height, quietZone);
  }

}

/*
 * Picks a charset name for raw bytes. A CHARACTER_SET hint wins outright. Otherwise one pass over
 * the bytes tracks whether they could still be UTF-8, ISO-8859-1 or Shift_JIS, and counts
 * multi-byte characters and katakana runs. Fixed rules then rank whichever candidates survive. The
 * platform default charset is read once into static state; it tips ties toward SJIS when it is
 * Japanese and is the last resort.
 */
package app.scan;

import com.google.zxing.DecodeHintType;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * Common string-related functions.
 */
public abstract class StringUtils {

  private static final String defaultCharset = Charset.defaultCharset().name();
  /**
   * When true, any input still valid as Shift_JIS is reported as SJIS, even with no long runs.
   */
  private static final boolean isJapaneseEncoding =
      "Shift_JIS".equalsIgnoreCase(defaultCharset) || "EUC-JP".equalsIgnoreCase(defaultCharset);

  // Guesses the encoding of the bytes, unless the hints name a character set.
  public static String guessEncoding(byte[] bytes, Map hints) {
    if (hints != null) {
      if (hints.containsKey(DecodeHintType.CHARACTER_SET)) {
        // The hint value is returned in its string form as given.
        return hints.get(DecodeHintType.CHARACTER_SET).toString();
      }
    }
    // Length of the input
    int length = bytes.length;
    boolean canBeISO88591 = true;
    boolean canBeShiftJIS = true;
    boolean canBeUTF8 = true;
    // Does it start with BOM?
    boolean hasUTF8BOM =
        bytes.length > 3 && bytes[0] == (byte) 0xEF && bytes[1] == (byte) 0xBB && bytes[2] == (byte) 0xBF;
    int utf8BytesLeft = 0;
    int utf2BytesChars = 0;
    int utf3BytesChars = 0;
    int utf4BytesChars = 0;
    int sjisBytesLeft = 0;
    int sjisKatakanaChars = 0;
    int sjisCurKatakanaWordLength = 0;
    int sjisCurDoubleBytesWordLength = 0;
    int sjisMaxKatakanaWordLength = 0;
    int sjisMaxDoubleBytesWordLength = 0;
    int isoHighOther = 0;

    // The loop stops early once all three candidates are ruled out.
    for (int i = 0; i < length && (canBeISO88591 || canBeShiftJIS || canBeUTF8); i++) {
      byte value = bytes[i];
      int byteValue = value & 0xFF;
      // UTF-8 stuff
      if (canBeUTF8) {
        if (utf8BytesLeft > 0) {  // multi-byte sequence ongoing
          if ((value & 0x80) != 0) {
            utf8BytesLeft--;
          } else {
            canBeUTF8 = false;
          }
        } else if ((value & 0x80) != 0) {
          // A lead byte of the form 10xxxxxx cannot start a sequence. Otherwise each further 1 bit
          // adds one expected continuation byte; for example, 0xE2 is 1110xxxx and leaves 2
          // continuation bytes, counted as a three-byte character.
          if ((value & 0x40) == 0) {
            canBeUTF8 = false;
          } else {
            utf8BytesLeft++;
            if ((value & 0x20) == 0) {
              utf2BytesChars++;
            } else {
              utf8BytesLeft++;
              if ((value & 0x10) == 0) {
                utf3BytesChars++;
              } else {
                utf8BytesLeft++;
                if ((value & 0x08) == 0) {
                  utf4BytesChars++;
                } else {
                  canBeUTF8 = false;
                }
              }
            }
          }
        }
      }
      // ISO-8859-1 stuff
      if (canBeISO88591) {
        // Bytes 0x80 to 0x9F are C1 controls, which rules out ISO-8859-1. isoHighOther counts 0xA0
        // to 0xBF plus 0xD7 and 0xF7, which are symbols rather than letters in that charset.
        if (byteValue > 0x7F && byteValue < 0xA0) {
          canBeISO88591 = false;
        } else if (byteValue > 0x9F && (byteValue < 0xC0 || byteValue == 0xD7 || byteValue == 0xF7)) {
          isoHighOther++;
        }
      }
      // Shift JIS stuff
      if (canBeShiftJIS) {
        if (sjisBytesLeft > 0) {
          // A trail byte must be in 0x40 to 0xFC and must not be 0x7F.
          if (byteValue < 0x40 || byteValue == 0x7F || byteValue > 0xFC) {
            canBeShiftJIS = false;
          } else {
            sjisBytesLeft--;
          }
        } else if (byteValue == 0x80 || byteValue == 0xA0 || byteValue > 0xEF) {
          canBeShiftJIS = false;
        } else if (byteValue > 0xA0 && byteValue < 0xE0) {
          // single byte katakana
          sjisKatakanaChars++;
          // A katakana byte ends any double-byte run and extends the katakana run; the longest run
          // of each kind is kept for the ranking below.
          sjisCurDoubleBytesWordLength = 0;
          sjisCurKatakanaWordLength++;
          if (sjisCurKatakanaWordLength > sjisMaxKatakanaWordLength) {
            sjisMaxKatakanaWordLength = sjisCurKatakanaWordLength;
          }
        } else if (byteValue > 0x7F) {
          // first byte of a double byte character
          sjisBytesLeft++;
          sjisCurKatakanaWordLength = 0;
          sjisCurDoubleBytesWordLength++;
          if (sjisCurDoubleBytesWordLength > sjisMaxDoubleBytesWordLength) {
            sjisMaxDoubleBytesWordLength = sjisCurDoubleBytesWordLength;
          }
        } else {
          sjisCurKatakanaWordLength = 0;
          sjisCurDoubleBytesWordLength = 0;
        }
      }
    }
    // if we end in invalid state
    if (canBeUTF8 && utf8BytesLeft > 0) {
      // A multi-byte sequence cut off at the end leaves bytes still expected, which rules that
      // encoding out.
      canBeUTF8 = false;
    }
    if (canBeShiftJIS && sjisBytesLeft > 0) {
      canBeShiftJIS = false;
    }

    // UTF-8 needs a BOM or at least one multi-byte character, so pure ASCII falls through to the
    // later rules.
    if (canBeUTF8 && (hasUTF8BOM || utf2BytesChars + utf3BytesChars + utf4BytesChars > 0)) {
      return "UTF8";
    }
    // A run of three katakana bytes or three double-byte characters counts as Shift_JIS evidence;
    // for example, six bytes forming three double-byte characters give a run of 3.
    if (canBeShiftJIS
        && (isJapaneseEncoding || sjisMaxKatakanaWordLength >= 3 || sjisMaxDoubleBytesWordLength >= 3)) {
      return "SJIS";
    }
    if (canBeISO88591 && canBeShiftJIS) {
      // When both remain, SJIS wins if there are exactly two katakana bytes in one run, or if at
      // least a tenth of the bytes are ISO symbols; for example, 3 such bytes in 30 gives 30 >=
      // 30.
      if ((sjisMaxKatakanaWordLength == 2 && sjisKatakanaChars == 2) || isoHighOther * 10 >= length) {
        return "SJIS";
      }
      return "ISO8859_1";
    }
    if (canBeISO88591) {
      return "ISO8859_1";
    }
    if (canBeShiftJIS) {
      return "SJIS";
    }
    if (canBeUTF8) {
      return "UTF8";
    }
    // Reached only when every candidate was ruled out.
    return defaultCharset;
  }

}

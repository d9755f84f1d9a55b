/*
 * Turns a run of bits into text by moving one shared cursor through three character modes. decode
 * calls decodeChunk over and over. decodeChunk clears the buffer, puts any digit carried over from
 * the previous chunk at its front, seeks the reader and runs decodeSegment. decodeSegment hands
 * control to the alphanumeric, byte or numeric step, chosen by the reader's current mode. Each
 * step reads characters or digit pairs through readBitsAt and appends them to the buffer. On its
 * way out, a step either finishes a segment or moves the cursor and switches the reader's mode, so
 * decodeChunk resets both before every segment.
 */
package decoder;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

/**
 * Decodes a bit sequence from an BitArray into text, segment by segment. The reader and buffer are
 * shared across calls, so one instance decodes one sequence at a time.
 */
final class BitStreamDecoder {

    /**
     * Cursor and current mode for the whole decode; the mode steps move it, and decodeChunk seeks
     * it to the start of each chunk.
     */
    private final BitReader reader = new BitReader();
    /**
     * Source bits; its getSize() is the bound for every look-ahead check below.
     */
    private final BitArray bits;
    /**
     * Text of the segment being decoded; cleared at the start of each chunk and seeded with the
     * carried-over digit, if there is one.
     */
    private final StringBuilder buffer = new StringBuilder();

    BitStreamDecoder(BitArray bits) {
        this.bits = bits;
    }

    /**
     * <p>Reads one character of the alphanumeric set at ptr.
     */
    private DecodedChar decodeAlphanumericChar(int ptr) {
        // Five-bit codes are tried first: 15 maps to '$', and 5..14 map to (char)(value + 43), so
        // 5 gives '0' and 14 gives '9'.
        int five = readBitsAt(ptr, 5);
        if (five == 0x0F) {
            return new DecodedChar(ptr + 5, '$');
        }
        if (five >= 5 && five < 15) {
            return new DecodedChar(ptr + 5, (char) (five + 43));
        }
        // Otherwise six bits are read from the same start; 32..57 map to (char)(value + 33), so 32
        // gives 'A' and 57 gives 'Z', and 58..62 go through the switch.
        int six = readBitsAt(ptr, 6);
        if (six >= 32 && six < 58) {
            return new DecodedChar(ptr + 6, (char) (six + 33));
        }
        char c;
        switch (six) {
            case 58:
                c = '*';
                break;
            case 59:
                c = ',';
                break;
            case 60:
                c = '-';
                break;
            case 61:
                c = '.';
                break;
            case 62:
                c = '/';
                break;
            default:
                throw new IllegalStateException("Decoding invalid alphanumeric value: " + six);
        }
        return new DecodedChar(ptr + 6, c);
    }

    /**
     * <p>Reads one character of the byte character set at ptr.
     */
    private DecodedChar decodeByteChar(int ptr) throws FormatException {
        // Uses the same five-bit digit and '$' codes as the alphanumeric set, then widens to seven
        // and eight bits.
        int five = readBitsAt(ptr, 5);
        if (five == 0x0F) {
            return new DecodedChar(ptr + 5, '$');
        }
        if (five >= 5 && five < 15) {
            return new DecodedChar(ptr + 5, (char) (five + 43));
        }
        // Seven-bit 0x40..0x59 map to value + 1, so 0x40 gives 'A'; 0x5A..0x73 map to value + 7,
        // so 0x5A gives 'a' and 0x73 gives 'z'.
        int seven = readBitsAt(ptr, 7);
        if (seven >= 0x40 && seven < 0x5A) {
            return new DecodedChar(ptr + 7, (char) (seven + 1));
        }
        if (seven >= 0x5A && seven < 0x74) {
            return new DecodedChar(ptr + 7, (char) (seven + 7));
        }
        // isByteStart admits eight-bit values 232..252, which is exactly the 0xE8..0xFC listed
        // below; any other value becomes a FormatException.
        int eight = readBitsAt(ptr, 8);
        final char c;
        switch (eight) {
            case 0xE8:
                c = '!';
                break;
            case 0xE9:
                c = '"';
                break;
            case 0xEA:
                c = '%';
                break;
            case 0xEB:
                c = '&';
                break;
            case 0xEC:
                c = '\'';
                break;
            case 0xED:
                c = '(';
                break;
            case 0xEE:
                c = ')';
                break;
            case 0xEF:
                c = '*';
                break;
            case 0xF0:
                c = '+';
                break;
            case 0xF1:
                c = ',';
                break;
            case 0xF2:
                c = '-';
                break;
            case 0xF3:
                c = '.';
                break;
            case 0xF4:
                c = '/';
                break;
            case 0xF5:
                c = ':';
                break;
            case 0xF6:
                c = ';';
                break;
            case 0xF7:
                c = '<';
                break;
            case 0xF8:
                c = '=';
                break;
            case 0xF9:
                c = '>';
                break;
            case 0xFA:
                c = '?';
                break;
            case 0xFB:
                c = '_';
                break;
            case 0xFC:
                c = ' ';
                break;
            default:
                throw FormatException.getFormatInstance();
        }
        return new DecodedChar(ptr + 8, c);
    }

    private DecodedDigits readDigits(int ptr) throws FormatException {
        // With fewer than seven bits left before bits.getSize(), four bits are read and the position
        // jumps to bits.getSize(). A 0 gives (10, 10); any other value v gives (v - 1, 10).
        // hasMoreDigits lets this run only when four bits remain.
        if ((ptr + 7) > bits.getSize()) {
            int four = readBitsAt(ptr, 4);
            if (four == 0)
                return new DecodedDigits(bits.getSize(), 10, 10);
            return new DecodedDigits(bits.getSize(), four - 1, 10);
        }
        // Seven bits hold 11 * d1 + d2 + 8: a raw 20 gives 12, so d1 = 1 and d2 = 1, and a raw 127
        // gives 119, so (10, 9). hasMoreDigits requires one of the first four bits to be set, so
        // the raw value is at least 8 and the difference is never negative.
        int seven = readBitsAt(ptr, 7) - 8;
        int d1 = seven / 11;
        int d2 = seven % 11;
        return new DecodedDigits((ptr + 7), d1, d2);
    }

    // Reads length bits from startIndex, the first bit being the most significant
    static int readBits(BitArray bits, int startIndex, int length) {
        int result = 0;

        int y = 0x00000001;
        // Bit i goes to position length - i - 1, so bits 1,0,1 with length 3 give 0b101 = 5;
        // callers in this class pass lengths of 4 to 8.
        for (int i = 0; i < length; i++) {
            if (bits.get(startIndex + i))
                result |= y << length - i - 1;
        }

        return result;
    }

    /**
     * <p>True when the three bits at ptr are all '0'.
     */
    private boolean isTerminator(int ptr) {
        // With fewer than three bits left this is never a terminator, so a trailing '00' does not
        // end decoding here.
        if ((ptr + 3) > bits.getSize()) {
            return false;
        }
        for (int i = ptr; i < (ptr + 3); i++) {
            if (bits.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * <p>The five bits at ptr read "00100"; bits past the end are not checked.
     */
    private boolean isNumericStart(int ptr) {
        // Only one bit has to remain: with exactly two bits left, '00' matches and '01' does not.
        if ((ptr + 1) > bits.getSize()) {
            return false;
        }
        for (int i = 0; i < 5; i++) {
            // A marker cut short by the end still matches, which is why callers clamp the five-bit
            // skip to bits.getSize().
            if ((i + ptr) >= bits.getSize()) {
                break;
            }
            if (i == 2) {
                if (!bits.get(ptr + 2)) {
                    return false;
                }
            } else if (bits.get(i + ptr)) {
                return false;
            }
        }
        return true;
    }

    /**
     * <p>Padding is four '0' bits, or fewer at the end of the data
     */
    private boolean isPaddingStart(int ptr) {
        // As in isNumericStart, a shorter tail of zeros still counts, so with two bits left '00'
        // is padding.
        if ((ptr + 1) > bits.getSize()) {
            return false;
        }
        for (int i = 0; i < 4; i++) {
            if ((i + ptr) >= bits.getSize()) {
                break;
            }
            if (bits.get(i + ptr)) {
                return false;
            }
        }
        return true;
    }

    /**
     * <p>True when the bits at ptr start an alphanumeric character.
     */
    private boolean isAlphanumericStart(int ptr) {
        if ((ptr + 5) > bits.getSize()) {
            return false;
        }
        // Five-bit 5..15 are the digit and '$' codes. Six-bit values 16..31 always have a five-bit
        // prefix of 8..15 and have already returned above, so the six-bit check in effect admits
        // 32..62 and rejects 63.
        int five = readBitsAt(ptr, 5);
        if (five >= 5 && five < 16) {
            return true;
        }
        if ((ptr + 6) > bits.getSize()) {
            return false;
        }
        int six = readBitsAt(ptr, 6);
        return six >= 16 && six < 63;
    }

    /**
     * <p>True when the bits at ptr start a character of the byte character set.
     */
    private boolean isByteStart(int ptr) {
        // Each width is read only when that many bits remain before bits.getSize().
        if ((ptr + 5) > bits.getSize()) {
            return false;
        }
        int five = readBitsAt(ptr, 5);
        if (five >= 5 && five < 16) {
            return true;
        }
        if ((ptr + 7) > bits.getSize()) {
            return false;
        }
        int seven = readBitsAt(ptr, 7);
        // Seven-bit 64..115 covers both ranges that decodeByteChar maps, 0x40..0x73.
        if (seven >= 64 && seven < 116) {
            return true;
        }
        if ((ptr + 8) > bits.getSize()) {
            return false;
        }
        int eight = readBitsAt(ptr, 8);
        return eight >= 232 && eight < 253;

    }

    /**
     * Near the end, any four remaining bits count as more digits, for the short form in
     * readDigits. Otherwise a pair follows unless the next four bits are all '0', which is left to
     * isPaddingStart.
     */
    private boolean hasMoreDigits(int ptr) {
        if ((ptr + 7) > bits.getSize()) {
            return (ptr + 4) <= bits.getSize();
        }

        for (int i = ptr; i < (ptr + 3); i++) {
            if (bits.get(i))
                return true;
        }
        return bits.get(ptr + 3);
    }

    /**
     * Decodes characters while one starts at the cursor, and returns a finished segment as soon as
     * a decoded character ends it. Otherwise it falls through to the terminator and mode-change
     * checks.
     */
    private StepResult decodeAlphanumericMode() {
        while (isAlphanumericStart(reader.position())) {
            DecodedChar decodedChar = decodeAlphanumericChar(reader.position());
            // The cursor moves before the end check, so a returned segment's position lies after
            // the character that ended it.
            reader.seek(decodedChar.getNextPosition());
            if (decodedChar.isEndOfSegment()) {
                DecodedSegment segment = new DecodedSegment(reader.position(), buffer.toString());
                return new StepResult(segment, true);
            }
            buffer.append(decodedChar.getChar());
        }

        // Three zero bits end decoding. The five-bit numeric marker switches mode and is skipped,
        // or the position is clamped to bits.getSize() when the marker runs into the end.
        if (isTerminator(reader.position())) {
            // The three zero bits are skipped before terminate(), so the cursor ends up after
            // them.
            reader.advance(3);
            reader.terminate();
        } else if (isNumericStart(reader.position())) {
            if ((reader.position() + 5) < bits.getSize()) {
                reader.advance(5);
            } else {
                reader.seek(bits.getSize());
            }
            reader.setByteMode();
        }


        // A not-done result hands control back to decodeSegment, which stops if the cursor did not
        // move, for example when neither a terminator nor a marker follows the characters.
        return new StepResult(false);
    }

    /**
     * Repeats mode steps until one reports a finished segment or a step leaves the cursor where it
     * was. The second exit returns the not-done result's segment, and decodeChunk allows that to
     * be null.
     */
    private DecodedSegment decodeSegment() throws FormatException {
        while (true) {
            int originalPos = reader.position();
            StepResult result;
            if (reader.isAlphanumericMode()) {
                result = decodeAlphanumericMode();
                if (result.isDone()) {
                    return result.getSegment();
                }
            } else if (reader.isByteMode()) {
                result = decodeByteMode();
                if (result.isDone()) {
                    return result.getSegment();
                }
            } else {
                result = decodeNumericMode();
                if (result.isDone()) {
                    return result.getSegment();
                }
            }

            // A step that left both the cursor and the mode unchanged would otherwise repeat the
            // same step forever.
            if (originalPos == reader.position()) {
                return result.getSegment();
            }
        }
    }

    /**
     * Follows decodeAlphanumericMode step by step, but reads with decodeByteChar, which can throw
     * FormatException.
     */
    private StepResult decodeByteMode() throws FormatException {
        while (isByteStart(reader.position())) {
            DecodedChar decodedChar = decodeByteChar(reader.position());
            reader.seek(decodedChar.getNextPosition());
            if (decodedChar.isEndOfSegment()) {
                DecodedSegment segment = new DecodedSegment(reader.position(), buffer.toString());
                return new StepResult(segment, true);
            }
            buffer.append(decodedChar.getChar());
        }

        // Same ending rules as alphanumeric mode, but the switch goes through setAlphanumericMode().
        if (isTerminator(reader.position())) {
            reader.advance(3);
            reader.terminate();
        } else if (isNumericStart(reader.position())) {
            if ((reader.position() + 5) < bits.getSize()) {
                reader.advance(5);
            } else {
                reader.seek(bits.getSize());
            }
            reader.setAlphanumericMode();
        }


        return new StepResult(false);
    }

    /**
     * <p>Reads digit pairs until the numeric part ends.
     */
    private StepResult decodeNumericMode() throws FormatException {
        while (hasMoreDigits(reader.position())) {
            DecodedDigits digits = readDigits(reader.position());
            reader.seek(digits.getNextPosition());
            // An ending pair yields its segment; unless the pair is final, its second digit
            // becomes the segment's remainder, which decode carries into the next chunk's buffer.
            if (digits.isTerminator()) {
                DecodedSegment segment;
                if (digits.isFinal()) {
                    segment = new DecodedSegment(reader.position(), buffer.toString());
                } else {
                    segment = new DecodedSegment(reader.position(), buffer.toString(), digits.getSecondDigit());
                }
                return new StepResult(segment, true);
            }
            // A final pair stops after its first digit, so its second digit is never appended.
            buffer.append(digits.getFirstDigit());
            if (digits.isFinal()) {
                DecodedSegment segment = new DecodedSegment(reader.position(), buffer.toString());
                return new StepResult(segment, true);
            }
            buffer.append(digits.getSecondDigit());
        }

        // Four zero bits, or a shorter tail of zeros at the end, after the digits switch to
        // alphanumeric mode and are skipped.
        if (isPaddingStart(reader.position())) {
            reader.setAlphanumericMode();
            reader.advance(4);
        }


        return new StepResult(false);
    }

    /**
     * Runs chunks from initialPtr until one ends where it started, appending each chunk's
     * converted text to result, and returns everything result holds, including any text it had
     * before the call.
     */
    String decode(StringBuilder result, int initialPtr) throws FormatException, NotFoundException {
        int ptr = initialPtr;

        String remainder = null;
        while (true) {
            DecodedSegment segment = decodeChunk(ptr, remainder);
            String text = TextConverter.convert(segment.getText());
            if (text != null) {
                result.append(text);
            }
            // Only this chunk's remainder is passed on; String.valueOf turns it into the text that
            // starts the next chunk's buffer.
            remainder = segment.hasRemainder() ? String.valueOf(segment.getRemainder()) : null;
            // A chunk that consumes no bits ends the loop, which is also how decoding stops once
            // the cursor can no longer move.
            if (ptr == segment.getPosition()) {
                return result.toString();
            }
            ptr = segment.getPosition();
        }
    }

    /**
     * Resets the shared buffer and cursor, decodes one segment from ptr, and rebuilds it from the
     * cursor's final position and the whole buffer, so the carried remainder appears as its first
     * characters.
     */
    DecodedSegment decodeChunk(int ptr, String remainder) throws FormatException {
        buffer.setLength(0);
        if (remainder != null) {
            buffer.append(remainder);
        }
        reader.seek(ptr);
        DecodedSegment segment = decodeSegment();
        // The null check covers a step result with no segment; a remainder is kept only when the
        // segment reports one.
        if (segment != null && segment.hasRemainder()) {
            return new DecodedSegment(reader.position(), buffer.toString(), segment.getRemainder());
        }
        return new DecodedSegment(reader.position(), buffer.toString());
    }

    /**
     * <p>Extract given number of bits from given position of bits
     */
    int readBitsAt(int ptr, int length) {
        return readBits(bits, ptr, length);
    }
}

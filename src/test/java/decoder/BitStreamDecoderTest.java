package decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import org.junit.Test;

public class BitStreamDecoderTest {

    private final BitArray bits = new BitArray();

    private BitStreamDecoderTest put(int value, int length) {
        bits.appendBits(value, length);
        return this;
    }

    // Seven-bit numeric units hold two digits: 8 + 11 * first + second.
    private BitStreamDecoderTest digits(String pairs) {
        for (int i = 0; i < pairs.length(); i += 2) {
            put(8 + 11 * (pairs.charAt(i) - '0') + (pairs.charAt(i + 1) - '0'), 7);
        }
        return this;
    }

    private String decode() throws Exception {
        return new BitStreamDecoder(bits).decode(new StringBuilder(), 0);
    }

    @Test
    public void numericFieldBecomesElementString() throws Exception {
        digits("0112345678901231");
        assertEquals("(01)12345678901231", decode());
    }

    @Test
    public void paddingSwitchesToAlphanumericCharacters() throws Exception {
        // "10", then 0000 into alphanumeric mode: 'A' and 'B' are six-bit 32 and 33, '-' is 60,
        // the digits '1' and '2' are five-bit 6 and 7.
        digits("10").put(0, 4).put(32, 6).put(33, 6).put(60, 6).put(6, 5).put(7, 5);
        assertEquals("(10)AB-12", decode());
    }

    @Test
    public void badDigitsAndUnknownIdentifiersFail() {
        put(15, 4); // four bits left: 15 - 1 = 14 is no digit
        assertThrows(FormatException.class, this::decode);
        bits.clear();
        BitArray unknown = new BitArray();
        unknown.appendBits(8 + 11 * 5 + 5, 7); // "55" is no application identifier
        assertThrows(NotFoundException.class, () -> new BitStreamDecoder(unknown).decode(new StringBuilder(), 0));
    }
}

/*
 * Holds one decoded numeric unit and checks at construction that both values lie in 0..10, so the
 * getters only ever return a digit or FNC1. isTerminator and isFinal tell callers which place
 * holds FNC1.
 */
package decoder;

import com.google.zxing.FormatException;

/** A numeric unit: two digits 0..9, where 10 stands for FNC1, and the position after the unit. */
final class DecodedDigits {

    private static final int FNC1 = 10;

    private final int nextPosition;
    private final int first;
    private final int second;

    DecodedDigits(int nextPosition, int first, int second) throws FormatException {
        // A value outside 0..10, such as -1 or 11, fails as a format error before any field is
        // set.
        if (first < 0 || first > FNC1 || second < 0 || second > FNC1) {
            throw FormatException.getFormatInstance();
        }
        this.nextPosition = nextPosition;
        this.first = first;
        this.second = second;
    }

    int getNextPosition() {
        return nextPosition;
    }

    int getFirstDigit() {
        return first;
    }

    int getSecondDigit() {
        return second;
    }

    boolean isTerminator() {
        return first == FNC1;
    }

    boolean isFinal() {
        return second == FNC1;
    }
}

package decoder;

/** One decoded character and the position after it; '$' stands for FNC1, the end of a segment. */
final class DecodedChar {

    private final int nextPosition;
    private final char c;

    DecodedChar(int nextPosition, char c) {
        this.nextPosition = nextPosition;
        this.c = c;
    }

    int getNextPosition() {
        return nextPosition;
    }

    char getChar() {
        return c;
    }

    boolean isEndOfSegment() {
        return c == '$';
    }
}

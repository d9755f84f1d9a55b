package decoder;

/** The text of a decoded segment, the position after it and, for numeric segments, a digit left over. */
final class DecodedSegment {

    private final int position;
    private final String text;
    private final int remainder;
    private final boolean hasRemainder;

    DecodedSegment(int position, String text) {
        this.position = position;
        this.text = text;
        this.remainder = 0;
        this.hasRemainder = false;
    }

    DecodedSegment(int position, String text, int remainder) {
        this.position = position;
        this.text = text;
        this.remainder = remainder;
        this.hasRemainder = true;
    }

    int getPosition() {
        return position;
    }

    String getText() {
        return text;
    }

    boolean hasRemainder() {
        return hasRemainder;
    }

    int getRemainder() {
        return remainder;
    }
}

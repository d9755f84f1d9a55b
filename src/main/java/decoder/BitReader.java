package decoder;

/**
 * Position and mode of a BitStreamDecoder while it reads: numeric, alphanumeric or byte (ISO-646)
 * characters. It starts at 0 in numeric mode and keeps its mode across chunks.
 */
final class BitReader {

    private enum Mode { NUMERIC, ALPHANUMERIC, BYTE }

    private int position;
    private Mode mode = Mode.NUMERIC;

    int position() {
        return position;
    }

    void seek(int position) {
        this.position = position;
    }

    void advance(int bits) {
        position += bits;
    }

    boolean isAlphanumericMode() {
        return mode == Mode.ALPHANUMERIC;
    }

    boolean isByteMode() {
        return mode == Mode.BYTE;
    }

    // Back to numeric mode.
    void terminate() {
        mode = Mode.NUMERIC;
    }

    void setAlphanumericMode() {
        mode = Mode.ALPHANUMERIC;
    }

    void setByteMode() {
        mode = Mode.BYTE;
    }
}

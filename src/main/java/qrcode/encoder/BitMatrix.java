/*
 * Stores a width-by-height grid of cells, one byte each, addressed by x and y. MaskPenalty reads
 * the array from getGrid directly, so writes through set, setBit or fill are seen by any holder of
 * that array.
 */
package qrcode.encoder;

import java.util.Arrays;

public final class BitMatrix {

    private final int width;
    private final int height;

    /**
     * {@code grid[y][x]} representation of image, one byte per bit value
     */
    private final byte[][] grid;


    /**
     * Sizes are not checked; a negative one throws NegativeArraySizeException.
     */
    public BitMatrix(final int width, final int height) {
        this.grid = new byte[height][width];
        this.width = width;
        this.height = height;
    }


    public void fill(byte b) {
        for (byte[] line : this.grid) {
            Arrays.fill(line, b);
        }
    }


    public byte get(final int x, final int y) {
        return this.grid[y][x];
    }


    public byte[][] getGrid() {
        return this.grid;
    }


    public int getHeight() {
        return height;
    }


    public int getWidth() {
        return width;
    }


    /**
     * Only the low 8 bits are kept, so 257 is stored as 1.
     */
    public void set(final int x, final int y, final int value) {
        this.grid[y][x] = (byte) value;
    }


    public void setBit(final int x, final int y, final boolean bit) {
        this.grid[y][x] = (byte) (bit ? 1 : 0);
    }


    /**
     * Cells holding 0 or 1 print as " 0" or " 1"; any other value, such as one written by fill,
     * prints as two spaces, and each row ends with a newline.
     */
    public String toString() {
        final StringBuilder result = new StringBuilder(2 * this.width * this.height + 2);

        for (final byte[] line : this.grid) {
            for (final byte mat : line) {
                switch (mat) {
                    case 0:
                        result.append(" 0");
                        break;
                    case 1:
                        result.append(" 1");
                        break;
                    default:
                        result.append("  ");
                        break;
                }
            }

            result.append('\n');
        }

        return result.toString();
    }

}

/*
 * Scores a BitMatrix with penalty rules used for choosing a QR mask, reading the grid array
 * directly. totalPenalty adds the same-colour run score of rows and of columns; countBlocks,
 * penaltyFinderPattern and penaltyBalance return further scores that callers add themselves. The
 * finder and balance rules count only cells equal to 1 as dark. isMasked tells, for mask pattern 0
 * to 7, whether the cell at x, y is masked.
 */
package qrcode.encoder;

/**
 * Mask pattern and penalty calculation heuristics.
 */
abstract class MaskPenalty {

    static int totalPenalty(final BitMatrix matrix) {
        return sameColorRuns(matrix, true) + sameColorRuns(matrix, false);
    }


    /**
     * With rows false the roles swap, so line walks x and col walks y through grid[col][line].
     * Each run of five or more equal cells scores 3 plus its length beyond 5, e.g. a run of 7
     * scores 5.
     */
    private static int sameColorRuns(final BitMatrix matrix, final boolean rows) {
        final int lineCount;
        final int columnCount;

        if (rows) {
            lineCount = matrix.getHeight();
            columnCount = matrix.getWidth();
        } else {
            lineCount = matrix.getWidth();
            columnCount = matrix.getHeight();
        }

        final byte[][] grid = matrix.getGrid();
        int sum = 0;

        for (int line = 0; line < lineCount; line++) {
            // lastval starts at -1 so the first cell opens a new run whenever it holds 0 or 1.
            byte lastval = -1;
            int val = 0;

            for (int col = 0; col < columnCount; col++) {
                final byte current = rows ? grid[line][col] : grid[col][line];

                if (current == lastval) {
                    val++;
                } else {
                    if (val >= 5) {
                        sum += (3 + (val - 5));
                    }

                    val = 1;
                    lastval = current;
                }
            }

            // A run reaching the end of the line never meets a different cell, so it is scored
            // here.
            if (val >= 5) {
                sum += (3 + (val - 5));
            }
        }

        return sum;
    }


    /**
     * Counts every 2x2 square of equal cells, overlapping squares separately, and scores 3 for
     * each; an all-equal 3x3 grid holds 4 squares and scores 12, and a grid one cell wide or high
     * scores 0.
     */
    static int countBlocks(final BitMatrix matrix) {
        final byte[][] grid = matrix.getGrid();
        final int width = matrix.getWidth();
        final int height = matrix.getHeight();
        int count = 0;

        int xm;

        for (int y = 0; y < height - 1; y++) {
            final byte[] current = grid[y];
            final byte[] next = grid[y + 1];

            for (int x = 0; x < width - 1; x = xm) {
                final byte val = current[x];
                xm = x + 1;

                if (val == current[xm] && val == next[x] && val == next[xm]) {
                    count++;
                }
            }
        }

        return 3 * count;
    }


    /**
     * Each match of 1 0 1 1 1 0 1 along a row or down a column scores 40 when the four cells
     * before it or the four after it contain no 1. Cells beyond the edge are clipped away, so a
     * pattern at the very start of a row passes the before check.
     */
    static int penaltyFinderPattern(final BitMatrix matrix) {
        final byte[][] grid = matrix.getGrid();
        final int width = matrix.getWidth();
        final int height = matrix.getHeight();
        int count = 0;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                final byte[] current = grid[y];

                // x + 6 < width keeps all seven reads inside the row; the vertical test below does
                // the same with height.
                if (x + 6 < width
                        && current[x] == 1
                        && current[x + 1] == 0
                        && current[x + 2] == 1
                        && current[x + 3] == 1
                        && current[x + 4] == 1
                        && current[x + 5] == 0
                        && current[x + 6] == 1
                        && (isClearRange(current, x - 4, x) || isClearRange(current, x + 7, x + 11))) {
                    count++;
                }

                if (y + 6 < height
                        && grid[y][x] == 1
                        && grid[y + 1][x] == 0
                        && grid[y + 2][x] == 1
                        && grid[y + 3][x] == 1
                        && grid[y + 4][x] == 1
                        && grid[y + 5][x] == 0
                        && grid[y + 6][x] == 1
                        && (isClearColumn(grid, x, y - 4, y) || isClearColumn(grid, x, y + 7, y + 11))) {
                    count++;
                }
            }
        }

        return count * 40;
    }


    /**
     * Measures how far the dark share is from half in whole 5% steps, rounded down, and scores 10
     * per step: 60 dark cells out of 100 give |120 - 100| * 10 / 100 = 2, scoring 20.
     */
    static int penaltyBalance(final BitMatrix matrix) {
        final byte[][] grid = matrix.getGrid();
        final int width = matrix.getWidth();
        final int height = matrix.getHeight();
        int numDark = 0;

        for (int y = 0; y < height; y++) {
            final byte[] current = grid[y];

            for (int x = 0; x < width; x++) {
                if (current[x] == 1) {
                    numDark++;
                }
            }
        }

        final int numTotalCells = matrix.getHeight() * matrix.getWidth();
        // A matrix with no cells divides by zero here and throws ArithmeticException.
        final int fivePercentVariances = Math.abs(numDark * 2 - numTotalCells) * 10 / numTotalCells;

        return fivePercentVariances * 10;
    }


    /**
     * @return true if masked, false if unmasked
     */
    static boolean isMasked(final int pattern, int x, int y) {
        final int intermediate;

        // Returns true when the pattern's formula gives 0, e.g. pattern 0 at x 1, y 2 gives 3 & 1
        // = 1, unmasked; pattern 5 is masked only where x * y is a multiple of 6. Patterns outside
        // 0 to 7 throw IllegalArgumentException.
        switch (pattern) {
            case 0:
                intermediate = (y + x) & 0x1;
                break;
            case 1:
                intermediate = y & 0x1;
                break;
            case 2:
                intermediate = x % 3;
                break;
            case 3:
                intermediate = (x + y) % 3;
                break;
            case 4:
                intermediate = ((y / 2) + (x / 3)) & 0x1;
                break;
            case 5:
                final int temp5 = y * x;
                intermediate = (temp5 & 0x1) + (temp5 % 3);
                break;
            case 6:
                final int temp6 = y * x;
                intermediate = ((temp6 & 0x1) + (temp6 % 3)) & 0x1;
                break;
            case 7:
                intermediate = (((y * x % 3) + ((y + x) & 0x1)) & 0x1);
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + pattern);
        }

        return intermediate == 0;
    }


    /**
     * Returns true when no cell in [from, to) is 1; the range is clipped to the row, and an empty
     * range counts as clear.
     */
    private static boolean isClearRange(final byte[] row, final int from, final int to) {
        final int from2 = Math.max(from, 0);
        final int to2 = Math.min(to, row.length);

        for (int i = from2; i < to2; i++) {
            if (row[i] == 1) {
                return false;
            }
        }

        return true;
    }


    /**
     * Same check down one column, with from and to clipped to the number of rows.
     */
    private static boolean isClearColumn(final byte[][] grid, final int column, final int from, final int to) {
        final int from2 = Math.max(from, 0);
        final int to2 = Math.min(to, grid.length);

        for (int i = from2; i < to2; i++) {
            if (grid[i][column] == 1) {
                return false;
            }
        }

        return true;
    }

}

package app.scan;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;

/**
 * Local thresholding binarizer: a black point is estimated for every 8x8 block of the image and
 * each block is thresholded against the average black point of the 5x5 blocks around it.
 */
public final class HybridBinarizer extends GlobalHistogramBinarizer {

    // Blocks are 8x8 pixels.
    private static final int BLOCK_SIZE_POWER = 3;
    /**
     * BLOCK_SIZE is 8. The mask (7) is non-zero in a dimension's low bits exactly when the image
     * ends in a partial block.
     */
    private static final int BLOCK_SIZE = 1 << BLOCK_SIZE_POWER;
    private static final int BLOCK_SIZE_MASK = BLOCK_SIZE - 1;
    /**
     * 40 pixels is five blocks per side. This is the least that lets thresholdBlocks centre a full
     * 5x5 neighbourhood. Smaller images use the global histogram path.
     */
    private static final int MINIMUM_DIMENSION = BLOCK_SIZE * 5;
    /**
     * A block whose brightest and darkest pixels differ by 24 or less is treated as low contrast.
     */
    private static final int MIN_DYNAMIC_RANGE = 24;

    /**
     * Null until the first getBlackMatrix call, then cached for this instance.
     */
    private BitMatrix matrix;

    public HybridBinarizer(LuminanceSource source) {
        super(source);
    }

    /**
     * Returns one black point per block, indexed [blockRow][blockColumn]. A trailing partial block
     * is moved back to end at the image edge, so it overlaps its neighbour. For example, with
     * width 45 the last block's xoffset 40 is clamped to 37.
     */
    private static int[][] calculateBlackPoints(byte[] luminances,
                                                int subWidth,
                                                int subHeight,
                                                int width,
                                                int height) {
        int[][] blackPoints = new int[subHeight][subWidth];
        for (int y = 0; y < subHeight; y++) {
            int yoffset = y << BLOCK_SIZE_POWER;
            int maxYOffset = height - BLOCK_SIZE;
            if (yoffset > maxYOffset) {
                yoffset = maxYOffset;
            }
            for (int x = 0; x < subWidth; x++) {
                int xoffset = x << BLOCK_SIZE_POWER;
                int maxXOffset = width - BLOCK_SIZE;
                if (xoffset > maxXOffset) {
                    xoffset = maxXOffset;
                }
                int sum = 0;
                int min = 0xFF;
                int max = 0;
                // Rows are scanned in order. If the early-finish loop runs, it leaves yy at
                // BLOCK_SIZE, so this loop ends after the current pass while all 64 pixels are
                // still summed.
                for (int yy = 0, offset = yoffset * width + xoffset; yy < BLOCK_SIZE; yy++, offset += width) {
                    for (int xx = 0; xx < BLOCK_SIZE; xx++) {
                        int pixel = luminances[offset + xx] & 0xFF;
                        sum += pixel;
                        // still looking for good contrast
                        if (pixel < min) {
                            min = pixel;
                        }
                        if (pixel > max) {
                            max = pixel;
                        }
                    }
                    // short-circuit min/max tests once dynamic range is met
                    if (max - min > MIN_DYNAMIC_RANGE) {
                        // finish the rest of the rows quickly
                        for (yy++, offset += width; yy < BLOCK_SIZE; yy++, offset += width) {
                            for (int xx = 0; xx < BLOCK_SIZE; xx++) {
                                // Only the sum is needed here. Once the range exceeds the limit,
                                // the low-contrast branch below cannot be taken, so min and max
                                // are no longer tracked.
                                sum += luminances[offset + xx] & 0xFF;
                            }
                        }
                    }
                }

                // The default estimate is the average of the values in the block.
                int average = sum >> (BLOCK_SIZE_POWER * 2);
                // The average above is sum >> 6, the mean of 64 pixels; a sum of 6400 gives 100.
                // The max - min test uses only the rows scanned before any early finish.
                if (max - min <= MIN_DYNAMIC_RANGE) {
                    // If variation within the block is low, the average is not used, as it would divide
                    // this low contrast area into black and white pixels. Half of the block minimum is
                    // used instead.
                    average = min / 2;

                    // Blocks are filled row by row, left to right, so the up, left and up-left
                    // entries already exist. Blocks in the first row or column keep min / 2.
                    if (y > 0 && x > 0) {
                        // Reduce the error chance by also calculating the average of the
                        // neighbors.
                        int averageNeighborBlackPoint =
                            (blackPoints[y - 1][x] + (2 * blackPoints[y][x - 1]) + blackPoints[y - 1][x - 1]) / 4;
                        // The left neighbour is weighted twice. For example, up 40, left 60 and
                        // up-left 20 give (40 + 120 + 20) / 4 = 45, which is used only if this
                        // block's min is below 45.
                        if (min < averageNeighborBlackPoint) {
                            average = averageNeighborBlackPoint;
                        }
                    }
                }
                blackPoints[y][x] = average;
            }
        }
        return blackPoints;
    }

    /**
     * Each block is thresholded with the mean black point of the 5x5 blocks centred on it. Near
     * the edges the centre is shifted inward so the window stays inside the grid.
     */
    private static void thresholdBlocks(byte[] luminances,
                                        int subWidth,
                                        int subHeight,
                                        int width,
                                        int height,
                                        int[][] blackPoints,
                                        BitMatrix matrix) {
        for (int y = 0; y < subHeight; y++) {
            int yoffset = y << BLOCK_SIZE_POWER;
            int maxYOffset = height - BLOCK_SIZE;
            if (yoffset > maxYOffset) {
                yoffset = maxYOffset;
            }
            // Keeps the centre within [2, subHeight - 3] so that rows top-2 through top+2 are
            // valid. This needs subHeight >= 5, which MINIMUM_DIMENSION guarantees.
            int top = clampBlockIndex(y, subHeight - 3);
            for (int x = 0; x < subWidth; x++) {
                int xoffset = x << BLOCK_SIZE_POWER;
                int maxXOffset = width - BLOCK_SIZE;
                if (xoffset > maxXOffset) {
                    xoffset = maxXOffset;
                }

                int left = clampBlockIndex(x, subWidth - 3);
                int sum = 0;
                for (int z = -2; z <= 2; z++) {
                    int[] blackRow = blackPoints[top + z];
                    sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
                }
                // Integer division truncates; a sum of 2510 gives a threshold of 100.
                int average = sum / 25;

                // Applies a single threshold to a block of pixels.
                setBlockPixels(luminances, xoffset, yoffset, average, width, matrix);
            }
        }
    }

    /**
     * Clamps a block index to the range [2, limit], for example 0 to 2, or subWidth - 1 to
     * subWidth - 3.
     */
    private static int clampBlockIndex(int index, int limit) {
        if (index < 2) {
            return 2;
        }
        return Math.min(index, limit);
    }

    /**
     * Only sets bits and never clears them, so pixels above the threshold keep whatever value the
     * matrix already holds.
     */
    private static void setBlockPixels(byte[] luminances,
                                       int xoffset,
                                       int yoffset,
                                       int average,
                                       int width,
                                       BitMatrix matrix) {
        for (int yy = 0, offset = yoffset * width + xoffset; yy < BLOCK_SIZE; yy++, offset += width) {
            for (int xx = 0; xx < BLOCK_SIZE; xx++) {
                // Comparison needs to be <= so that black == 0 pixels are black even if the threshold is 0.
                if ((luminances[offset + xx] & 0xFF) <= average) {
                    matrix.set(xoffset + xx, yoffset + yy);
                }
            }
        }
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        // Each new source gets its own instance, so the cached matrix is never shared between
        // sources.
        return new HybridBinarizer(source);
    }

    // Calculates the final BitMatrix once for all requests.
    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        // Computed once; later calls return the same matrix object.
        if (matrix != null) {
            return matrix;
        }
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        int height = source.getHeight();
        if (width >= MINIMUM_DIMENSION && height >= MINIMUM_DIMENSION) {
            byte[] luminances = source.getMatrix();
            // Rounds up to whole blocks, for example 45 >> 3 = 5 plus one for the remainder gives
            // 6.
            int subWidth = width >> BLOCK_SIZE_POWER;
            if ((width & BLOCK_SIZE_MASK) != 0) {
                subWidth++;
            }
            int subHeight = height >> BLOCK_SIZE_POWER;
            if ((height & BLOCK_SIZE_MASK) != 0) {
                subHeight++;
            }
            int[][] blackPoints = calculateBlackPoints(luminances, subWidth, subHeight, width, height);

            BitMatrix newMatrix = new BitMatrix(width, height);
            thresholdBlocks(luminances, subWidth, subHeight, width, height, blackPoints, newMatrix);
            // Assigned only after thresholding completes.
            matrix = newMatrix;
        } else {
            // If the image is too small, fall back to the global histogram approach.
            matrix = super.getBlackMatrix();
        }
        return matrix;
    }

}

/*
 * Abstract base on ZXing's OneDReader. It gives subclasses count and weight arrays plus static
 * helpers for checking and adjusting runs of bar widths. isFinderRatio tests a four-count run,
 * findBestPattern matches counts against candidate patterns, and the two weight helpers nudge a
 * single count by one. Each reader allocates the arrays once, and the getters return them
 * directly, so callers share and overwrite the same storage.
 */
package app.stats;

import com.google.zxing.oned.OneDReader;

import com.google.zxing.NotFoundException;

public abstract class AbstractRSSReader extends OneDReader {

        protected AbstractRSSReader() {

        }

        /**
         * Finds the index with the smallest weight, taking the first one on ties, and lowers that
         * count by one. For example, weights {0.3, 0.1, 0.1} pick index 1. Only the first
         * array.length weights are scanned, and weights must not be shorter than array.
         */
        protected static void decrementMinWeight(int[] array, float[] weights) {
            int val = 0;
            float min = weights[0];
            for (int i = 1; i < array.length; i++) {
                if (weights[i] < min) {
                    val = i;
                    min = weights[i];
                }
            }
            array[val]--;
        }

        /**
         * Mirror of decrementMinWeight: the first index holding the largest weight gains one.
         */
        protected static void incrementMaxWeight(int[] array, float[] weights) {
            int val = 0;
            float max = weights[0];
            for (int i = 1; i < array.length; i++) {
                if (weights[i] > max) {
                    val = i;
                    max = weights[i];
                }
            }
            array[val]++;
        }

        private final int[] pixelCounts = new int[8];

        private final int[] startCounts = new int[4];

        private final float[] pixelWeights = new float[4];

        private final float[] startWeights = new float[4];

        /**
         * Each has half as many slots as pixelCounts, which is four.
         */
        private final int[] patternCounts = new int[pixelCounts.length / 2];
        private final int[] patternHalves = new int[pixelCounts.length / 2];


        protected static boolean isFinderRatio(int[] startCounts) {
            // The first two counts, as a float fraction of the four-count total, must lie within
            // the bounds below. For example, {5, 5, 1, 1} gives 10/12, about 0.833, which passes.
            // Then max 5 is below min 1 times 10, so the result is true.
            float moduleSize = (float) (startCounts[0] + startCounts[1]) /
                    (startCounts[2] + startCounts[0] + startCounts[1] + startCounts[3]);

            if (moduleSize < 0.7916667f || moduleSize > 0.89285713f) {
                return false;
            }

            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            for (int count : startCounts) {
                if (count > max) {
                    max = count;
                }
                if (count < min) {
                    min = count;
                }
            }
            // Rejects runs where the widest count is ten or more times the narrowest.
            return max < min * 10;
        }


        /**
         * Returns the index of the first pattern whose patternMatchVariance result is under 0.2. It throws NotFoundException
         * when none match, including when patterns is empty.
         */
        protected static int findBestPattern(int[] reference, int[][] patterns) throws NotFoundException {
            for (int j = 0; j < patterns.length; j++) {
                int[] fixedPattern = patterns[j];
                // 0.45 is passed as the per-element variance limit to
                // OneDReader.patternMatchVariance, and the whole pattern must then score under
                // 0.2.
                float variance = patternMatchVariance(reference, fixedPattern, 0.45f);
                if (variance < 0.2f) {
                    return j;
                }
            }

            throw NotFoundException.getNotFoundInstance();
        }

        protected final int[] getPixelCounts() {
            return pixelCounts;
        }

        protected final int[] getStartCounts() {
            return startCounts;
        }

        protected final int[] getPatternHalves() {
            return patternHalves;
        }

        protected final float[] getPixelWeights() {
            return pixelWeights;
        }

        protected final int[] getPatternCounts() {
            return patternCounts;
        }

        protected final float[] getStartWeights() {
            return startWeights;
        }
    }

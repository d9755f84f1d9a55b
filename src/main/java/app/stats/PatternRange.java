/*
 * Holds an index, an int array, and two ZXing result points at x = start and x = end, both with y
 * = variance. Equality and hashCode use only index, so two ranges with the same index are equal
 * even if their positions or points differ.
 */
package app.stats;

import com.google.zxing.ResultPoint;

public final class PatternRange {
    private final ResultPoint[] ranges;
    private final int[] positions;
    private final int index;

    public PatternRange(int index, int[] positions, int start, int end, int variance) {
        this.index = index;
        this.positions = positions;
        ranges = new ResultPoint[]{new ResultPoint(start, variance), new ResultPoint(end, variance)};
    }

    public ResultPoint[] getRanges() {
        return ranges;
    }

    public int[] getPositions() {
        return positions;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PatternRange)) return false;
        PatternRange patternRange = (PatternRange) obj;
        return index == patternRange.index;
    }

    @Override
    public int hashCode() {
        return index;
    }
}

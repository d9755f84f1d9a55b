package app.stats;

import l7.s_2;

public final class PatternRange {
    private final s_2[] ranges;
    private final int[] positions;
    private final int index;

    public PatternRange(int index, int[] positions, int start, int end, int variance) {
        this.index = index;
        this.positions = positions;
        ranges = new s_2[]{new s_2(start, variance), new s_2(end, variance)};
    }

    public s_2[] getRanges() {
        return ranges;
    }

    public int[] getPositions() {
        return positions;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Equality and hash use index alone. Ranges with the same index but different positions or
     * bounds count as equal in sets and maps.
     */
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

/*
 * Integer range start..endInclusive with a step; a start above the end means the range is empty.
 */
package unnamed;

public final class IntSpan extends RangeBase implements BoundedRange {
    /**
     * 1..0 is empty, and it equals every other empty span.
     */
    public static final IntSpan EMPTY = new IntSpan(1, 0, 1);

    public IntSpan(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public final Comparable getEndInclusive() {
        return this.endInclusive;
    }

    @Override
    public final Comparable getStart() {
        return this.start;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntSpan) {
            // Any two empty spans are equal, for example 5..2 and 1..0, and the step never takes
            // part in the comparison.
            if (this.isEmpty() && ((IntSpan) obj).isEmpty()) {
                return true;
            }

            IntSpan other = (IntSpan) obj;
            return this.start == other.start && this.endInclusive == other.endInclusive;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Matches equals: every empty span hashes to -1, and 2..4 gives 2*31+4 = 66.
        return this.isEmpty() ? -1 : this.start * 31 + this.endInclusive;
    }

    @Override
    public final boolean isEmpty() {
        return this.start > this.endInclusive;
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}

/*
 * An int progression: first value, last value and step.
 */
package unnamed;

public class RangeBase {
    public final int start;
    public final int endInclusive;
    public final int step;

    public RangeBase(int start, int endInclusive, int step) {
        this.start = start;
        this.endInclusive = endInclusive;
        this.step = step;
    }
}

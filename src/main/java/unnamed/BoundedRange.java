/*
 * A closed range of comparable values.
 */
package unnamed;

public interface BoundedRange {
    Comparable getStart();

    Comparable getEndInclusive();

    boolean isEmpty();
}

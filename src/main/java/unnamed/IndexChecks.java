/*
 * Index checks of immutable lists.
 */
package unnamed;

public final class IndexChecks {
    public static void checkElementIndex(int index, int size) {
        // Valid indexes run from 0 to size - 1, so with size 0 every index fails.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
    }

    public static void checkRangeIndexes(int start, int end, int size) {
        // end may equal size, and start may equal end for an empty range. For example, size 5
        // accepts (5, 5) but rejects (3, 2) and (0, 6).
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start (" + start + ") and end (" + end + ") must be in [0, " + size + "] in order");
        }
    }
}

/*
 * Base of immutable lists that may share one backing array; a sub-list is a view over its parent.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class ImmutableList extends AbstractList implements RandomAccess {
    @Override
    public ImmutableList subList(int start, int end) {
        IndexChecks.checkRangeIndexes(start, end, size());
        return end - start == size() ? this : new ImmutableSubList(this, start, end - start);
    }

    // The backing array, or null when the list has none.
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    public abstract boolean isPartialView();
}

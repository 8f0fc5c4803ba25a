/*
 * A read-only view over a range of another list, with no copying. Indexes are checked against the
 * view's size and then shifted by offset. Taking a sub-list of a view points straight at the
 * backing list with the offsets added, so views never nest.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessSubList extends AbstractImmutableList implements RandomAccess {
    public final AbstractImmutableList list;
    public final int offset;
    public final int size;

    public RandomAccessSubList(AbstractImmutableList list, int fromIndex, int toIndex) {
        super(0);
        this.list = list;
        this.offset = fromIndex;
        AbstractImmutableList.Companion.getClass();
        ListChecks.checkRangeIndexes(fromIndex, toIndex, list.size());
        // For example, fromIndex 2 and toIndex 5 give size 3, and get(0) reads list.get(2).
        this.size = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        AbstractImmutableList.Companion.getClass();
        ListChecks.checkElementIndex(index, this.size);
        return this.list.get(this.offset + index);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        AbstractImmutableList.Companion.getClass();
        ListChecks.checkRangeIndexes(fromIndex, toIndex, this.size);
        int offset = this.offset;
        return new RandomAccessSubList(this.list, offset + fromIndex, offset + toIndex);
    }
}

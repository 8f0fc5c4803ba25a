/*
 * Base of read-only lists whose size is a property; a sub-list is a random-access view.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractImmutableList extends AbstractList {
    public static final ListChecks Companion = new ListChecks();

    public AbstractImmutableList(int ignored) {
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        return new RandomAccessSubList(this, fromIndex, toIndex);
    }
}

/*
 * The shared read-only empty list.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Size is fixed at 0, so AbstractList's equals and hashCode make this list equal to any other
 * empty list.
 */
public final class EmptyList extends AbstractList implements RandomAccess, Serializable {
    public static final EmptyList INSTANCE = new EmptyList();

    @Override
    public Object get(int index) {
        // Size is always 0, so every index is out of range and any get call throws, naming the
        // index asked for.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}

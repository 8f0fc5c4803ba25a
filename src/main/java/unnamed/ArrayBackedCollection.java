/*
 * Read-only collection base: every mutator throws UnsupportedOperationException, and subclasses
 * supply size, iteration and copyTo, which fills an array from index 0. toArray first settles on a
 * target array, then either copies a slice of an optional backing array or lets copyTo fill the
 * target.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ArrayBackedCollection extends AbstractCollection implements Serializable {
    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator spliterator() {
        return Spliterators.spliterator(this, Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE);
    }

    public abstract int copyTo(Object[] array);

    /**
     * A subclass that returns non-null here must also override startIndex and endIndex, or toArray
     * throws whenever the given array is too small.
     */
    public Object[] backingArray() {
        return null;
    }

    public int startIndex() {
        throw new UnsupportedOperationException();
    }

    public int endIndex() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray(Object[] a) {
        int size = this.size();
        if (a.length < size) {
            Object[] backingArray = this.backingArray();

            if (backingArray != null) {
                return Arrays.copyOfRange(backingArray, this.startIndex(), this.endIndex(), a.getClass());
            }
            // Shrinking to length 0 first means the next copy only allocates a null-filled array
            // of the same component type, without copying a's old elements.
            a = a.length != 0 ? Arrays.copyOf(a, 0) : a;
            a = Arrays.copyOf(a, size);
        } else if (a.length > size) {
            // Marks the end of the elements: size 3 copied into a length-5 array sets a[3] to
            // null.
            a[size] = null;
        }
        this.copyTo(a);
        return a;
    }

    @Override
    public final Object[] toArray() {
        // For an empty collection this returns the shared EMPTY_ARRAY itself, because no branch
        // allocates when size is 0.
        return this.toArray(EMPTY_ARRAY);
    }

    public static final Object[] EMPTY_ARRAY = new Object[0];
}

/*
 * The shared empty list that a message's repeated field starts as.
 */
package unnamed;

import java.util.AbstractList;

/**
 * One stateless instance stands for every empty repeated field: get always throws, and sublistAt
 * accepts only offset 0 and returns this same instance.
 */
public final class ProtobufEmptyList extends AbstractList implements RandomAccessList {
    public static final ProtobufEmptyList EMPTY = new ProtobufEmptyList();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public RandomAccessList sublistAt(int offset) {
        // Offset 0 is the end of an empty list and its only valid position.
        if (offset != 0) {
            throw new IndexOutOfBoundsException("Index: " + offset + ", Size: 0");
        }
        return this;
    }
}

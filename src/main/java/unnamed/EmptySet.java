/*
 * The shared read-only empty set.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class EmptySet extends AbstractSet implements Serializable {
    public static final EmptySet INSTANCE = new EmptySet();

    @Override
    public Iterator iterator() {
        // An iterator with no elements. Together with size 0, it lets AbstractSet answer contains,
        // equals and hashCode as for an empty set.
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}

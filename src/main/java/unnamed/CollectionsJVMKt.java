/*
 * One-element immutable list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class CollectionsJVMKt {
    /**
     * The list is immutable and holds exactly the element given, which may be null.
     */
    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }
}

/*
 * Size hints for iterables.
 */
package unnamed;

import java.util.Collection;

public final class IterablesKt {
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        // Only a Collection knows its size up front. Any other iterable gets the caller's default,
        // for example as a presizing hint.
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}

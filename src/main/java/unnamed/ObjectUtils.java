/*
 * Null-safe equality and hash.
 */
package unnamed;

import java.util.Objects;

/**
 * Delegates to java.util.Objects: two nulls are equal, and null hashes to 0.
 */
public final class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hash(Object o) {
        return Objects.hashCode(o);
    }
}

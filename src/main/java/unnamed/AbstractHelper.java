/* Shared helper base: static equality used by the channel handlers. */
package unnamed;

public abstract class AbstractHelper {
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}

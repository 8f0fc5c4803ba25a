/*
 * Small shared helpers.
 */
package unnamed;

public final class GeneralUtils {
    public static StringBuilder newPositionBuilder(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}

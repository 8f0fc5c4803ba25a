/*
 * Small shared helpers.
 */
package unnamed;

import java.util.List;

import kotlin.ResultKt;

public final class GeneralUtils {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    // A Kotlin Result that holds the failure.
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /**
     * A plain list.get call, so range checking is left to the list.
     */
    public static Object elementAt(int index, List list) {
        return list.get(index);
    }

    /**
     * Returns a builder holding the prefix, the number and the suffix, ready for further appends.
     * For example, "at ", 12 and ": " give "at 12: ".
     */
    public static StringBuilder newPositionBuilder(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}

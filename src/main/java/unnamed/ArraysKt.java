/*
 * Array views and the overflow failures of counted loops.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The two throw methods answer counted loops whose index or count overflowed.
 */
public final class ArraysKt {
    public static List asList(Object[] array) {
        // A fixed-size view backed by the array: writes show through both ways.
        return Arrays.asList(array);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}

/*
 * Failures of reads that find no element.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class Preconditions {
    public static void fail(String message) {
        throw new NoSuchElementException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}

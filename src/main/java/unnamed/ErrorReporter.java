/* Reports failures: an invalid argument is thrown, an unexpected exception is logged. */
package unnamed;

import android.util.Log;

public final class ErrorReporter {
    public static void reportInvalid(String name, String prefix, String suffix) {
        throw new IllegalArgumentException(prefix + name + suffix);
    }

    public static void handle(Throwable e) {
        Log.e("ErrorReporter", "Unexpected exception", e);
    }
}

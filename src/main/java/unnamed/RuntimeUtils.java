/* Runtime helpers: closing a resource after a failure without losing the first error. */
package unnamed;

import java.io.Closeable;

public final class RuntimeUtils {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            if (cause != null) {
                cause.addSuppressed(t);
            }
        }
    }
}

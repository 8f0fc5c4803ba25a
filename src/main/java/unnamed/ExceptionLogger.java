/* Logs an exception that the caller recovers from. */
package unnamed;

import android.util.Log;

public final class ExceptionLogger {
    public static void log(Throwable t) {
        Log.w("ExceptionLogger", t);
    }
}

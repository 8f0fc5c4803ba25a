/*
 * Logging of the log transport under "TRuntime." tags.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

public final class TransportLog {

    // Before API 26 a tag may have 23 characters at most.
    public static String tag(String name) {
        String tag = "TRuntime." + name;
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O && tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static void debug(String name, String format, Object arg) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }

    public static void error(String name, String message, Throwable e) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, e);
        }
    }
}

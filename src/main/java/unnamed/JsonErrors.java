/* Throws Gson's JsonIOException with a message and cause. */
package unnamed;

import com.google.gson.JsonIOException;

public final class JsonErrors {
    public static void raise(String message, Throwable cause) {
        throw new JsonIOException(message, cause);
    }
}

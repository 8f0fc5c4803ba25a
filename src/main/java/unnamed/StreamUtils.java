/* Reads a whole character stream. */
package unnamed;

import java.io.IOException;
import java.io.Reader;

/**
 * Appends chunks of up to 8192 chars until read returns -1; the reader is left open.
 */
public final class StreamUtils {
    public static String readText(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[8192];
        int n;
        // A read that returns 0 chars just loops again.
        while ((n = reader.read(buffer)) >= 0) {
            sb.append(buffer, 0, n);
        }
        return sb.toString();
    }
}

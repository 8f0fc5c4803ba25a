/* The charset text files are read in. */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetHolder {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}

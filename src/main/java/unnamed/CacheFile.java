/*
 * FileException subtype that adds nothing; both files and the message go to the parent.
 */
package unnamed;

import java.io.File;

public final class CacheFile
extends FileException {
    public CacheFile(File file, File file2, String string) {
        super(file, file2, string);
    }
}

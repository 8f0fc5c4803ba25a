/*
 * An IOException with formatted messages. A file, an optional target and a reason give "a -> b:
 * reason", or "a: denied" when file1 is null. A second form reports position, limit and length
 * when a flat byte array runs out of space, wrapping the IndexOutOfBoundsException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class FileException extends IOException {
   public FileException(File file, File file1, String s) {
      super(new StringBuilder(file.toString()).append(file1 != null ? " -> " + file1 : "").append(": ".concat(s)).toString());
   }

   public FileException(long a, long b, int s, IndexOutOfBoundsException e) {
      super("CodedOutputStream was writing to a flat byte array and ran out of space.: " + GeneralUtils.newPositionBuilder("Pos: ", a, ", limit: ").append(b).append(", len: ").append(s).toString(), e);
   }

   public FileException(String s, Throwable e) {
      super(s, e);
   }
}

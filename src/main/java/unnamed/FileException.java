/*
 * An IOException with formatted messages. A file, an optional target and a reason give "a -> b:
 * reason", or "a: denied" when target is null. A second form reports position, limit and length
 * when a flat byte array runs out of space, wrapping the IndexOutOfBoundsException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class FileException extends IOException {
   public FileException(File file, File target, String reason) {
      super(new StringBuilder(file.toString()).append(target != null ? " -> " + target : "").append(": ".concat(reason)).toString());
   }

   public FileException(long position, long limit, int length, IndexOutOfBoundsException cause) {
      super("CodedOutputStream was writing to a flat byte array and ran out of space.: " + GeneralUtils.newPositionBuilder("Pos: ", position, ", limit: ").append(limit).append(", len: ").append(length).toString(), cause);
   }

   public FileException(String message, Throwable cause) {
      super(message, cause);
   }
}

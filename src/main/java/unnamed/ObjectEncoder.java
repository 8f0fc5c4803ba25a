/*
 * Writes the fields of one value through an ObjectEncoderContext.
 */
package unnamed;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object obj, Object context) throws IOException;
}

/*
 * Writes the fields of one value through an ObjectEncoderContext.
 */
package unnamed;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}

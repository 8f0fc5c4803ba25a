/*
 * Target an encoder adds named fields to.
 */
package unnamed;

import java.io.IOException;

public interface ObjectEncoderContext {
    void add(FieldKey field, Object value) throws IOException;
}

/*
 * JSON encoding rules: encoders by type, the encoder for unregistered types (it fails), and
 * whether null fields are left out.
 */
package unnamed;

import java.util.HashMap;

public final class JsonEncoderSettings {
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final ObjectEncoder fallbackEncoder = (value, context) -> {
        throw new EncodeFailure("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };
    public final boolean ignoreNullValues;

    public JsonEncoderSettings(boolean ignoreNullValues) {
        this.ignoreNullValues = ignoreNullValues;
    }
}

/*
 * Writes a value as JSON: strings, numbers, booleans, enums (by name), byte arrays (Base64),
 * lists and maps directly, any other type as an object filled by the encoder registered for its
 * class. With ignoreNullValues, null fields are left out.
 */
package unnamed;

import android.util.Base64;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonEncodingContext implements EncodingContext {
    public final JsonWriter jsonWriter;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    public JsonEncodingContext(Writer writer, HashMap objectEncoders, HashMap valueEncoders,
            ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        // When ignoreNullValues is set, JsonWriter drops a field name whose value is null, so null
        // fields are left out of objects.
        this.jsonWriter.setSerializeNulls(!ignoreNullValues);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    @Override
    public final void add(FieldKey field, Object value) throws IOException {
        // The name is written before its value, so add needs an open object, such as the one
        // encode opens around an encoder's call.
        this.jsonWriter.name(field.name);
        encode(value);
    }

    public final void encode(Object value) throws IOException {
        JsonWriter writer = this.jsonWriter;
        // Null is handled first so the instanceof checks below never see it. Whether it appears in
        // the output depends on the serializeNulls setting.
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof String) {
            writer.value((String) value);
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof Enum) {
            // Enums are written by name(), not by toString or ordinal.
            writer.value(((Enum) value).name());
        } else if (value instanceof byte[]) {
            writer.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value instanceof Collection) {
            writer.beginArray();
            // Items are encoded recursively, so nested lists, maps and objects work. A null item
            // is still written as null even when nulls are ignored, because JsonWriter drops only
            // null field values.
            for (Object item : (Collection) value) {
                encode(item);
            }
            writer.endArray();
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                // Keys become text through String.valueOf, so a null key turns into the name
                // "null".
                writer.name(String.valueOf(entry.getKey()));
                encode(entry.getValue());
            }
            writer.endObject();
        } else {
            // Encoders are looked up by exact class, so a subclass of a registered type is not
            // found. objectEncoders win over valueEncoders, and the fallback throws EncodeFailure
            // naming the type.
            ObjectEncoder encoder = (ObjectEncoder) this.objectEncoders.get(value.getClass());
            if (encoder == null) {
                encoder = (ObjectEncoder) this.valueEncoders.get(value.getClass());
            }
            if (encoder == null) {
                encoder = this.fallbackEncoder;
            }
            // The encoder writes its fields through add between beginObject and endObject.
            writer.beginObject();
            encoder.encode(value, this);
            writer.endObject();
        }
    }

    public final void finish() throws IOException {
        // Only flushes to the underlying writer. It closes nothing, so every begin must already be
        // matched by its end.
        this.jsonWriter.flush();
    }
}

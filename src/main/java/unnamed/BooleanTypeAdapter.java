/*
 * Gson adapter that reads a boolean from JSON null, a quoted string or a bare boolean, and writes
 * the value back as a JSON boolean.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader input) throws IOException {
        JsonToken token = input.peek();
        if (token == JsonToken.NULL) {
            input.nextNull();
            return null;
        }
        else if (token == JsonToken.STRING) {
            // parseBoolean is true only for a case-insensitive "true", so a string such as "yes"
            // reads as false.
            return Boolean.parseBoolean(input.nextString());
        }
        return input.nextBoolean();
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value((Boolean) value);
    }
}

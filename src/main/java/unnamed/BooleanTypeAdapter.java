package unnamed;

import com.google.gson.TypeAdapter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader input) {
        // Token codes: 9 is a null, 6 is a string
        int peek = input.peek();
        if (peek == 9) {
            input.nextNull();
            return null;
        }
        else if (peek == 6) {
            return Boolean.parseBoolean(input.nextString());
        }
        return input.nextBoolean();
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        out.value((Boolean) value);
    }
}

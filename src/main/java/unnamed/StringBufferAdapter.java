package unnamed;

import com.google.gson.TypeAdapter;

import java.io.IOException;

public class StringBufferAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonInput in) {
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        } else {
            return new StringBuffer(in.nextString());
        }
    }

    @Override
    public final void write(JsonOutput out, Object value) throws IOException {
        StringBuffer value1 = (StringBuffer)value;
        out.value(value1 == null ? null : value1.toString());
    }
}

/*
 * Parsed body of a successful upload: the server's wait before the next request.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

public final class UploadResult {
    public final long nextRequestMillis;

    public UploadResult(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }

    // Reads {"nextRequestWaitMillis": N}, N as a number or a string.
    public static UploadResult parse(Reader body) throws IOException {
        JsonReader reader = new JsonReader(body);
        reader.beginObject();
        while (reader.hasNext()) {
            if (!reader.nextName().equals("nextRequestWaitMillis")) {
                reader.skipValue();
            } else if (reader.peek() == JsonToken.STRING) {
                return new UploadResult(Long.parseLong(reader.nextString()));
            } else {
                return new UploadResult(reader.nextLong());
            }
        }
        throw new IOException("Response is missing nextRequestWaitMillis");
    }
}

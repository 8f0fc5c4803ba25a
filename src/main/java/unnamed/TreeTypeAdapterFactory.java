/*
 * Gson factory that returns a TreeTypeAdapter, built from the stored serializer and deserializer,
 * when the requested type matches. With a type token, an exact match qualifies. When nullSafe is
 * set, a token whose type equals the requested raw type also qualifies. Without a token, any type
 * assignable to hierarchyType matches. Otherwise create returns null, which tells Gson to try its
 * other factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class TreeTypeAdapterFactory implements TypeAdapterFactory {

    public final TypeToken typeToken;
    public final boolean nullSafe;
    public final Class hierarchyType;
    public final JsonSerializer serializer;
    public final JsonDeserializer deserializer;

    public TreeTypeAdapterFactory(
            Object typeAdapter,
            TypeToken typeToken,
            boolean nullSafe,
            Class hierarchyType
    ) {
        // One object may fill both roles; each field stays null when the object lacks that
        // interface.
        serializer = typeAdapter instanceof JsonSerializer ? (JsonSerializer) typeAdapter : null;
        deserializer = typeAdapter instanceof JsonDeserializer ? (JsonDeserializer) typeAdapter : null;
        if (serializer == null && deserializer == null) {
            ErrorReporter.reportInvalid(typeAdapter.getClass().getName(),
                    "Type adapter ", " must implement JsonSerializer or JsonDeserializer");
            // throw null raises NullPointerException, and is reached only if reportInvalid returns
            // normally.
            throw null;
        }
        this.typeToken = typeToken;
        this.nullSafe = nullSafe;
        this.hierarchyType = hierarchyType;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        TypeToken typeToken = this.typeToken;
        if (typeToken != null) {
            if (typeToken.equals(type)) {
                return new TreeTypeAdapter(serializer, deserializer, gson, type, this, true);
            }
            else if (!nullSafe || typeToken.getType() != type.getRawType()) {
                return null;
            }
        }
        else if (!hierarchyType.isAssignableFrom(type.getRawType())) {
            return null;
        }
        return new TreeTypeAdapter(serializer, deserializer, gson, type, this, true);
    }
}

/*
 * Creates an empty EnumMap or EnumSet for a Gson target type: kind 0 selects EnumMap and any other
 * value selects EnumSet. The enum class is read from the first type argument of the parameterized
 * type. A raw type, or an argument that is not a Class such as a wildcard or type variable, makes
 * construct throw JsonIOException naming the type.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionConstructor implements ObjectConstructor {
    public final byte kind;
    public final Type type;

    public EnumCollectionConstructor(Type type, byte kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object construct() {
        byte kind = this.kind;
        Type type = this.type;
        switch (kind) {
            case 0:
                if (type instanceof ParameterizedType) {
                    // For EnumMap<K, V>, index 0 is the key type K, the enum class the map must be
                    // built with.
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (keyType instanceof Class) {
                        return new EnumMap((Class) keyType);
                    }
                    throw new JsonIOException("Invalid EnumMap type: " + type);
                }
                throw new JsonIOException("Invalid EnumMap type: " + type);
            default:
                if (type instanceof ParameterizedType) {
                    Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        return EnumSet.noneOf((Class) elementType);
                    }
                    throw new JsonIOException("Invalid EnumSet type: " + type);
                }
                throw new JsonIOException("Invalid EnumSet type: " + type);
        }
    }
}

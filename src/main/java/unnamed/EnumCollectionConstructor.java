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

    public EnumCollectionConstructor(Type type, byte b) {
        this.kind = b;
        this.type = type;
    }

    @Override
    public final Object construct() {
        byte b = this.kind;
        Type type2 = this.type;
        switch (b) {
            case 0:
                if (type2 instanceof ParameterizedType) {
                    // For EnumMap<K, V>, index 0 is the key type K, the enum class the map must be
                    // built with.
                    Type type3 = ((ParameterizedType) type2).getActualTypeArguments()[0];
                    if (type3 instanceof Class) {
                        return new EnumMap((Class) type3);
                    }
                    throw new JsonIOException("Invalid EnumMap type: " + type2);
                }
                throw new JsonIOException("Invalid EnumMap type: " + type2);
            default:
                if (type2 instanceof ParameterizedType) {
                    Type type4 = ((ParameterizedType) type2).getActualTypeArguments()[0];
                    if (type4 instanceof Class) {
                        return EnumSet.noneOf((Class) type4);
                    }
                    throw new JsonIOException("Invalid EnumSet type: " + type2);
                }
                throw new JsonIOException("Invalid EnumSet type: " + type2);
        }
    }
}

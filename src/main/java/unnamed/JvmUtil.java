/*
 * Kotlin runtime checks on JVM classes and function objects.
 */
package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;

public final class JvmUtil {
    public static boolean isFunctionOfArity(int arity, Object value) {
        return TypeIntrinsics.isFunctionOfArity(value, arity);
    }

    // The boxed class of a primitive class; any other class as it is.
    public static Class javaObjectType(ReflectedClass reflectedClass) {
        Class cls = ((JavaClassHolder) reflectedClass).getJClass();
        if (!cls.isPrimitive()) {
            return cls;
        }
        switch (cls.getName()) {
            case "boolean": return Boolean.class;
            case "char": return Character.class;
            case "byte": return Byte.class;
            case "short": return Short.class;
            case "int": return Integer.class;
            case "float": return Float.class;
            case "long": return Long.class;
            case "double": return Double.class;
            default: return Void.class;
        }
    }
}

/* Describes reflected members for Gson's error messages. */
package unnamed;

import java.lang.reflect.Constructor;

/**
 * Formats a constructor as its class name followed by its parameter type names in parentheses,
 * e.g. a.B(int, java.lang.String); names come from Class.getName.
 */
public final class ReflectionUtil {
    public static String describe(Constructor constructor) {
        StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(types[i].getName());
        }
        return sb.append(')').toString();
    }
}

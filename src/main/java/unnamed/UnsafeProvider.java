/* Reads sun.misc.Unsafe's theUnsafe field, the name both the JDK and Android give its instance. */
package unnamed;

import java.lang.reflect.Field;

public final class UnsafeProvider {
    public static Object provide() throws IllegalAccessException {
        try {
            Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return field.get(null);
        } catch (NoSuchFieldException e) {
            throw new NoSuchFieldError(e.getMessage());
        }
    }
}

/*
 * Privileged action that returns an Unsafe instance. Mode 0 delegates to UnsafeProvider; any other
 * mode makes each declared field of Unsafe accessible and returns the first field value that is an
 * Unsafe. If no field holds one, it returns null.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

public final class UnsafeFieldAction implements PrivilegedExceptionAction {
    public final byte mode;

    public UnsafeFieldAction(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        switch (mode) {
            case 0:
                return UnsafeProvider.provide();
        }
        for (Field field : sun.misc.Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            // The null receiver reads each field as a static field.
            Object value = field.get(null);
            if (sun.misc.Unsafe.class.isInstance(value)) {
                return sun.misc.Unsafe.class.cast(value);
            }
        }
        return null;
    }
}

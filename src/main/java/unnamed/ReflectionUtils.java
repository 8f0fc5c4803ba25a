/* Tells why a class can't be instantiated: null when it can. */
package unnamed;

import java.lang.reflect.Modifier;

public final class ReflectionUtils {
    public static String nonInstantiableReason(Class c) {
        int modifiers = c.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + c.getName();
        }
        // Tested after the interface check because interfaces also carry the abstract modifier; an
        // interface therefore gets the interface message, and each message names the class.
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: " + c.getName();
        }
        if (c.isPrimitive() || c.isArray()) {
            return "Primitive and array types can't be allocated: " + c.getName();
        }
        return null;
    }
}

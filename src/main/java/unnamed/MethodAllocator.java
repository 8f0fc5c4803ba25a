/*
 * Allocator that creates instances by reflectively calling a static factory method with the
 * requested class and a stored int argument.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodAllocator extends ObjectAllocator {
    public final Method factoryMethod;
    public final int factoryArg;

    public MethodAllocator(Method factoryMethod, int factoryArg) {
        this.factoryMethod = factoryMethod;
        this.factoryArg = factoryArg;
    }

    @Override
    public final Object allocate(Class rawType) throws IllegalAccessException, InvocationTargetException {
        String why = ReflectionUtils.nonInstantiableReason(rawType);
        // A null reason means the type can be instantiated; otherwise the reason is logged and
        // thrown.
        if (why == null) {
            // The receiver is null because the factory is static, and the int is boxed into the
            // argument array.
            return factoryMethod.invoke(null, new Object[]{rawType, this.factoryArg});
        }
        String message = "UnsafeAllocator is used for non-instantiable type: ".concat(why);
        Logger.error(message);
        throw new UnsupportedOperationException(message);
    }
}

/*
 * Gson's allocator of last resort: sun.misc.Unsafe.allocateInstance when Unsafe is found, else
 * Android's ObjectStreamClass factory through MethodAllocator, else an allocator that refuses.
 */
package unnamed;

import java.io.ObjectStreamClass;
import java.lang.reflect.Method;

/**
 * The first route in create that works is kept once in unsafe.
 */
public final class Allocators extends ObjectAllocator {
    public static final ObjectAllocator unsafe = create();
    public final sun.misc.Unsafe instance;

    public Allocators(sun.misc.Unsafe instance) {
        this.instance = instance;
    }

    static ObjectAllocator create() {
        try {
            // The result is cast to Unsafe when non-null; any failure falls through to the next
            // route.
            Object found = new UnsafeFieldAction((byte) 1).run();
            if (found != null) {
                return new Allocators((sun.misc.Unsafe) found);
            }
        } catch (Exception ignored) {
        }
        try {
            Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
            getConstructorId.setAccessible(true);
            // The id is looked up for Object and given with newInstance to MethodAllocator.
            int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
            Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
            newInstance.setAccessible(true);
            return new MethodAllocator(newInstance, constructorId);
        } catch (Exception ignored) {
        }
        // With neither route available, an allocator without Unsafe is returned, and each allocate
        // call on it throws.
        return new Allocators(null);
    }

    @Override
    public final Object allocate(Class rawType) throws Exception {
        if (instance == null) {
            throw new UnsupportedOperationException("Cannot allocate " + rawType + ": no sun.misc.Unsafe on this runtime");
        }
        // A non-null reason from ReflectionUtils refuses the type before Unsafe is asked.
        String why = ReflectionUtils.nonInstantiableReason(rawType);
        if (why != null) {
            throw new UnsupportedOperationException("UnsafeAllocator is used for non-instantiable type: " + why);
        }
        return instance.allocateInstance(rawType);
    }
}

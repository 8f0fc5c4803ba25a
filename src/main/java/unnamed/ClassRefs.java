/*
 * Reflection handles for Java classes.
 */
package unnamed;

public final class ClassRefs {
    public static ReflectedClass of(Class cls) {
        return new ClassReference(cls);
    }
}

/*
 * Wraps a java.lang.Class so it can answer Kotlin-style reflection questions without full Kotlin
 * reflection: a simple name, an instance check, equality and a string form. A static table built
 * once maps Kotlin's Function0 to Function22 interfaces to their arity, and isInstance looks there
 * before falling back to Class.isInstance. equals and hashCode both compare the result of
 * JvmUtil.javaObjectType, so two references are equal exactly when that mapping yields the same
 * class, and the hash stays consistent with equality.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function22;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;

public final class ClassReference implements ReflectedClass, JavaClassHolder {
    /**
     * Maps each FunctionN interface class to Integer N, its position in the array, so the values
     * run from 0 to 22.
     */
    public static final Map FUNCTION_CLASSES;
    public final Class jClass;

    static {
        // Order matters: each class's array index becomes its arity, so Function3 must sit at
        // index 3.
        Class[] elements = {Function0.class, Function1.class, Function2.class, Function3.class, Function4.class, Function5.class, Function6.class, Function7.class, Function8.class, Function9.class, Function10.class, Function11.class, Function12.class, Function13.class, Function14.class, Function15.class, Function16.class, Function17.class, Function18.class, Function19.class, Function20.class, Function21.class, Function22.class};
        Iterable functionTypes = ArraysKt.asList(elements);
        ArrayList collection = new ArrayList(IterablesKt.collectionSizeOrDefault(functionTypes, 10));
        int i = 0;
        for (Object functionType : functionTypes) {
            int nextIndex = i + 1;
            // The counter can only go negative after wrapping past Integer.MAX_VALUE; with 23
            // entries i stays within 0 to 22.
            if (i < 0) {
                ArraysKt.throwIndexOverflow();
                throw null;
            }
            collection.add(new KeyValue((Class) functionType, Integer.valueOf(i)));
            i = nextIndex;
        }
        FUNCTION_CLASSES = MapFactory.toMap(collection);
    }

    public ClassReference(Class cls) {
        this.jClass = cls;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    /**
     * Anonymous classes give null. Local classes lose the prefix naming their enclosing method or
     * constructor. Arrays of a primitive whose Kotlin name KotlinNames knows give that name plus
     * "Array"; every other array gives plain "Array". Any other class prefers its Kotlin name and
     * falls back to the Java simple name.
     */
    public final String getSimpleName() {
        Class cls = this.jClass;
        boolean anonymousClass = cls.isAnonymousClass();
        String arrayName = null;
        if (anonymousClass) {
            return null;
        }
        if (cls.isLocalClass()) {
            String simpleName = cls.getSimpleName();
            Method enclosingMethod = cls.getEnclosingMethod();
            if (enclosingMethod != null) {
                // For example, a simple name "run$Helper" inside method run is cut after "run$",
                // giving "Helper".
                return StringOps.substringAfter(simpleName, enclosingMethod.getName() + "$");
            }
            Constructor enclosingConstructor = cls.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringOps.substringAfter(simpleName, enclosingConstructor.getName() + "$");
            }
            // With no enclosing method or constructor, keep what follows the first '$':
            // "Outer$Inner" gives "Inner", and a name without '$' is returned whole.
            int index = StringOps.indexOf(simpleName, '$', 0, 6);
            if (index == -1) {
                return simpleName;
            }
            index++;
            return simpleName.substring(index, simpleName.length());
        }
        if (cls.isArray()) {
            Class componentType = cls.getComponentType();
            if (componentType.isPrimitive()) {
                String componentName = KotlinNames.simpleNameOf(componentType.getName());
                if (componentName != null) {
                    arrayName = componentName.concat("Array");
                }
            }
            if (arrayName == null) {
                return "Array";
            }
            return arrayName;
        }
        String kotlinName = KotlinNames.simpleNameOf(cls.getName());
        if (kotlinName == null) {
            return cls.getSimpleName();
        }
        return kotlinName;
    }

    /**
     * For a FunctionN class, the check is handed to JvmUtil.isFunctionOfArity with N instead of a
     * plain class test. Primitive classes are first replaced by their JvmUtil.javaObjectType,
     * because Class.isInstance on a primitive class returns false for every value.
     */
    public final boolean isInstance(Object value) {
        Class cls = this.jClass;
        Map functionClasses = ClassReference.FUNCTION_CLASSES;
        Number arity = (Integer) functionClasses.get(cls);
        if (arity != null) {
            return JvmUtil.isFunctionOfArity(arity.intValue(), value);
        }
        return (cls.isPrimitive() ? JvmUtil.javaObjectType(ClassRefs.of(cls)) : cls).isInstance(value);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another ClassReference can be equal, and it is compared through the same
        // javaObjectType mapping that hashCode uses.
        return (obj instanceof ClassReference) && JvmUtil.javaObjectType(this).equals(JvmUtil.javaObjectType((ReflectedClass) obj));
    }

    @Override
    public final int hashCode() {
        return JvmUtil.javaObjectType(this).hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}

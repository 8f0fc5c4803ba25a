/*
 * Kotlin's simple names for the Java classes it maps onto its own types.
 */
package unnamed;

import java.util.HashMap;

public final class KotlinNames {
    /**
     * Maps Java names to Kotlin simple names. It is filled once in the static block and only read
     * afterwards.
     */
    private static final HashMap NAMES = new HashMap();

    static {
        // Holds triples of primitive name, boxed class name and Kotlin name, and each triple adds
        // three keys.
        String[] primitives = {"boolean", "Boolean", "Boolean", "char", "Character", "Char", "byte", "Byte", "Byte",
                "short", "Short", "Short", "int", "Integer", "Int", "float", "Float", "Float", "long", "Long", "Long",
                "double", "Double", "Double"};
        for (int i = 0; i < primitives.length; i += 3) {
            // For example, the triple int, Integer, Int maps int to Int here, and
            // java.lang.Integer to Int on the next line.
            NAMES.put(primitives[i], primitives[i + 2]);
            NAMES.put("java.lang." + primitives[i + 1], primitives[i + 2]);
            // For that same triple, this line maps kotlin.jvm.internal.IntCompanionObject to
            // Companion.
            NAMES.put("kotlin.jvm.internal." + primitives[i + 2] + "CompanionObject", "Companion");
        }
        // Holds pairs of Java name and Kotlin name. The nested Map.Entry is listed under its
        // binary name with a $.
        String[] classes = {"java.lang.Object", "Any", "java.lang.String", "String", "java.lang.CharSequence", "CharSequence",
                "java.lang.Throwable", "Throwable", "java.lang.Cloneable", "Cloneable", "java.lang.Number", "Number",
                "java.lang.Comparable", "Comparable", "java.lang.Enum", "Enum", "java.lang.annotation.Annotation", "Annotation",
                "java.lang.Iterable", "Iterable", "java.util.Iterator", "Iterator", "java.util.Collection", "Collection",
                "java.util.List", "List", "java.util.Set", "Set", "java.util.ListIterator", "ListIterator",
                "java.util.Map", "Map", "java.util.Map$Entry", "Entry",
                "kotlin.jvm.internal.StringCompanionObject", "Companion", "kotlin.jvm.internal.EnumCompanionObject", "Companion"};
        for (int i = 0; i < classes.length; i += 2) {
            NAMES.put(classes[i], classes[i + 1]);
        }
    }

    // Null for a class Kotlin does not rename.
    public static String simpleNameOf(String javaName) {
        return (String) NAMES.get(javaName);
    }
}

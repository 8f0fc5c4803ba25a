/*
 * Key that keeps a cast function for elements and the root key of any chain of casting keys.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class CastingKey implements Key {

    private final Function1<Element, Object> safeCast;
    private final Key topmostKey;

    public CastingKey(Key key, Function1 safeCast) {
        this.safeCast = safeCast;
        // Nested casting keys collapse to one shared root, so isSubKey matches either this key or
        // that root.
        this.topmostKey = key instanceof CastingKey
                ? ((CastingKey) key).topmostKey
                : key;
    }

    public final boolean isSubKey$kotlin_stdlib(Key key) {
        return key == this || topmostKey == key;
    }

    public final Element tryCast$kotlin_stdlib(Element element) {
        // Returns whatever safeCast yields for the element, cast to Element.
        return (Element) safeCast.invoke(element);
    }
}

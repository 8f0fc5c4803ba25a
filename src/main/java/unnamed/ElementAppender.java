/*
 * Appends one element's text: through the transform when there is one, else the element itself
 * when it is text or a char, else its toString.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ElementAppender {
    public static void appendElement(StringBuilder sb, Object element, Function1 transform) {
        if (transform != null) {
            sb.append((CharSequence) transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            sb.append((CharSequence) element);
        } else if (element instanceof Character) {
            sb.append(((Character) element).charValue());
        } else {
            sb.append(element.toString());
        }
    }
}

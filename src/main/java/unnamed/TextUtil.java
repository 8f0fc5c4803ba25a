/* Text helpers: split on delimiter chars, index lookups and trimming of whitespace. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TextUtil {
    /* The mask marks the defaulted arguments: no ignore-case and no limit. */
    public static List split(CharSequence text, int mask, char[] delimiters) {
        List parts = new ArrayList();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (new String(delimiters).indexOf(text.charAt(i)) >= 0) {
                parts.add(text.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }

    public static int indexOfChar(CharSequence text, char c, int startIndex, int mask) {
        return text.toString().indexOf(c, startIndex);
    }

    public static int indexOfString(CharSequence text, String other, int startIndex, int mask) {
        return text.toString().indexOf(other, startIndex);
    }

    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) start++;
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) end--;
        return text.subSequence(start, end);
    }
}

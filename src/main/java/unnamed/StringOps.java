/*
 * String searches, splitting and trimming. TextUtil and StringsKt are the same helpers under the
 * names other callers use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StringOps {
    // The text after the first delimiter, or the whole text when there is none.
    public static String substringAfter(String text, String delimiter) {
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(index + delimiter.length());
    }

    // The text before the first delimiter, or the whole text when there is none.
    public static String substringBefore(String text, char delimiter) {
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(0, index);
    }

    // Bit 2 of mask asks for the default start index, 0.
    public static int indexOf(String text, char ch, int startIndex, int mask) {
        return text.indexOf(ch, (mask & 2) != 0 ? 0 : startIndex);
    }

    public static int indexOf(String text, String other, int startIndex, int mask) {
        return text.indexOf(other, (mask & 2) != 0 ? 0 : startIndex);
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return text.toString().contains(other);
    }

    public static boolean isBlank(CharSequence text) {
        return trim(text).length() == 0;
    }

    // Splits on every delimiter char; the mask marks the defaulted arguments (no ignore-case, no limit).
    public static List split(CharSequence text, int mask, char[] delimiters) {
        List parts = new ArrayList();
        String delimiterChars = new String(delimiters);
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (delimiterChars.indexOf(text.charAt(i)) >= 0) {
                parts.add(text.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        parts.add(text.subSequence(start, text.length()).toString());
        return parts;
    }

    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) start++;
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) end--;
        return text.subSequence(start, end);
    }
}

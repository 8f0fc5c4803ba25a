/*
 * String searches.
 */
package unnamed;

public final class StringOps {
    // The text after the first delimiter, or the whole text when there is none.
    public static String substringAfter(String text, String delimiter) {
        int index = text.indexOf(delimiter);
        return index == -1 ? text : text.substring(index + delimiter.length());
    }

    // Bit 2 of mask asks for the default start index, 0.
    public static int indexOf(String text, char ch, int startIndex, int mask) {
        return text.indexOf(ch, (mask & 2) != 0 ? 0 : startIndex);
    }
}

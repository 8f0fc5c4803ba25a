/*
 * Small general helpers.
 */
package unnamed;

import java.util.List;

public final class GeneralUtils {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static Object elementAt(int index, List list) {
        return list.get(index);
    }
}

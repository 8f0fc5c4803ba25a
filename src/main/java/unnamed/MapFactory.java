/*
 * Builds maps from pairs.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;

public final class MapFactory {
    public static LinkedHashMap of(KeyValue... pairs) {
        return toMap(Arrays.asList(pairs));
    }

    // Later pairs with an equal first value replace earlier ones; insertion order is kept.
    public static LinkedHashMap toMap(Collection pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object pair : pairs) {
            map.put(((KeyValue) pair).first, ((KeyValue) pair).second);
        }
        return map;
    }
}

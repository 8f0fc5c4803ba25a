/*
 * Pairs a list with a map, storing both references as given; EMPTY holds the immutable shared
 * empty list and map.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ListMapHolder {
    public static final ListMapHolder EMPTY;

    static {
        Map emptyMap = Collections.EMPTY_MAP;
        EMPTY = new ListMapHolder(Collections.EMPTY_LIST, emptyMap);
    }

    public final Map map;
    public final List list;

    public ListMapHolder(List list, Map map) {
        this.map = map;
        this.list = list;
    }
}

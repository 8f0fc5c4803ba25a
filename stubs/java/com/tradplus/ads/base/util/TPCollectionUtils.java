/* Stand-in for outside code (TradPlus SDK): list helpers. */
package com.tradplus.ads.base.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class TPCollectionUtils {
    public static <T, R> List<R> map(List<T> list, Function<T, R> mapper) {
        List<R> out = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                out.add(mapper.apply(item));
            }
        }
        return out;
    }
}

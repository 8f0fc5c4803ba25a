/* Stand-in for outside code (TradPlus SDK): when each unit last loaded an ad. */
package com.tradplus.ads.core;

import java.util.concurrent.ConcurrentHashMap;

public class AdCustomCacheManager {
    private static final AdCustomCacheManager INSTANCE = new AdCustomCacheManager();
    public final ConcurrentHashMap<String, Long> loadedTs = new ConcurrentHashMap<>();

    public static AdCustomCacheManager getInstance() {
        return INSTANCE;
    }

    public void addCustomCacheLoadedTs(String adUnitId) {
        loadedTs.put(adUnitId, System.currentTimeMillis());
    }
}

/* Stand-in for outside code (TradPlus SDK): the ready ads of each unit, in fill order, timed out after timeoutMillis. */
package com.tradplus.ads.core;

import com.tradplus.ads.core.cache.AdCache;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();
    public final ConcurrentHashMap<String, List<AdCache>> caches = new ConcurrentHashMap<>();
    public volatile long timeoutMillis = 30 * 60 * 1000L;

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public void add(AdCache adCache) {
        caches.computeIfAbsent(adCache.adUnitId, k -> new CopyOnWriteArrayList<>()).add(adCache);
    }

    private boolean isExpired(AdCache adCache) {
        return System.currentTimeMillis() - adCache.loadedAt > timeoutMillis;
    }

    public AdCache getReadyAdWithoutLog(String adUnitId) {
        List<AdCache> list = caches.get(adUnitId);
        if (list != null) {
            for (AdCache adCache : list) {
                if (!isExpired(adCache)) {
                    return adCache;
                }
            }
        }
        return null;
    }

    public AdCache getReadyAd(String adUnitId) {
        AdCache adCache = getReadyAdWithoutLog(adUnitId);
        com.tradplus.ads.common.util.LogUtil.tpDebugLoad("getReadyAd " + adUnitId + " -> " + adCache, "AdCacheManager");
        return adCache;
    }

    public synchronized AdCache getAdCacheToShow(String adUnitId) {
        AdCache adCache = getReadyAdWithoutLog(adUnitId);
        if (adCache != null) {
            caches.get(adUnitId).remove(adCache);
        }
        return adCache;
    }

    // Drops the unit's expired ads; true when there were any.
    public synchronized boolean checkAdCacheTimeout(String adUnitId) {
        List<AdCache> list = caches.get(adUnitId);
        boolean expired = false;
        if (list != null) {
            for (AdCache adCache : list) {
                if (isExpired(adCache)) {
                    list.remove(adCache);
                    expired = true;
                }
            }
        }
        return expired;
    }
}

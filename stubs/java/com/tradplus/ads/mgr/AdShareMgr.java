/*
 * Stand-in for outside code (TradPlus SDK): the shared ads a unit may show instead of its own,
 * put into shareCaches by whoever drives the SDK; the highest config ECPM goes first.
 */
package com.tradplus.ads.mgr;

import android.view.ViewGroup;

import com.tradplus.ads.core.cache.AdCache;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdShareMgr {
    private static final ConcurrentHashMap<String, AdShareMgr> sInstances = new ConcurrentHashMap<>();
    public final String adUnitId;
    public final List<AdCache> shareCaches = new CopyOnWriteArrayList<>();
    public int runs;
    public ViewGroup container;

    private AdShareMgr(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static AdShareMgr getInstance(String adUnitId) {
        return sInstances.computeIfAbsent(adUnitId, AdShareMgr::new);
    }

    public AdCache getReadyAd() {
        AdCache best = null;
        for (AdCache adCache : shareCaches) {
            if (best == null || adCache.getConfigBean().getEcpm() > best.getConfigBean().getEcpm()) {
                best = adCache;
            }
        }
        return best;
    }

    public synchronized AdCache sortAdCacheToShow() {
        AdCache best = getReadyAd();
        if (best != null) {
            shareCaches.remove(best);
        }
        return best;
    }

    public static void b(AdShareMgr mgr) {
        mgr.runs++;
    }

    public static void c(AdShareMgr mgr, ViewGroup container) {
        mgr.container = container;
    }
}

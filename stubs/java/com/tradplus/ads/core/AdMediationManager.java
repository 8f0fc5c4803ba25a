/*
 * Stand-in for outside code (TradPlus SDK): loads one unit. The unit is filled with one ad per
 * layer of the waterfall its config holds (a unit with no config or an empty waterfall fails), and
 * the result goes to the callback. A unit whose config lists smart sub-units also starts the smart
 * strategy, unless the callback already belongs to one.
 */
package com.tradplus.ads.core;

import com.tradplus.ads.base.network.response.ConfigResponse;
import com.tradplus.ads.core.cache.AdCache;
import com.tradplus.ads.core.track.LoadLifecycleCallback;
import com.tradplus.ads.mgr.AdSmartStrategyMgr;

import java.util.concurrent.ConcurrentHashMap;

public class AdMediationManager {
    public static final int OP_LOAD = 0;
    public static final int OP_RELOAD = 1;
    private static final ConcurrentHashMap<String, AdMediationManager> sInstances = new ConcurrentHashMap<>();

    public final String adUnitId;
    public volatile boolean loading;
    public volatile boolean loadSuccess;

    private AdMediationManager(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static AdMediationManager getInstance(String adUnitId) {
        return sInstances.computeIfAbsent(adUnitId, AdMediationManager::new);
    }

    public static boolean isReload(int op) {
        return op == OP_RELOAD;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setLoadSuccess(boolean loadSuccess) {
        this.loadSuccess = loadSuccess;
    }

    public void setAllLoadFail() {
        loading = false;
        loadSuccess = false;
    }

    public void loadAd(LoadLifecycleCallback callback, int op) {
        ConfigResponse config = ConfigResponse.byUnit.get(adUnitId);
        if (config != null && callback.getAdSmartStrategyListener() == null
                && !config.getSortedIntelligentStrategyAdUnitList().isEmpty()) {
            AdSmartStrategyMgr.getInstance(adUnitId).loadAdSmartStrategy(config, op, callback);
        }
        loading = true;
        AdCache first = null;
        if (config != null) {
            for (ConfigResponse.WaterfallBean bean : config.waterfall) {
                AdCache adCache = new AdCache(adUnitId, bean, callback);
                AdCacheManager.getInstance().add(adCache);
                if (first == null) {
                    first = adCache;
                }
            }
        }
        loading = false;
        loadSuccess = first != null;
        callback.loadFinished(first, first == null ? "no fill: " + adUnitId : null, isReload(op));
    }
}

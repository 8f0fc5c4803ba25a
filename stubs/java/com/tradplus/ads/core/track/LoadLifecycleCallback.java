/*
 * Stand-in for outside code (TradPlus SDK): one load of a unit. Its result goes to the smart
 * strategy listener when one is set, else to the load listener.
 */
package com.tradplus.ads.core.track;

import com.tradplus.ads.core.cache.AdCache;
import com.tradplus.ads.mgr.IAdSmartStrategyListener;

public class LoadLifecycleCallback {
    public final String adUnitId;
    private volatile LoadAdListener loadListener;
    private volatile IAdSmartStrategyListener smartListener;

    public LoadLifecycleCallback(String adUnitId, LoadAdListener loadListener) {
        this.adUnitId = adUnitId;
        this.loadListener = loadListener;
    }

    public LoadAdListener getLoadListener() {
        return loadListener;
    }

    public void refreshListener(LoadAdListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setAdSmartStrategyListener(IAdSmartStrategyListener listener) {
        this.smartListener = listener;
    }

    public IAdSmartStrategyListener getAdSmartStrategyListener() {
        return smartListener;
    }

    // A readiness query and the ready ad it found (null for none); nothing here keeps it.
    public void isReady(AdCache adCache) {
    }

    public void loadFinished(AdCache adCache, String error, boolean reload) {
        IAdSmartStrategyListener smart = smartListener;
        LoadAdListener listener = loadListener;
        if (smart != null) {
            if (adCache != null) {
                smart.onAdSmartStrategyLoaded(adUnitId, adCache);
            } else {
                smart.onAdSmartStrategyLoadFailed(adUnitId, error);
            }
        } else if (listener != null) {
            if (adCache != null) {
                listener.onAdCacheLoaded(adCache);
            } else {
                listener.onAdCacheFailed(error);
            }
            listener.onAllLoaded(adCache != null, reload);
        }
    }
}

/* Stand-in for outside code (TradPlus SDK): base of a unit's smart-strategy manager, with the helpers that report to a load listener. */
package com.tradplus.ads.core.track;

import com.tradplus.ads.base.network.response.ConfigResponse;
import com.tradplus.ads.core.cache.AdCache;

public abstract class IAdSmartStrategyMgr {
    public abstract boolean isAdSmartStrategyMode();

    public abstract void loadAdSmartStrategy(ConfigResponse configResponse, int op, LoadLifecycleCallback loadLifecycleCallback);

    public abstract AdCache consumeAdCacheToShowWithShare();

    public abstract AdCache getReadyAdCache();

    public abstract boolean isWillShown(String adUnitId);

    public abstract boolean isReady();

    public abstract void destroy();

    protected void loadedAdCache(LoadAdListener listener, AdCache adCache) {
        if (listener != null) {
            listener.onAdCacheLoaded(adCache);
        }
    }

    protected void loadedAdCacheFailed(LoadAdListener listener, String error) {
        if (listener != null) {
            listener.onAdCacheFailed(error);
        }
    }

    protected void loadedAllAd(LoadAdListener listener, boolean success, boolean reload) {
        if (listener != null) {
            listener.onAllLoaded(success, reload);
        }
    }

    // A listener that passes each event on to the given one.
    protected LoadAdListener generateDispatchLoadAdListener(final LoadAdListener listener) {
        return new LoadAdListener() {
            @Override
            public void onAdCacheLoaded(AdCache adCache) {
                loadedAdCache(listener, adCache);
            }

            @Override
            public void onAdCacheFailed(String error) {
                loadedAdCacheFailed(listener, error);
            }

            @Override
            public void onAllLoaded(boolean success, boolean reload) {
                loadedAllAd(listener, success, reload);
            }
        };
    }
}

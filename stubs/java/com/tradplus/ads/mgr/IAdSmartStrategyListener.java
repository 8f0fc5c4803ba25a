/* Stand-in for outside code (TradPlus SDK): hears how a smart-strategy load of a unit ends. */
package com.tradplus.ads.mgr;

import com.tradplus.ads.core.cache.AdCache;

public interface IAdSmartStrategyListener {
    void onAdSmartStrategyLoaded(String adUnitId, AdCache adCache);

    void onAdSmartStrategyLoadFailed(String adUnitId, String error);
}

/* Stand-in for outside code (TradPlus SDK): what an ad event says about the ad. */
package com.tradplus.ads.open;

import com.tradplus.ads.core.cache.AdCache;

public class TPAdInfo {
    public final String adUnitId;
    public final String adSourceId;
    public final double ecpm;

    public TPAdInfo(AdCache adCache) {
        this.adUnitId = adCache.adUnitId;
        this.adSourceId = adCache.getConfigBean().getAdsource_placement_id();
        this.ecpm = adCache.getConfigBean().getEcpm();
    }
}

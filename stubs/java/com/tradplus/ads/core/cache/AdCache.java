/* Stand-in for outside code (TradPlus SDK): one filled ad of a unit, from one waterfall layer. */
package com.tradplus.ads.core.cache;

import com.tradplus.ads.base.network.response.ConfigResponse;
import com.tradplus.ads.core.track.LoadLifecycleCallback;

public class AdCache {
    public final String adUnitId;
    public final ConfigResponse.WaterfallBean configBean;
    public final LoadLifecycleCallback callback;
    public final long loadedAt = System.currentTimeMillis();

    public AdCache(String adUnitId, ConfigResponse.WaterfallBean configBean, LoadLifecycleCallback callback) {
        this.adUnitId = adUnitId;
        this.configBean = configBean;
        this.callback = callback;
    }

    public ConfigResponse.WaterfallBean getConfigBean() {
        return configBean;
    }

    public LoadLifecycleCallback getCallback() {
        return callback;
    }
}

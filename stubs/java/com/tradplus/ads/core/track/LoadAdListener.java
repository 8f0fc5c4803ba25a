/* Stand-in for outside code (TradPlus SDK): hears how a unit's load ends. */
package com.tradplus.ads.core.track;

import com.tradplus.ads.core.cache.AdCache;

public interface LoadAdListener {
    default void onAdCacheLoaded(AdCache adCache) {
    }

    default void onAdCacheFailed(String error) {
    }

    default void onAllLoaded(boolean success, boolean reload) {
    }
}

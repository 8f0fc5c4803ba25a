/* Stand-in for outside code (TradPlus SDK): hears when a load has tried every layer. */
package com.tradplus.ads.open;

public interface AllAdLoadListener {
    void onAdAllLoaded(boolean success);
}

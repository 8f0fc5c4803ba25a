/* Stand-in for outside code (TradPlus SDK): device data queries. */
package com.tradplus.ads.base.common;

public class TPDataCenter {
    public interface OnTPNetworkTypeListener {
        void onResult(int networkType);
    }
}

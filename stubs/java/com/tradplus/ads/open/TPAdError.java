/* Stand-in for outside code (TradPlus SDK): why a load failed. */
package com.tradplus.ads.open;

public class TPAdError {
    public final String errorMsg;

    public TPAdError(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}

/* Stand-in for outside code (TradPlus SDK): an interstitial manager's posted task; a() counts its runs. */
package com.tradplus.ads.mgr.interstitial;

public class InterstitialMgr {
    public int runs;

    public static void a(InterstitialMgr mgr) {
        mgr.runs++;
    }
}

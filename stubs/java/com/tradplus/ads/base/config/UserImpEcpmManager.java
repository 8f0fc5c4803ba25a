/* Stand-in for outside code (TradPlus SDK): the user's impression-ECPM record task; a() counts its runs. */
package com.tradplus.ads.base.config;

public class UserImpEcpmManager {
    public int runs;

    public static void a(UserImpEcpmManager manager) {
        manager.runs++;
    }
}

/* Stand-in for outside code: TradPlus SDK TradPlus. */
package com.tradplus.ads.base;

public class TradPlus {
    public long a;

    public static void a(TradPlus tradPlus, long time) { tradPlus.a = time; }
}

/* Stand-in for outside code (TradPlus SDK): a unit's auto-load task; a() counts its runs. */
package com.tradplus.ads.mgr.autoload;

public class AutoLoadUnit {
    public int runs;

    public static void a(AutoLoadUnit unit) {
        unit.runs++;
    }
}

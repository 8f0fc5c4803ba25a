/* Stand-in for outside code (TradPlus SDK): debug log. */
package com.tradplus.ads.common.util;

import android.util.Log;

public class LogUtil {
    public static void tpDebugLoad(String msg, String tag) {
        Log.d(tag, msg);
    }
}

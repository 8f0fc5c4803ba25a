/* Stand-in for outside code (TradPlus SDK): an HTTP request's posted task; a() counts its runs. */
package com.tradplus.ads.base.network;

public class BaseHttpRequest {
    public int runs;

    public static void a(BaseHttpRequest request) {
        request.runs++;
    }
}

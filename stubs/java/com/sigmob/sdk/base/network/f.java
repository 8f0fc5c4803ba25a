/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.base.network;

import com.sigmob.sdk.base.models.LoadAdRequest;

public class f {
    public static Object[] c;

    public static void c(String url, LoadAdRequest request, a listener) { c = new Object[]{url, request, listener}; }

    public interface a {
    }
}

/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.nativead;

import android.content.Context;

import com.sigmob.sdk.base.models.rtb.BidResponse;

public class b {
    public Object[] h, g;

    public static void h(b ad, int position, String item) { ad.h = new Object[]{position, item}; }
    public static void g(b ad, BidResponse response, Context context) { ad.g = new Object[]{response, context}; }
}

/* Stand-in for outside code: Sigmob SDK WindNativeUnifiedAd. */
package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdError;

public class WindNativeUnifiedAd {
    public WindAdError o;

    public static void o(WindNativeUnifiedAd ad, WindAdError error) { ad.o = error; }
}

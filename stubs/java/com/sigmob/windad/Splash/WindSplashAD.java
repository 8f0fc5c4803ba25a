/* Stand-in for outside code: Sigmob SDK WindSplashAD. */
package com.sigmob.windad.Splash;

public class WindSplashAD {
    public int p;
    public com.sigmob.windad.WindAdError q;
    public Object[] o;

    public static void p(WindSplashAD ad) { ad.p++; }
    public static void q(WindSplashAD ad, com.sigmob.windad.WindAdError error) { ad.q = error; }
    public static void o(WindSplashAD ad, com.sigmob.windad.WindAdError error, String placementId) {
        ad.o = new Object[]{error, placementId};
    }
}

/* Stand-in for outside code: Sigmob SDK WindRewardVideoAd. */
package com.sigmob.windad.rewardVideo;

public class WindRewardVideoAd {
    public Object[] q;

    public static void q(WindRewardVideoAd ad, WindRewardInfo info, String placementId) {
        ad.q = new Object[]{info, placementId};
    }
}

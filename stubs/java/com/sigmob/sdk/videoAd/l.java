/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.videoAd;

import com.sigmob.windad.rewardVideo.WindRewardInfo;

public interface l {
    void onVideoAdRewarded(WindRewardInfo rewardInfo, String placementId);
}

/* Stand-in for outside code (TradPlus SDK): the events of a reward ad. */
package com.tradplus.ads.open.reward;

import com.tradplus.ads.open.TPAdError;
import com.tradplus.ads.open.TPAdInfo;

public interface RewardAdListener {
    void onAdLoaded(TPAdInfo info);

    void onAdFailed(TPAdError error);

    void onAdImpression(TPAdInfo info);

    void onAdReward(TPAdInfo info);

    void onAdClosed(TPAdInfo info);
}

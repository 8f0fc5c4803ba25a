/*
 * The reward ad's listeners for one load generation of a unit: kind 0 hears the all-load result,
 * kind 1 the ad's own events. Callbacks of an older generation are dropped; each event goes to
 * Dart with the unit id and its ad info, and a close releases the unit and marks the reward consumed.
 */
package unnamed;

import com.tradplus.ads.open.AllAdLoadListener;
import com.tradplus.ads.open.TPAdError;
import com.tradplus.ads.open.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;

import java.util.Map;

public final class RewardCallback implements AllAdLoadListener, RewardAdListener {
    public final PlatformState state;
    public final String adUnitId;
    public final int generation;
    public final byte kind;

    public RewardCallback(PlatformState state, String adUnitId, int generation, byte kind) {
        this.state = state;
        this.adUnitId = adUnitId;
        this.generation = generation;
        this.kind = kind;
    }

    private boolean current() {
        return AbstractHelper.areEqual(state.loadGenerations.get(adUnitId), generation);
    }

    private void send(String event, String key, Object value) {
        if (current()) {
            state.sendEvent(event, MapFactory.of(new KeyValue("adUnitID", adUnitId), new KeyValue(key, value)));
        }
    }

    private static Map adInfo(TPAdInfo info) {
        return MapFactory.of(new KeyValue("adUnitId", info.adUnitId),
                new KeyValue("adSourceId", info.adSourceId), new KeyValue("ecpm", info.ecpm));
    }

    @Override
    public final void onAdAllLoaded(boolean success) {
        send("rewardVideo_allLoaded", "success", success);
    }

    @Override
    public final void onAdLoaded(TPAdInfo info) {
        send("rewardVideo_loaded", "adInfo", adInfo(info));
    }

    @Override
    public final void onAdFailed(TPAdError error) {
        send("rewardVideo_loadFailed", "error", error.errorMsg);
    }

    @Override
    public final void onAdImpression(TPAdInfo info) {
        send("rewardVideo_shown", "adInfo", adInfo(info));
    }

    @Override
    public final void onAdReward(TPAdInfo info) {
        send("rewardVideo_rewarded", "adInfo", adInfo(info));
    }

    @Override
    public final void onAdClosed(TPAdInfo info) {
        if (current()) {
            send("rewardVideo_closed", "adInfo", adInfo(info));
            state.releaseUnit(adUnitId);
            state.consumed.put(adUnitId, Boolean.TRUE);
        }
    }
}

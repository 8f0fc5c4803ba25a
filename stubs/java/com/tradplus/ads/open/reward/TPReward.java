/*
 * Stand-in for outside code (TradPlus SDK): a reward ad of one unit, loaded through the mediation
 * stand-in (and its smart strategy when the unit's config has one). Showing reports the impression
 * and the reward; the close comes when the user closes the ad, which closeAd stands for.
 */
package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.core.AdCacheManager;
import com.tradplus.ads.core.AdMediationManager;
import com.tradplus.ads.core.cache.AdCache;
import com.tradplus.ads.core.track.LoadAdListener;
import com.tradplus.ads.core.track.LoadLifecycleCallback;
import com.tradplus.ads.mgr.AdSmartStrategyMgr;
import com.tradplus.ads.open.AllAdLoadListener;
import com.tradplus.ads.open.TPAdError;
import com.tradplus.ads.open.TPAdInfo;

import java.util.Map;

public class TPReward {
    public final Context context;
    public final String adUnitId;
    private volatile RewardAdListener adListener;
    private volatile AllAdLoadListener allAdLoadListener;
    public volatile boolean autoLoad = true;
    public volatile Map<String, Object> customParams;
    private volatile TPAdInfo showing;

    public TPReward(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setAdListener(RewardAdListener listener) {
        adListener = listener;
    }

    public void setAllAdLoadListener(AllAdLoadListener listener) {
        allAdLoadListener = listener;
    }

    public void setAutoLoadCallback(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public void setCustomParams(Map<String, Object> params) {
        customParams = params;
    }

    public void clearCacheAd() {
        while (AdCacheManager.getInstance().getAdCacheToShow(adUnitId) != null) {
        }
    }

    /**
     * maxWaitTime is ignored here, whereas the TradPlus SDK uses it to limit how long the load
     * waits before it reports.
     */
    public void loadAd(float maxWaitTime) {
        LoadAdListener listener = new LoadAdListener() {
            @Override
            public void onAdCacheLoaded(AdCache adCache) {
                RewardAdListener l = adListener;
                if (l != null) {
                    l.onAdLoaded(new TPAdInfo(adCache));
                }
            }

            @Override
            public void onAdCacheFailed(String error) {
                RewardAdListener l = adListener;
                if (l != null) {
                    l.onAdFailed(new TPAdError(error));
                }
            }

            @Override
            public void onAllLoaded(boolean success, boolean reload) {
                AllAdLoadListener l = allAdLoadListener;
                if (l != null) {
                    l.onAdAllLoaded(success);
                }
            }
        };
        AdMediationManager.getInstance(adUnitId).loadAd(new LoadLifecycleCallback(adUnitId, listener), AdMediationManager.OP_LOAD);
    }

    public boolean isReady() {
        AdSmartStrategyMgr smart = AdSmartStrategyMgr.getInstance(adUnitId);
        return smart.isAdSmartStrategyMode() ? smart.isReady() : AdCacheManager.getInstance().getReadyAd(adUnitId) != null;
    }

    /**
     * activity and sceneId are ignored and nothing is displayed; the TradPlus SDK opens the ad on
     * the activity and tracks the scene.
     */
    public void showAd(Activity activity, String sceneId) {
        AdSmartStrategyMgr smart = AdSmartStrategyMgr.getInstance(adUnitId);
        AdCache adCache = smart.isAdSmartStrategyMode() ? smart.consumeAdCacheToShowWithShare()
                : AdCacheManager.getInstance().getAdCacheToShow(adUnitId);
        if (adCache == null) {
            throw new IllegalStateException("no ready ad: " + adUnitId);
        }
        TPAdInfo info = new TPAdInfo(adCache);
        showing = info;
        RewardAdListener l = adListener;
        if (l != null) {
            l.onAdImpression(info);
            l.onAdReward(info);
        }
    }

    // The user closes the shown ad; with auto load on, the next ad starts loading.
    public void closeAd() {
        TPAdInfo info = showing;
        showing = null;
        RewardAdListener l = adListener;
        if (info != null && l != null) {
            l.onAdClosed(info);
        }
        if (info != null && autoLoad) {
            loadAd(0);
        }
    }

    public void onDestroy() {
        adListener = null;
        allAdLoadListener = null;
        showing = null;
    }
}

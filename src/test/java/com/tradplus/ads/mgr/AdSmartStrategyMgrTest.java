/* Smart-strategy load and pick of AdSmartStrategyMgr, driven through the mediation stand-in. */
package com.tradplus.ads.mgr;

import static org.junit.Assert.*;

import com.tradplus.ads.base.common.TPDataManager;
import com.tradplus.ads.base.config.response.BiddingResponse;
import com.tradplus.ads.base.network.response.ConfigResponse;
import com.tradplus.ads.core.AdCacheManager;
import com.tradplus.ads.core.AdMediationManager;
import com.tradplus.ads.core.cache.AdCache;
import com.tradplus.ads.core.track.LoadAdListener;
import com.tradplus.ads.core.track.LoadLifecycleCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdSmartStrategyMgrTest {
    /**
     * Records each listener callback as a string in arrival order, so a test can compare the exact
     * sequence, including how often each one fired.
     */
    static final class Recorder implements LoadAdListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdCacheLoaded(AdCache adCache) {
            events.add("loaded " + adCache.adUnitId);
        }

        @Override
        public void onAdCacheFailed(String error) {
            events.add("failed");
        }

        @Override
        public void onAllLoaded(boolean success, boolean reload) {
            events.add("all " + success);
        }
    }

    static ConfigResponse.WaterfallBean bean(double ecpm) {
        // Id "p" plus the ecpm, e.g. "p2.0", third argument 0 where payload passes 9, and no
        // payload info.
        return new ConfigResponse.WaterfallBean("p" + ecpm, ecpm, 0, null);
    }

    // Main unit with the given layer; subs alternate id and ecpm, an ecpm of 0 meaning no waterfall.
    static ConfigResponse serve(String main, ConfigResponse.WaterfallBean mainBean, Object... subs) {
        ConfigResponse config = new ConfigResponse();
        config.waterfall.add(mainBean);
        for (int i = 0; i < subs.length; i += 2) {
            String sub = (String) subs[i];
            // The value passed is subs.length - i, so with two subs the first gets 4 and the
            // second 2.
            config.intelligentStrategyAdUnits.add(new ConfigResponse.IntelligentStrategyAdUnit(sub, subs.length - i));
            ConfigResponse subConfig = new ConfigResponse();
            // A sub given ecpm 0.0 gets an empty waterfall and so can never fill.
            if ((Double) subs[i + 1] > 0) {
                subConfig.waterfall.add(bean((Double) subs[i + 1]));
            }
            // byUnit is static and kept between tests, which is why every test uses its own unit
            // ids (m1, e1 to e5, c1, h1, l1, f1, d1).
            ConfigResponse.byUnit.put(sub, subConfig);
        }
        ConfigResponse.byUnit.put(main, config);
        return config;
    }

    static Recorder load(String main) {
        Recorder recorder = new Recorder();
        // Assertions follow this call at once without running the looper, so the recorded
        // callbacks must already have arrived when loadAd returns.
        AdMediationManager.getInstance(main).loadAd(new LoadLifecycleCallback(main, recorder), AdMediationManager.OP_LOAD);
        return recorder;
    }

    @Test
    public void firstSubFailsSecondFillsAndHigherEcpmWinsOnce() {
        serve("m1", bean(2.0), "m1b", 3.0, "m1a", 0.0);
        Recorder recorder = load("m1");
        // The main unit fills at 2.0 and m1b at 3.0, yet the listener hears one loaded event, for
        // the winner m1b, and one final success.
        assertEquals(Arrays.asList("loaded m1b", "all true"), recorder.events);
        assertFalse(AdMediationManager.getInstance("m1a").loadSuccess);
        AdSmartStrategyMgr mgr = AdSmartStrategyMgr.getInstance("m1");
        assertTrue(mgr.isReady());
        // Sub ids come back as m1a then m1b, and m1a stays listed although its load failed.
        assertEquals(Arrays.asList("m1a", "m1b"), mgr.getStrategySubUnitIds());
        assertTrue(mgr.isWillShown("m1b"));
    }

    static String winner(String main, ConfigResponse.WaterfallBean mainBean, double subEcpm) {
        // One sub named after the main unit plus "s", e.g. "e1s", at the given ecpm.
        serve(main, mainBean, main + "s", subEcpm);
        load(main);
        return AdSmartStrategyMgr.getInstance(main).getReadyAdCache().adUnitId;
    }

    static ConfigResponse.WaterfallBean payload(double ecpm, String value) {
        // Third argument 9 with a payload whose ext value decides the main unit's worth: e2 reads
        // "5.0" as 5.0 and so beats the sub's 3.0 although the bean's ecpm is 1.0.
        return new ConfigResponse.WaterfallBean("pl", ecpm, 9,
                new BiddingResponse.PayLoadInfo(new BiddingResponse.PayLoadInfo.Ext(value)));
    }

    @Test
    public void subUnitWinsOnlyWhenStrictlyHigherAndSortType9ReadsPayload() {
        // A tie at 2.0 keeps the main unit; the sub needs a strictly higher ecpm.
        assertEquals("e1", winner("e1", bean(2.0), 2.0));
        assertEquals("e2", winner("e2", payload(1.0, "5.0"), 3.0));
        // The token is registered in impValues, so "tok-e3" resolves to 4.0 and beats 3.0.
        TPDataManager.getInstance().impValues.put("tok-e3", 4.0);
        assertEquals("e3", winner("e3", payload(1.0, "tok-e3"), 3.0));
        // An unknown token and a missing payload both leave the main unit unable to beat the sub's
        // 3.0.
        assertEquals("e4s", winner("e4", payload(1.0, "unknown"), 3.0));
        assertEquals("e5s", winner("e5", new ConfigResponse.WaterfallBean("pl", 1.0, 9, null), 3.0));
    }

    @Test
    public void showConsumesTheWinnerAndPeekDoesNot() {
        serve("c1", bean(2.0), "c1s", 3.0);
        load("c1");
        AdSmartStrategyMgr mgr = AdSmartStrategyMgr.getInstance("c1");
        // Peek leaves the cache in place, so the second peek returns the same object and consume
        // then removes it.
        AdCache sub = mgr.peekAdCacheToShowWithShare();
        assertSame(sub, mgr.peekAdCacheToShowWithShare());
        assertSame(sub, mgr.consumeAdCacheToShowWithShare());
        // Once the 3.0 sub is consumed the main unit's 2.0 cache is next; after it nothing is
        // ready and consume returns null.
        assertEquals("c1", mgr.peekAdCacheToShowWithShare().adUnitId);
        assertEquals("c1", mgr.consumeAdCacheToShowWithShare().adUnitId);
        assertFalse(mgr.isReady());
        assertNull(mgr.consumeAdCacheToShowWithShare());
    }

    @Test
    public void shareAdWinsShowOnlyWhenStrictlyHigher() {
        serve("h1", bean(3.0), "h1s", 0.0);
        load("h1");
        AdShareMgr share = AdShareMgr.getInstance("h1");
        // A share-pool cache at 3.0 only ties the main unit's 3.0, so the main unit is shown.
        share.shareCaches.add(new AdCache("pool", bean(3.0), null));
        assertEquals("h1", AdSmartStrategyMgr.getInstance("h1").consumeAdCacheToShowWithShare().adUnitId);

        serve("h2", bean(3.0), "h2s", 0.0);
        load("h2");
        AdCache higher = new AdCache("pool", bean(4.0), null);
        AdShareMgr.getInstance("h2").shareCaches.add(higher);
        AdSmartStrategyMgr mgr = AdSmartStrategyMgr.getInstance("h2");
        assertSame(higher, mgr.peekAdCacheToShowWithShare());
        assertSame(higher, mgr.consumeAdCacheToShowWithShare());
        // After the 4.0 share cache is consumed, no ready ad is left for h2 and another consume
        // returns null.
        assertNull(AdCacheManager.getInstance().getReadyAd("h2"));
        assertNull(mgr.consumeAdCacheToShowWithShare());
    }

    @Test
    public void notReadyWhileLoadingAndLateCallbackOfOldLoadIsIgnored() {
        ConfigResponse config = serve("l1", bean(2.0), "l1s", 3.0);
        AdSmartStrategyMgr mgr = AdSmartStrategyMgr.getInstance("l1");
        Recorder first = new Recorder();
        LoadLifecycleCallback firstCallback = new LoadLifecycleCallback("l1", first);
        // Starting the load directly makes the manager loading and not ready until a unit fills.
        mgr.loadAdSmartStrategy(config, AdMediationManager.OP_LOAD, firstCallback);
        assertTrue(mgr.isLoading());
        assertFalse(mgr.isReady());
        Recorder second = new Recorder();
        LoadLifecycleCallback secondCallback = new LoadLifecycleCallback("l1", second);
        // A reload with a second callback replaces the first load; after that, completing a load
        // through the first callback reaches neither its recorder nor the ready state.
        mgr.loadAdSmartStrategy(config, AdMediationManager.OP_RELOAD, secondCallback);
        AdMediationManager.getInstance("l1").loadAd(firstCallback, AdMediationManager.OP_LOAD);
        assertTrue(first.events.isEmpty());
        assertFalse(mgr.isReady());
        AdMediationManager.getInstance("l1").loadAd(secondCallback, AdMediationManager.OP_RELOAD);
        assertEquals(Arrays.asList("loaded l1s", "all true"), second.events);
        assertTrue(mgr.isReady());
        // Only the second callback's recorder sees the result, and the first stays empty even
        // after the manager is ready.
        assertTrue(first.events.isEmpty());
    }

    @Test
    public void noFillAnywhereFails() {
        serve("f1", bean(1.0), "f1s", 0.0);
        // Clearing the main waterfall after serving, with the sub also empty, leaves nothing
        // anywhere to fill.
        ConfigResponse.byUnit.get("f1").waterfall.clear();
        Recorder recorder = load("f1");
        assertEquals(Arrays.asList("failed", "all false"), recorder.events);
        assertFalse(AdSmartStrategyMgr.getInstance("f1").isReady());
    }

    @Test
    public void expiredCachesAndDestroy() {
        serve("d1", bean(2.0), "d1s", 3.0);
        load("d1");
        AdSmartStrategyMgr mgr = AdSmartStrategyMgr.getInstance("d1");
        AdCacheManager caches = AdCacheManager.getInstance();
        long timeout = caches.timeoutMillis;
        // A timeout of -1 makes every cache count as expired; the finally restores it because the
        // AdCacheManager instance is shared with later tests.
        caches.timeoutMillis = -1;
        try {
            assertTrue(mgr.checkAdCacheExpired());
            assertFalse(mgr.isReady());
        } finally {
            caches.timeoutMillis = timeout;
        }
        // getInstance returns the same manager until destroy; afterwards the mode is off and
        // getInstance builds a new one.
        assertSame(mgr, AdSmartStrategyMgr.getInstance("d1"));
        mgr.destroy();
        assertFalse(mgr.isAdSmartStrategyMode());
        assertNotSame(mgr, AdSmartStrategyMgr.getInstance("d1"));
    }
}

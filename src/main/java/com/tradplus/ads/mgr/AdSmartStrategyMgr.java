/*
 * Runs a two-track ad load for one main ad unit and then picks which ready ad to show. One track
 * is the main unit's own load; the other is a smart track that loads a sorted list of sub-units
 * one after another until one succeeds. Each load bumps a session id, so late callbacks from an
 * older load are dropped. Each track sets a done flag, and checkEndAndCallback reports one
 * combined result once both flags are set, choosing between the main unit's and the winning
 * sub-unit's ready cache by ECPM. The show and peek paths later repeat that choice and also weigh
 * it against the share manager's ready ad.
 */
package com.tradplus.ads.mgr;

import android.text.TextUtils;

import com.tradplus.ads.base.common.TPDataManager;
import com.tradplus.ads.base.config.response.BiddingResponse;
import com.tradplus.ads.base.network.response.ConfigResponse;
import com.tradplus.ads.base.util.TPCollectionUtils;
import com.tradplus.ads.common.util.LogUtil;
import com.tradplus.ads.core.AdCacheManager;
import com.tradplus.ads.core.AdCustomCacheManager;
import com.tradplus.ads.core.AdMediationManager;
import com.tradplus.ads.core.cache.AdCache;
import com.tradplus.ads.core.track.IAdSmartStrategyMgr;
import com.tradplus.ads.core.track.LoadAdListener;
import com.tradplus.ads.core.track.LoadLifecycleCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 智能策略管理器。
 * <p>每个实例绑定一个主 adUnitId。</p>
 *
 * <p>加载流程：</p>
 * <ol>
 *   <li>{@link #loadAdSmartStrategy} 为主线挂接监听，并通过
 *       {@link #getSortedAdUnitIdsFromConfig} → {@link #loadAdSmartStrategyForAdUnitIds} 启动智能路；
 *       主线与智能路使用各自独立的 {@link IAdSmartStrategyListener}。</li>
 *   <li>两路均结束后由 {@link #checkEndAndCallback} 经 {@link #pickBestReadyCandidate} 按 ECPM 竞价并回调，
 *       然后由 {@link #getReadyAdCache} / {@link #consumeAdCacheToShowWithShare} /
 *       {@link #peekAdCacheToShowWithShare} 通过 {@link #pickBestReadyCandidate} 展示或预览。</li>
 * </ol>
 */
public class AdSmartStrategyMgr extends IAdSmartStrategyMgr {
    private static final String TAG = "AdSmartStrategyMgr";

    /**
     * Registry holding one manager per main ad unit id; destroy removes the entry, so a later
     * getInstance builds a fresh manager.
     */
    private static final ConcurrentHashMap<String, AdSmartStrategyMgr> sInstanceMap =
            new ConcurrentHashMap<>();

    private final String mAdUnitId;

    /**
     * Double-checked lookup: a lock-free get first, then a second get under the class lock, so two
     * threads asking for the same new id receive the same instance.
     */
    public static AdSmartStrategyMgr getInstance(String adUnitId) {
        AdSmartStrategyMgr mgr = sInstanceMap.get(adUnitId);
        if (mgr == null) {
            synchronized (AdSmartStrategyMgr.class) {
                mgr = sInstanceMap.get(adUnitId);
                if (mgr == null) {
                    mgr = new AdSmartStrategyMgr(adUnitId);
                    sInstanceMap.put(adUnitId, mgr);
                }
            }
        }
        return mgr;
    }

    private AdSmartStrategyMgr(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    // ====================================================================
    //  加载状态与候选集合
    // ====================================================================

    /**
     * 就绪候选缓存及其来源广告位。
     */
    private static final class ReadyCandidate {
        /**
         * The unit id is kept with the cache so consumption takes from the unit that really holds
         * it and isWillShown can compare ids.
         */
        final String adUnitId;
        final AdCache adCache;

        ReadyCandidate(String adUnitId, AdCache adCache) {
            this.adUnitId = adUnitId;
            this.adCache = adCache;
        }
    }

    /**
     * 本实例的一次加载周期是否已完成并有就绪候选。
     */
    private boolean mLoadCycleComplete = false;

    /**
     * Set by the current session's main-track and smart-track listeners; checkEndAndCallback acts
     * only once both are true, and resetForNewLoad clears them.
     */
    private volatile boolean mMainTrackDone = false;
    private volatile boolean mSmartTrackDone = false;

    /**
     * 智能路子广告位列表；为 CopyOnWriteArrayList，支持并发遍历。
     */
    private final List<String> mStrategySubUnitIds = new CopyOnWriteArrayList<>();

    /**
     * 智能路最终成功返回的 subUnitId（用于展示/消费路径匹配）。
     */
    private String mSuccessfulSubUnitId = null;

    /**
     * Incremented by every loadAdSmartStrategy under the instance lock. Listeners capture the
     * value and compare it later, so a superseded load is ignored. Example: load one gets 1 and
     * load two raises it to 2; a late callback carrying 1 no longer matches and returns.
     */
    private int mActiveLoadSessionId = 0;

    /**
     * 含主广告位与智能路各子广告位；用于 {@link #isReady()} 中按 id 触发
     * {@link LoadLifecycleCallback#isReady}。
     */
    private final ConcurrentHashMap<String, LoadLifecycleCallback> mSubCallbacks =
            new ConcurrentHashMap<>();

    /**
     * True from the start of a load until checkEndAndCallback or destroy finishes the cycle;
     * isLoading reports it only in smart mode.
     */
    private volatile boolean mLoadInFlight = false;

    // ====================================================================
    //  模式标记与加载入口
    // ====================================================================

    /**
     * 当前单元是否按「智能策略」语义参与加载与展示。展示与 {@link #checkAdCacheExpired} 等逻辑以本字段为准。
     */
    private boolean isSmartStrategyMode = false;

    @Override
    public boolean isAdSmartStrategyMode() {
        return isSmartStrategyMode;
    }

    @Override
    public void loadAdSmartStrategy(ConfigResponse configResponse, final int op, LoadLifecycleCallback loadLifecycleCallback) {
        int localSessionId;
        // New session, state reset and in-flight flag are set in one synchronized block, so the
        // synchronized checkEndAndCallback never pairs a new session with old track flags.
        synchronized (this) {
            mActiveLoadSessionId++;
            localSessionId = mActiveLoadSessionId;
            resetForNewLoad();
            mLoadInFlight = true;
        }
        // Once set, this stays true until destroy; it gates checkAdCacheExpired and isLoading.
        isSmartStrategyMode = true;
        LogUtil.tpDebugLoad(TAG + " loadAdSmartStrategy: adUnitId = " + mAdUnitId + "  op = " + op
                + " session=" + localSessionId, TAG);
        final int sessionId = localSessionId;

        // The callback's own listener is kept before being swapped for the dispatch listener built
        // around it, because the combined result is reported straight to that original listener.
        final LoadAdListener loadListener = loadLifecycleCallback.getLoadListener();

        LoadAdListener proxyListener = generateDispatchLoadAdListener(loadListener);
        loadLifecycleCallback.refreshListener(proxyListener);
        // Must follow resetForNewLoad, which clears this map; the entry lets isReady forward
        // readiness queries to the main unit's callback.
        mSubCallbacks.put(mAdUnitId, loadLifecycleCallback);

        List<ConfigResponse.IntelligentStrategyAdUnit> sortedAdUnitIds = getSortedAdUnitIdsFromConfig(configResponse);

        // Called only from checkEndAndCallback after both tracks finish, so the original listener
        // gets exactly one combined success or failure, with the reload flag taken from op.
        final IAdSmartStrategyListener strategyListener = new IAdSmartStrategyListener() {
            @Override
            public void onAdSmartStrategyLoaded(String adUnitId, AdCache strategyAdCache) {
                // 返回结果给 Callback
                loadedAdCache(loadListener, strategyAdCache);
                loadedAllAd(loadListener, true, AdMediationManager.isReload(op));
                LogUtil.tpDebugLoad("AdSmartStrategyListener onAdSmartStrategyLoaded: adUnitId = " + adUnitId + "  strategyAdCache = " + strategyAdCache, TAG);
            }

            @Override
            public void onAdSmartStrategyLoadFailed(String adUnitId, String error) {
                LogUtil.tpDebugLoad("AdSmartStrategyListener onAdSmartStrategyLoadFailed: adUnitId = " + adUnitId + "  error = " + error, TAG);
                // 告诉 Callback 加载结果
                loadedAdCacheFailed(loadListener, error);
                loadedAllAd(loadListener, false, AdMediationManager.isReload(op));
            }
        };

        // 单独处理加载中的结果（主线路、智能路）
        IAdSmartStrategyListener mainTrackListener = new IAdSmartStrategyListener() {
            @Override
            public void onAdSmartStrategyLoaded(String adUnitId, AdCache strategyAdCache) {
                if (!isActiveSession(sessionId)) {
                    LogUtil.tpDebugLoad("MainStrategyListener onAdSmartStrategyLoaded ignored stale session=" + sessionId, TAG);
                    return;
                }
                LogUtil.tpDebugLoad("MainStrategyListener onAdSmartStrategyLoaded: adUnitId = " + adUnitId
                        + "  strategyAdCache = " + strategyAdCache, TAG);
                // Checked again under the lock: a load started since the check above has reset
                // the flags, and a stale callback must not set them for that load.
                synchronized (AdSmartStrategyMgr.this) {
                    if (isActiveSession(sessionId)) {
                        mMainTrackDone = true;
                    }
                }
                checkEndAndCallback(strategyListener, sessionId);
            }

            @Override
            public void onAdSmartStrategyLoadFailed(String adUnitId, String error) {
                if (!isActiveSession(sessionId)) {
                    LogUtil.tpDebugLoad("MainStrategyListener onAdSmartStrategyLoadFailed ignored stale session=" + sessionId, TAG);
                    return;
                }
                LogUtil.tpDebugLoad("MainStrategyListener onAdSmartStrategyLoadFailed: adUnitId = " + adUnitId + "  error = " + error, TAG);
                synchronized (AdSmartStrategyMgr.this) {
                    if (isActiveSession(sessionId)) {
                        mMainTrackDone = true;
                    }
                }
                checkEndAndCallback(strategyListener, sessionId);
            }
        };
        // The main unit's load reports through this listener on its lifecycle callback; this
        // method itself starts only the smart track.
        loadLifecycleCallback.setAdSmartStrategyListener(mainTrackListener);

        // Records which sub-unit succeeded so pickBestReadyCandidate knows whose cache to weigh. A
        // failure arrives only after every sub-unit failed, and it clears the id so only the main
        // cache can win.
        IAdSmartStrategyListener intelligentTrackListener = new IAdSmartStrategyListener() {
            @Override
            public void onAdSmartStrategyLoaded(String adUnitId, AdCache strategyAdCache) {
                if (!isActiveSession(sessionId)) {
                    LogUtil.tpDebugLoad("AdSmartStrategyListener onAdSmartStrategyLoaded ignored stale session=" + sessionId, TAG);
                    return;
                }
                LogUtil.tpDebugLoad("AdSmartStrategyListener onAdSmartStrategyLoaded: adUnitId = " + adUnitId + "  strategyAdCache = " + strategyAdCache, TAG);
                synchronized (AdSmartStrategyMgr.this) {
                    if (isActiveSession(sessionId)) {
                        mSmartTrackDone = true;
                        mSuccessfulSubUnitId = adUnitId;
                    }
                }
                checkEndAndCallback(strategyListener, sessionId);
            }

            @Override
            public void onAdSmartStrategyLoadFailed(String adUnitId, String error) {
                if (!isActiveSession(sessionId)) {
                    LogUtil.tpDebugLoad("AdSmartStrategyListener onAdSmartStrategyLoadFailed ignored stale session=" + sessionId, TAG);
                    return;
                }
                LogUtil.tpDebugLoad("AdSmartStrategyListener onAdSmartStrategyLoadFailed: adUnitId = " + adUnitId + "  error = " + error, TAG);
                synchronized (AdSmartStrategyMgr.this) {
                    if (isActiveSession(sessionId)) {
                        mSmartTrackDone = true;
                        mSuccessfulSubUnitId = null;
                    }
                }
                checkEndAndCallback(strategyListener, sessionId);
            }
        };

        // Ids are kept in the order the config list returns them; a copy is passed on below so the
        // chained loads walk a snapshot unaffected by later clears of this list.
        List<String> mapUnitIds = TPCollectionUtils.map(sortedAdUnitIds, intelligentAdUnit -> intelligentAdUnit.getAdUnitId());
        mStrategySubUnitIds.clear();
        mStrategySubUnitIds.addAll(mapUnitIds);
        // With no sub-units the smart track counts as finished at once, so the main track's
        // callback alone can complete the cycle.
        if (mStrategySubUnitIds.isEmpty()) {
            mSmartTrackDone = true;
            return;
        }
        loadAdSmartStrategyForAdUnitIds(op, new ArrayList<>(mStrategySubUnitIds), 0, intelligentTrackListener);
    }

    // ====================================================================
    //  候选选择与竞价
    // ====================================================================

    /**
     * 取主广告位与智能路成功子广告位上的就绪 {@link AdCache}，
     * 两者都有时用 {@link #getEcpm(AdCache)} 竞价（子广告位 ECPM 更高才胜出），返回竞价结果（无就绪时为 null）。
     */
    private synchronized ReadyCandidate pickBestReadyCandidate() {
        AdCache winner = null;
        String winnerUnitId = null;
        AdCache mainCache = AdCacheManager.getInstance().getReadyAdWithoutLog(mAdUnitId);
        AdCache bestSecondaryCache = null;
        String bestSecondaryUnitId = null;

        // A sub-unit is weighed only if the smart track succeeded in this cycle and that unit
        // still holds a ready cache.
        if (!TextUtils.isEmpty(mSuccessfulSubUnitId)) {
            AdCache subResult = AdCacheManager.getInstance()
                    .getReadyAdWithoutLog(mSuccessfulSubUnitId);
            if (subResult != null) {
                bestSecondaryCache = subResult;
                bestSecondaryUnitId = mSuccessfulSubUnitId;
            }
        }

        if (null == mainCache) {
            winner = bestSecondaryCache;
            winnerUnitId = bestSecondaryUnitId;
        } else if (null == bestSecondaryCache) {
            winner = mainCache;
            winnerUnitId = mAdUnitId;
        } else {
            // The sub-unit must be strictly higher to win. Example: main 2.0 and sub 2.0 gives
            // main; main 2.0 and sub 2.5 gives sub.
            if (getEcpm(bestSecondaryCache) > getEcpm(mainCache)) {
                winner = bestSecondaryCache;
                winnerUnitId = bestSecondaryUnitId;
            } else {
                winner = mainCache;
                winnerUnitId = mAdUnitId;
            }
        }

        // Null only when neither unit holds a ready cache.
        return winner != null && winnerUnitId != null ?
                new ReadyCandidate(winnerUnitId, winner) : null;
    }

    /**
     * 从 {@link AdCacheManager#getAdCacheToShow(String)} 消费候选广告位的缓存；
     * 候选非主广告位时重置其加载成功标记，并按剩余候选更新 {@link #mLoadCycleComplete}。
     */
    private AdCache consumeFromCandidate(ReadyCandidate candidate) {
        // When the winner is a sub-unit, its mediation manager's load-success flag is cleared
        // before its cache is taken.
        if (!mAdUnitId.equals(candidate.adUnitId)) {
            AdMediationManager.getInstance(candidate.adUnitId).setLoadSuccess(false);
        }
        AdCache adCache = AdCacheManager.getInstance().getAdCacheToShow(candidate.adUnitId);
        // The pick runs again after removal: the cycle stays complete only while some strategy
        // cache is still ready, so the next isReady or show reflects the remaining stock.
        mLoadCycleComplete = pickBestReadyCandidate() != null;
        return adCache;
    }

    /**
     * 只读查看当前最佳候选缓存；加载周期未完成时为 null。
     */
    @Override
    public synchronized AdCache getReadyAdCache() {
        AdCache bestAdCache = null;
        // Null before a cycle completes, or after the candidates ran out, even if the cache
        // manager holds ads.
        if (mLoadCycleComplete) {
            ReadyCandidate candidate = pickBestReadyCandidate();
            bestAdCache = candidate != null ? candidate.adCache : null;
        }
        return bestAdCache;
    }

    @Override
    public boolean isWillShown(String adUnitId) {
        // True only when the given id is the unit the current pick would consume; the share ad is
        // not considered here.
        if (!mLoadCycleComplete) {
            return false;
        }
        ReadyCandidate candidate = pickBestReadyCandidate();
        return candidate != null && candidate.adUnitId.equals(adUnitId);
    }

    // ====================================================================
    //  展示与预览
    // ====================================================================

    @Override
    public synchronized AdCache consumeAdCacheToShowWithShare() {
        // The share manager's ready ad is read first so it can compete with the strategy
        // candidate.
        AdCache shareCache = AdShareMgr.getInstance(mAdUnitId).getReadyAd();
        if (mLoadCycleComplete) {
            ReadyCandidate candidate = pickBestReadyCandidate();
            if (candidate != null) {
                // The share ad wins only when strictly higher. Example: candidate 1.5 against
                // share 2.0 shows the share ad; 2.0 against 2.0 consumes the candidate.
                if (shareCache != null && getEcpm(candidate.adCache) < getEcpm(shareCache)) {
                    // share 报价更高：结束本轮并释放主/智能路未展示的缓存
                    mLoadCycleComplete = false;
                    // Ends the cycle and drains the main and successful sub-unit caches, so those
                    // strategy ads no longer compete in later picks.
                    releaseUnshownStrategyCaches();
                    return AdShareMgr.getInstance(mAdUnitId).sortAdCacheToShow();
                }
                return consumeFromCandidate(candidate);
            }
            // The cycle was complete but no candidate is ready any more, so the cycle ends and
            // only the share ad can be returned.
            mLoadCycleComplete = false;
            if (shareCache == null) {
                return null;
            }
            // 智能路无就绪广告但 share 有
            return AdShareMgr.getInstance(mAdUnitId).sortAdCacheToShow();
        }
        // Without a completed cycle only the share ad can be shown.
        if (shareCache == null) {
            return null;
        }
        return AdShareMgr.getInstance(mAdUnitId).sortAdCacheToShow();
    }

    public synchronized AdCache peekAdCacheToShowWithShare() {
        AdCache adCache = AdShareMgr.getInstance(mAdUnitId).getReadyAd();
        if (mLoadCycleComplete) {
            ReadyCandidate candidate = pickBestReadyCandidate();
            if (candidate != null) {
                // Nothing is removed or reset here; on equal ECPMs the strategy candidate is
                // returned.
                adCache = adCache == null ? candidate.adCache : getEcpm(candidate.adCache) >= getEcpm(adCache) ?
                        candidate.adCache : adCache;
            }
        }
        return adCache;
    }

    @Override
    public boolean isReady() {
        // Notifies every registered callback (main unit and each sub-unit tried), preferring the
        // callback stored on the unit's ready cache; units without a ready cache get isReady(null)
        // on their registered callback.
        for (String id : mSubCallbacks.keySet()) {
            if (TextUtils.isEmpty(id)) {
                continue;
            }
            AdCache ac = AdCacheManager.getInstance().getReadyAd(id);
            LoadLifecycleCallback cb;
            if (ac != null && ac.getCallback() != null) {
                cb = ac.getCallback();
            } else {
                cb = mSubCallbacks.get(id);
                if (cb == null) {
                    continue;
                }
                ac = null;
            }
            cb.isReady(ac);
        }
        // While a load is in flight this returns false even if caches are ready.
        if (isLoading()) {
            return false;
        }
        LogUtil.tpDebugLoad(TAG + " isReady: adUnitId = " + mAdUnitId + "  loadCycleComplete = " + mLoadCycleComplete, TAG);
        // Needs both a completed cycle and a candidate that is still ready now.
        boolean isReady = mLoadCycleComplete && (pickBestReadyCandidate() != null);
        LogUtil.tpDebugLoad(TAG + " isReady: adUnitId = " + mAdUnitId + "  isReady = " + isReady, TAG);
        return isReady;
    }

    // ====================================================================
    //  展示空闲与生命周期
    // ====================================================================

    /**
     * 释放主广告位与智能路成功子广告位上未被展示的就绪缓存。
     */
    private void releaseUnshownStrategyCaches() {
        drainReadyCacheForUnit(mAdUnitId);
        if (!TextUtils.isEmpty(mSuccessfulSubUnitId)) {
            drainReadyCacheForUnit(mSuccessfulSubUnitId);
        }
    }

    private void drainReadyCacheForUnit(String unitId) {
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        // Takes the unit's ready cache through getAdCacheToShow until none is left, with at most
        // 32 takes so the loop always ends.
        for (int i = 0; i < 32; i++) {
            AdCache cache = AdCacheManager.getInstance().getReadyAd(unitId);
            if (cache == null) {
                break;
            }
            AdCacheManager.getInstance().getAdCacheToShow(unitId);
        }
    }

    public boolean checkAdCacheExpired() {
        if (!isSmartStrategyMode) {
            return false;
        }
        // The main unit and every listed sub-unit are checked, not just the successful one; any
        // single timeout makes the result true.
        boolean isExpired = AdCacheManager.getInstance().checkAdCacheTimeout(mAdUnitId);

        if (!mStrategySubUnitIds.isEmpty()) {
            for (String subUnit : mStrategySubUnitIds) {
                if (TextUtils.isEmpty(subUnit)) {
                    continue;
                }
                if (AdCacheManager.getInstance().checkAdCacheTimeout(subUnit)) {
                    isExpired = true;
                }
            }
        }
        return isExpired;
    }

    public boolean isLoading() {
        return !isSmartStrategyMode ? false : mLoadInFlight;
    }

    public List<String> getStrategySubUnitIds() {
        // Read-only view of the live list, so it reflects later clears and refills.
        return Collections.unmodifiableList(mStrategySubUnitIds);
    }

    @Override
    public void destroy() {
        // Clearing the in-flight flag under the lock makes any pending checkEndAndCallback of the
        // current session return without reporting.
        synchronized (this) {
            finishLoadCycle();
        }
        sInstanceMap.remove(mAdUnitId);
        mStrategySubUnitIds.clear();
        resetForNewLoad();
        isSmartStrategyMode = false;
    }

    /**
     * 清空上一轮的竞价中间状态；不清 {@link #mLoadInFlight}。
     */
    public synchronized void resetForNewLoad() {
        // Also clears the callback map, which is why loadAdSmartStrategy registers the main
        // callback only after this call.
        mSubCallbacks.clear();
        mLoadCycleComplete = false;
        mMainTrackDone = false;
        mSmartTrackDone = false;
        mSuccessfulSubUnitId = null;
    }

    // ====================================================================
    //  竞价工具（ECPM 提取）
    // ====================================================================

    /**
     * 返回用于竞价比较的 ECPM 值：配置 ECPM，或 new_sort_type 为 9 时优先使用 payload 中解析出的正值。
     *
     * @param adCache 候选广告缓存
     * @return 用于比较的 ECPM 数值；无配置时为 0
     */
    private double getEcpm(AdCache adCache) {
        // Example: config ECPM 1.2 with sort type 9 and a payload value of 3.4 gives 3.4; a
        // payload that yields 0 or less keeps 1.2. Any other sort type always uses the config
        // ECPM.
        double mainEcpm = 0;
        ConfigResponse.WaterfallBean bean = adCache.getConfigBean();
        if (bean != null) {
            mainEcpm = bean.getEcpm();
            if (bean.getNew_sort_type() == 9) {
                double ecpm = dataForImp(bean);
                mainEcpm = ecpm > 0 ? ecpm : mainEcpm;
            }
            LogUtil.tpDebugLoad(TAG + " getEcpm NetWorkPID == "
                    + bean.getAdsource_placement_id() + "  ecpm == " + mainEcpm, TAG);
        }
        return mainEcpm;
    }

    private double dataForImp(ConfigResponse.WaterfallBean bean) {
        double vEcpm = 0;
        if (bean != null && bean.getPayLoadInfo() != null) {
            BiddingResponse.PayLoadInfo.Ext ext = bean.getPayLoadInfo().getExt();
            if (ext != null) {
                String value = ext.getValue();
                if (!TextUtils.isEmpty(value)) {
                    // A plain decimal is parsed first; if parsing throws, the string goes to
                    // TPDataManager.dataForImp instead. A missing payload, missing ext or empty
                    // value gives 0.
                    try {
                        vEcpm = Double.parseDouble(value);
                    } catch (Throwable e) {
                        vEcpm = TPDataManager.getInstance().dataForImp(value);
                    }
                }
            }
        }
        return vEcpm;
    }

    // ====================================================================
    //  智能路多广告位串行加载（按 intelligentStrategyAdUnits + 子 AdMediationManager）
    // ====================================================================

    /**
     * 从配置中读取已排序的智能路广告位列表。
     */
    private List<ConfigResponse.IntelligentStrategyAdUnit> getSortedAdUnitIdsFromConfig(
            final ConfigResponse configResponse) {
        return configResponse.getSortedIntelligentStrategyAdUnitList();
    }

    private boolean isActiveSession(int sessionId) {
        // A listener of a superseded load fails this check because the counter has moved on.
        return sessionId == mActiveLoadSessionId;
    }

    private synchronized void finishLoadCycle() {
        mLoadInFlight = false;
    }

    private synchronized void checkEndAndCallback(IAdSmartStrategyListener listener, int sessionId) {
        if (!isActiveSession(sessionId)) {
            LogUtil.tpDebugLoad(TAG + " checkEndAndCallback ignored stale session: " + sessionId
                    + " active=" + mActiveLoadSessionId, TAG);
            return;
        }
        // Once the cycle has finished, or destroy ran, further callbacks of the same session do
        // nothing, so the combined result is sent once.
        if (!mLoadInFlight) {
            return;
        }
        LogUtil.tpDebugLoad(TAG + " checkEndAndCallback: mainDone=" + mMainTrackDone
                + " smartDone=" + mSmartTrackDone, TAG);
        // Whichever track finishes first returns here; the second one triggers the pick.
        if (!mMainTrackDone || !mSmartTrackDone) {
            return;
        }
        try {
            ReadyCandidate finalResult = pickBestReadyCandidate();
            if (finalResult != null) {
                // Set before the listener runs, so show and peek calls made from inside the
                // listener see a completed cycle.
                mLoadCycleComplete = true;
                listener.onAdSmartStrategyLoaded(mAdUnitId, finalResult.adCache);
            } else {
                listener.onAdSmartStrategyLoadFailed(mAdUnitId, "广告智能策略加载失败");
            }
        } finally {
            // The finally block ends the in-flight state even if the listener throws, as long as
            // no newer load started meanwhile.
            if (isActiveSession(sessionId)) {
                finishLoadCycle();
            }
        }
    }

    /**
     * 递归地为当前 {@link AdSmartStrategyMgr#getSortedAdUnitIdsFromConfig} 得到的子 adUnitId
     * 发起 {@link AdMediationManager} 级别的加载，按列表顺序串行触发；单支失败时继续下一支。
     *
     * @param sortedAdUnitIds 已排序的智能路广告位 ID 列表
     * @param i               当前尝试下标
     * @param listener        智能路结果回调
     */
    private void loadAdSmartStrategyForAdUnitIds(final int op, final List<String> sortedAdUnitIds,
                                                 final int i, final IAdSmartStrategyListener listener) {
        LogUtil.tpDebugLoad(TAG + " loadAdSmartStrategyForAdUnitIds: i = " + i
                + "  sortedAdUnitIds = " + sortedAdUnitIds, TAG);
        // Running past the end means every sub-unit failed; the failure is reported under the
        // first sub-unit id, or under the main id when the list is empty.
        if (sortedAdUnitIds == null || sortedAdUnitIds.isEmpty() || i >= sortedAdUnitIds.size()) {
            String finalAdUnitId = (sortedAdUnitIds != null && !sortedAdUnitIds.isEmpty()) ?
                    sortedAdUnitIds.get(0) : mAdUnitId;
            listener.onAdSmartStrategyLoadFailed(finalAdUnitId, "所有广告位的广告智能策略加载失败");
            return;
        }

        final String adUnitId = sortedAdUnitIds.get(i);
        final int nextIndex = i + 1;
        final AdMediationManager adMediationManager = AdMediationManager.getInstance(adUnitId);

        // The load listener is empty; this sub-unit's results arrive only through the smart
        // strategy listener set below.
        LoadAdListener loadAdListener = new LoadAdListener() {};
        LoadLifecycleCallback callback = new LoadLifecycleCallback(adUnitId, loadAdListener) {
        };
        // Registered so isReady can reach this sub-unit's callback too.
        mSubCallbacks.put(adUnitId, callback);
        callback.setAdSmartStrategyListener(new IAdSmartStrategyListener() {
            @Override
            public void onAdSmartStrategyLoaded(String adUnitId, AdCache adCache) {
                LogUtil.tpDebugLoad("AdSmartStrategyListener onAdSmartStrategyLoaded: adUnitId = "
                        + adUnitId + "  strategyAdCache = " + adCache, TAG);
                // Success stops the chain. Example: with units A, B and C, A fails so B is loaded;
                // B succeeds, the smart track is told about B, and C is never loaded.
                listener.onAdSmartStrategyLoaded(adUnitId, adCache);
                AdCustomCacheManager.getInstance().addCustomCacheLoadedTs(adUnitId);
                adMediationManager.setLoading(false);
                adMediationManager.setLoadSuccess(true);
            }

            @Override
            public void onAdSmartStrategyLoadFailed(String adUnitId, String error) {
                LogUtil.tpDebugLoad("AdSmartStrategyListener onAdSmartStrategyLoadFailed: adUnitId = "
                        + adUnitId + "  error = " + error, TAG);
                adMediationManager.setLoading(false);
                adMediationManager.setAllLoadFail();
                // On failure the next index is loaded from inside this callback, so the sub-units
                // are tried strictly in sequence.
                loadAdSmartStrategyForAdUnitIds(op, sortedAdUnitIds, nextIndex, listener);
            }
        });
        LogUtil.tpDebugLoad(TAG + " loadAdSmartStrategyForAdUnitIds: start load ad smart strategy for adUnitId = "
                + adUnitId, TAG);
        adMediationManager.loadAd(callback, op);
    }
}

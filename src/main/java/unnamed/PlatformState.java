/*
 * The reward-ad channel's plugin and state: the attached activity, the channel, and per-unit maps
 * keyed by ad unit id (cached TPReward, owning activity, consumed flag, show start time — which is
 * also the unit's showing lock — and load generation). Ad events go to Dart as "onAdEvent".
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.open.reward.TPReward;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The method channel's handler (TaskDispatcher), ProcessingHost and the reward callbacks all share
 * this object's maps. Events reach Dart only through posts to the main-looper handler. Detaching
 * from the engine clears the channel and destroys every cached reward. Detaching from the activity
 * unregisters the lifecycle callbacks and cancels the pending recheck task.
 */
public final class PlatformState implements FlutterPlugin, ActivityAware {
    /**
     * MethodChannel calls must be made on the platform's main thread, so every event is posted
     * through this handler.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ConcurrentHashMap showStartTimes = new ConcurrentHashMap();
    public final ConcurrentHashMap rewardOwners = new ConcurrentHashMap();
    public final ConcurrentHashMap consumed = new ConcurrentHashMap();
    public final ConcurrentHashMap rewards = new ConcurrentHashMap();
    public final ConcurrentHashMap loadGenerations = new ConcurrentHashMap();
    /**
     * Holds the last delayed recheck task that ProcessingHost posted, so that a newer task or a
     * detach can cancel it.
     */
    public final AtomicReference pendingTask = new AtomicReference();
    public final ProcessingHost host = new ProcessingHost(this);
    public volatile Activity activity;
    public volatile MethodChannel channel;

    public final void sendEvent(String event, Map values) {
        // Copied so the caller's map stays unchanged; any "event" entry already in values is
        // overwritten.
        HashMap map = new HashMap(values);
        map.put("event", event);
        // The channel is captured when the task is posted, not when it runs.
        handler.post(new EventTask(this, channel, map, (byte) 1));
    }

    public final void releaseUnit(String adUnitId) {
        // Dropping the show start time frees the unit's showing lock; the cached reward, its owner
        // and its consumed flag stay in place.
        showStartTimes.remove(adUnitId);
    }

    public final void destroyReward(String adUnitId) {
        // The entry is removed before onDestroy, so lookups made after this point find no reward
        // for the unit.
        TPReward reward = (TPReward) rewards.remove(adUnitId);
        rewardOwners.remove(adUnitId);
        consumed.remove(adUnitId);
        if (reward != null) {
            reward.onDestroy();
        }
    }

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        MethodChannel methodChannel = new MethodChannel(binding.getBinaryMessenger(), "lingverse/reward");
        methodChannel.setMethodCallHandler(new TaskDispatcher(this, (byte) 0));
        this.channel = methodChannel;
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Read once into a local because the volatile field may be changed concurrently.
        MethodChannel methodChannel = this.channel;
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
        }
        this.channel = null;
        // destroyReward removes keys during this loop; the weakly consistent key view of
        // ConcurrentHashMap allows that.
        for (Object adUnitId : rewards.keySet()) {
            destroyReward((String) adUnitId);
        }
    }

    @Override
    public final void onAttachedToActivity(ActivityPluginBinding binding) {
        this.activity = binding.getActivity();
        // Registered on the Application, so ProcessingHost hears every activity and filters for
        // this one.
        activity.getApplication().registerActivityLifecycleCallbacks(host);
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        // A configuration change is handled as a full detach followed by a reattach.
        onDetachedFromActivity();
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        onAttachedToActivity(binding);
    }

    @Override
    public final void onDetachedFromActivity() {
        Activity current = this.activity;
        if (current != null) {
            current.getApplication().unregisterActivityLifecycleCallbacks(host);
        }
        // getAndSet clears the slot, so a later resume or detach won't cancel the same task again.
        Runnable task = (Runnable) pendingTask.getAndSet(null);
        if (task != null) {
            handler.removeCallbacks(task);
        }
        this.activity = null;
    }
}

/*
 * Deferred task with a one-byte selector and three untyped slots, which run casts to whatever the
 * chosen branch expects. Selector 0 routes a transport event through its registered backend onto
 * an executor. Selector 1 forwards an ad event map over a method channel, and 2 clears a pending
 * task and recovers stale showing locks. The remaining selectors pass the three slots, in order,
 * to static helpers.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Log;

import com.czhj.sdk.common.Database.SQLiteBuider;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.LoadAdRequest;
import com.sigmob.sdk.base.models.rtb.BidResponse;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.WindAdError;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

public final class EventTask
implements Runnable {
    public final byte classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final ScheduleCallback callback;

    /**
     * The selector is fixed at 0; the callback learns how scheduling went.
     */
    public EventTask(TaskContext context, TransportEvent event, ScheduleCallback callback, EventData data) {
        this.classId = 0;
        this.first = context;
        this.second = event;
        this.third = data;
        this.callback = callback;
    }

    @Override
    public final void run() {
        byte classId = this.classId;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (classId) {
            case 0: {
                TaskContext context = (TaskContext) first;
                TransportEvent event = (TransportEvent) second;
                String name = event.transportName;
                EventData data = (EventData) third;
                Logger logger = TaskContext.LOGGER;
                try {
                    // Looks up the backend by the event's transport name; an unknown name logs a
                    // warning and is reported to the callback, and nothing is scheduled.
                    Backend backend = context.listener.get(name);
                    if (backend == null) {
                        String message = "Transport backend '" + name + "' is not registered";
                        logger.warning(message);
                        callback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        // The backend decorates the data first. The scheduling itself runs later,
                        // as ScheduleTask selector 0 on the context's executor.
                        EventData decorated = ((BackendAdapter) backend).decorate(data);
                        ExecutorHolder executor = (ExecutorHolder) context.executor;
                        ScheduleTask task = new ScheduleTask(context, event, decorated, (byte) 0);
                        ((ExecutorQueue) executor).execute(task);
                        callback.onSchedule(null);
                    }
                } catch (Exception exception) {
                    // Any Exception from the lookup, decoration or submit is logged and reported
                    // to the callback, not rethrown.
                    logger.warning("Error scheduling event " + exception.getMessage());
                    callback.onSchedule(exception);
                }
                return;
            }
            case 1: {
                PlatformState state = (PlatformState) first;
                MethodChannel channel = (MethodChannel) second;
                HashMap map = (HashMap) third;
                // Identity check: the event is sent only if the channel captured when the task was
                // created is still the state's current channel, so events for a replaced channel
                // are dropped. Any throwable from the send is ignored.
                if (state.channel == channel) {
                    try {
                        channel.invokeMethod("onAdEvent", map);
                    } catch (Throwable throwable) {}
                }
                return;
            }
            case 2: {
                // Clear the pending task, then release units still holding a stale showing lock.
                PlatformState state = (PlatformState) first;
                ValueRef taskRef = (ValueRef) second;
                HashMap map = (HashMap) third;
                AtomicReference pendingTask = state.pendingTask;
                Object task = taskRef.value;
                if (task == null) {
                    // If throwUninitialized returns, throw null still raises a
                    // NullPointerException, so the code below never sees a null task.
                    AbstractHelper.throwUninitialized("task");
                    throw null;
                }
                Runnable runnable = (Runnable) task;
                // Clears the slot only while it still holds this task. The loop ends when the swap
                // succeeds or the slot holds something else, so a newer task stored there is never
                // cleared.
                while (!pendingTask.compareAndSet(runnable, null) && pendingTask.get() == runnable) {}
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry.getKey();
                    Long value = (Long) entry.getValue();
                    // Two-argument remove deletes the lock only if it still maps to the captured
                    // value. Example: the map holds unit "A" with 5 but showStartTimes now has "A"
                    // with 7, so nothing is removed and no event is sent for "A".
                    if (state.showStartTimes.remove(key, value)) {
                        Log.w("TradPlus", "Host resumed with stale showing lock, releasing unit=" + key);
                        KeyValue[] values = new KeyValue[2];
                        values[0] = new KeyValue("adUnitID", key);
                        Map adInfo = Collections.singletonMap("recovered", Boolean.TRUE);
                        values[1] = new KeyValue("adInfo", adInfo);
                        // The closed event carries the unit ID and an adInfo map with recovered
                        // set to true, and it is sent before the unit is released.
                        state.sendEvent("rewardVideo_closed", MapFactory.of(values));
                        state.releaseUnit(key);
                    }
                }
                return;
            }
            case 3:
                WindSplashAD.o((WindSplashAD) first, (WindAdError) second, (String) third);
                return;
            case 4:
                com.sigmob.sdk.base.db.a.c((SQLiteDatabase) first, (SQLiteBuider.Insert) second,
                        (com.sigmob.sdk.base.db.a.a_2) third);
                return;
            case 5:
                com.sigmob.sdk.mraid.a.d((com.sigmob.sdk.mraid.a) first, (String) second, (com.sigmob.sdk.mraid.c) third);
                return;
            case 6:
                com.sigmob.sdk.nativead.b.g((com.sigmob.sdk.nativead.b) first, (BidResponse) second, (Context) third);
                return;
            case 7:
                com.sigmob.sdk.base.views.b.l((com.sigmob.sdk.base.views.b) first, (Bitmap) second, (String) third);
                return;
            case 8:
                com.sigmob.sdk.base.network.e.j((com.sigmob.sdk.base.network.e.a) first, (Exception) second, (File) third);
                return;
            case 9:
                com.sigmob.sdk.base.network.e.g((com.sigmob.sdk.base.network.e) first, (String) second,
                        (com.sigmob.sdk.base.network.e.b) third);
                return;
            case 10:
                com.sigmob.sdk.base.network.f.c((String) first, (LoadAdRequest) second, (com.sigmob.sdk.base.network.f.a) third);
                return;
            case 11:
                com.sigmob.sdk.base.common.o.h((Context) first, (com.sigmob.sdk.downloader.f) second, (BaseAdUnit) third);
                return;
            // Selector 12, and any other value without its own case, lands here.
            default:
                com.sigmob.sdk.base.common.q.l((Context) first, (File) second, (BaseAdUnit) third);
                return;
        }
    }

    public EventTask(Object first, Object second, Object third, byte classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = null;
    }
}

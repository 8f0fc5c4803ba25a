/*
 * Runtime branches of the dispatchers (worker pool, tracked task, action queue, stream event,
 * background thread) and each forwarding branch of TaskDispatcher, DispatchRunnable2, CallbackTask
 * and EventTask reaching its helper with its arguments.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.ClipDescription;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.ContentInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.layout.WindowLayoutInfo;

import com.sigmob.sdk.base.common.ad;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.Splash.WindSplashAD;
import com.tradplus.ads.mgr.AdShareMgr;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric provides working Android framework classes (View, Bundle, Bitmap, Uri, looper
 * threads), so the dispatchers can be driven on the plain JVM without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatcherBranchesTest {
    /**
     * The application context is used to build Views and TextViews and is also passed as a plain
     * value to several dispatch kinds.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each dispatch that ends in a callback appends to this list, so tests check both what arrived
     * and in what order. JUnit builds a new test-class instance per test method, so every test
     * starts with it empty. The list itself is also passed as a dispatch target by kind 27 of
     * CallbackTask.
     */
    private final List got = new ArrayList();

    /** A stand-in's public record field; owner is an instance or, for a static, its class. */
    private static Object field(Object owner, String name) throws Exception {
        // A Class argument means a static lookup, read with get(null); any other owner is read as
        // an instance field. getField only finds public fields, including inherited ones.
        boolean isStatic = owner instanceof Class;
        Object v = (isStatic ? (Class) owner : owner.getClass()).getField(name).get(isStatic ? null : owner);
        // Arrays become lists so that assertEquals compares contents. For example, a record
        // holding {error, "x24"} equals Arrays.asList(error, "x24"), while a raw array would only
        // equal itself.
        return v instanceof Object[] ? Arrays.asList((Object[]) v) : v;
    }

    /**
     * The byte cast matches the kind parameter of the constructor. Every kind used in these tests
     * is below 128, so none wraps negative.
     */
    private static TaskDispatcher td(Object target, int kind) {
        return new TaskDispatcher(target, (byte) kind);
    }

    /**
     * The worker's assignment callback is a kind-3 DispatchRunnable2 over the pool and the worker.
     * The worker is added to idleWorkers before any schedule call, because scheduling hands queued
     * items only to workers found there.
     */
    private static Worker worker(WorkerPool pool) {
        Worker w = new Worker();
        w.onAssigned = new DispatchRunnable2(pool, w, (byte) 3);
        pool.idleWorkers.add(w);
        return w;
    }

    @Test
    public void workerPoolHandsQueuedItemsToIdleWorkersAndTakesThemBack() {
        ArrayDeque launched = new ArrayDeque();
        // The launcher does not run anything. It records each hand-off as a kind-2
        // DispatchRunnable2 of worker and item, so the test decides when, and in which order, each
        // item actually runs.
        WorkerPool pool = new WorkerPool((w, item) -> launched.add(new DispatchRunnable2(w, item, (byte) 2)));
        Worker one = worker(pool);
        Worker two = worker(pool);
        // This handle is marked completed up front to show that an item whose handle is already
        // done keeps its entry in itemsByKey after running.
        TaskHandle done = new TaskHandle("b");
        done.completed = true;
        WorkItem a = new WorkItem("a", () -> got.add("a"), new Holder(new TaskHandle("a")));
        WorkItem b = new WorkItem("b", () -> got.add("b"), new Holder(done));
        // An item with a null key and no holder, so it is never expected in itemsByKey.
        WorkItem c = new WorkItem(null, () -> got.add("c"), null);
        // The queue is first-in first-out: a goes to the first worker scheduled, b to the second,
        // and c waits for whichever worker comes back first.
        pool.queue.addAll(Arrays.asList(a, b, c));
        pool.schedule(one);
        pool.schedule(two);
        // Two hand-offs are recorded and both workers have left the idle set.
        assertTrue(launched.size() == 2 && pool.idleWorkers.isEmpty());
        ((Runnable) launched.removeLast()).run();
        // two ran b, came back and took c at once; b's completed handle keeps its key
        assertSame(b, two.currentItem);
        // b's key survives because its handle was already completed before it ran.
        assertSame(b, pool.itemsByKey.get("b"));
        // two is busy again, this time with c, which it took straight after finishing b.
        assertTrue(pool.busyWorkers.contains(two));
        ((Runnable) launched.removeLast()).run();
        // removeLast takes the newest hand-off, which is two taking c, not one's earlier hand-off
        // of a.
        assertSame(c, two.currentItem);
        ((Runnable) launched.removeLast()).run();
        // The run order b, c, a comes from the LIFO removal of hand-offs, not from the queue order
        // a, b, c.
        assertEquals(Arrays.asList("b", "c", "a"), got);
        // A worker's currentItem is not cleared when its item finishes.
        assertSame(a, one.currentItem);
        // a's handle was never completed, so unlike b its key is gone once it has run.
        assertFalse(pool.itemsByKey.containsKey("a"));
        // Everything has drained: both workers are idle, none are busy, and nothing is queued or
        // waiting to launch.
        assertTrue(pool.idleWorkers.size() == 2 && pool.busyWorkers.isEmpty() && launched.isEmpty() && pool.queue.isEmpty());

        pool.queue.add(new WorkItem(null, () -> got.add("d"), null));
        pool.schedule(one);
        // closed is set after the hand-off but before the run, so the item still executes.
        pool.closed = true;
        ((Runnable) launched.removeLast()).run();
        assertEquals("d", got.get(3));
        // With the pool closed, the finished worker is not returned to the idle set; it stays
        // among the busy workers.
        assertTrue(pool.busyWorkers.contains(one));
    }

    @Test
    public void trackedTaskReleasesItsSlotEvenWhenItThrows() {
        TaskHandle ok = new TaskHandle("ok"), bad = new TaskHandle("bad");
        // TaskTracker keeps static state shared across tests, so the map and the counter are set
        // here rather than assumed from defaults.
        TaskTracker.tasks.put("ok", ok);
        TaskTracker.tasks.put("bad", bad);
        // Two active slots match the two registered handles, so each kind-19 run should lower the
        // counter by exactly one: 2 to 1, then 1 to 0.
        TaskTracker.activeCount = 2;
        // The cast gives the lambda a target type; without it a lambda cannot fill a generic first
        // argument.
        new DispatchRunnable2((Runnable) () -> got.add("ran"), ok, (byte) 19).run();
        assertTrue(ok.isCompleted() && got.contains("ran") && TaskTracker.activeCount == 1);
        try {
            // The exception passes out of run(), yet the asserts below show the slot was released
            // and the handle completed before it left.
            new DispatchRunnable2((Runnable) () -> { throw new IllegalStateException("boom"); }, bad, (byte) 19).run();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("boom", expected.getMessage());
        }
        assertTrue(bad.isCompleted() && TaskTracker.activeCount == 0);
        // Both handles are removed from the map once they have run, including the one that threw.
        assertFalse(TaskTracker.tasks.containsKey("ok") || TaskTracker.tasks.containsKey("bad"));
    }

    @Test
    public void actionQueueDrainsInOrderAndStopsAtABlocker() {
        ActionQueue queue = new ActionQueue();
        PendingAction third = new PendingAction(() -> got.add(3));
        queue.pending.add(new PendingAction(() -> got.add(1)));
        // The second action sets a blocker while it runs, so draining stops before the third
        // action even though that action is already pending.
        queue.pending.add(new PendingAction(() -> { got.add(2); queue.blocker = "wait"; }));
        queue.pending.add(third);
        // Kind 5 drains pending actions from the front and runs them in order.
        new CallbackTask(queue, (byte) 5).run();
        assertEquals(Arrays.asList(1, 2), got);
        // Only the action after the blocker is left pending.
        assertEquals(Arrays.asList(third), queue.pending);
        // Clearing the blocker and draining again runs what was left, leaving the queue empty.
        queue.blocker = null;
        new CallbackTask(queue, (byte) 5).run();
        assertTrue(got.equals(Arrays.asList(1, 2, 3)) && queue.pending.isEmpty());
    }

    @Test
    public void streamEventReachesTheListeningSink() {
        StreamHandlerImpl handler = new StreamHandlerImpl();
        // onListen stores the sink; the argument passed as null is not used on this path.
        handler.onListen(null, new EventChannel.EventSink() {
            public void success(Object event) { got.add(event); }
            public void error(String code, String message, Object details) { }
            public void endOfStream() { }
        });
        // Kind 10 pushes its second value into the stored sink through success().
        new DispatchRunnable2(handler, "tick", (byte) 10).run();
        assertEquals(Arrays.asList("tick"), got);
    }

    @Test
    public void backgroundHandlerRunsPostedWorkOnItsOwnNamedThread() throws Exception {
        // The name and priority are given to the thread that BackgroundHandler starts;
        // Process.THREAD_PRIORITY_BACKGROUND is the standard Android background priority.
        BackgroundHandler background = new BackgroundHandler("dispatch-bg", Process.THREAD_PRIORITY_BACKGROUND);
        DispatchRunnable2 callback = new DispatchRunnable2(null, null, (byte) 5);
        background.start(callback);
        CountDownLatch latch = new CountDownLatch(1);
        // The work runs on another thread, so a latch is used to wait for it. The five-second
        // limit keeps a stalled thread from hanging the test.
        background.handler.post(() -> { got.add(Thread.currentThread().getName()); latch.countDown(); });
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        // The recorded thread name shows the posted work ran on the named thread, not on the test
        // thread.
        assertEquals(Arrays.asList("dispatch-bg"), got);
        assertSame(callback, background.callback);
        // Stops the thread's looper once its queued messages are handled, so the thread ends after
        // the test.
        background.thread.quitSafely();
    }

    /**
     * Lets each table row hold the interface method to invoke on the dispatcher, together with its
     * arguments.
     */
    private interface Call { void on(TaskDispatcher t); }

    @Test
    public void taskDispatcherInterfaceMethodsForwardToTheirTargets() throws Exception {
        var error = new com.czhj.volley.VolleyError();
        var info = new PackageInfo();
        var rewardInfo = new com.sigmob.windad.rewardVideo.WindRewardInfo();
        var event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        // {target, kind, call, class of a static record or null for a record on target, field, want}
        Object[][] rows = {
            {new com.czhj.sdk.common.ClientMetadata(), 0, (Call) t -> t.OnIdsAvalid("ids"), null, "g", "ids"},
            {error, 24, (Call) t -> t.onAddExtra("x24"), ad.class, "h", Arrays.asList(error, "x24")},
            {info, 25, (Call) t -> t.onAddExtra("x25"), ad.class, "e", Arrays.asList(info, "x25")},
            {Collections.EMPTY_MAP, 0, (Call) t -> t.onAddExtra("x0"), com.sigmob.sdk.manager.b.class, "C", Arrays.asList(Collections.EMPTY_MAP, "x0")},
            {new com.sigmob.sdk.nativead.b(), 0, (Call) t -> t.onItemClick(3, "item"), null, "h", Arrays.asList(3, "item")},
            {new com.tradplus.ads.base.common.TPDataManager(), 0, (Call) t -> t.onResult(4), null, "networkType", 4},
            {new com.sigmob.sdk.nova.ui.reward.QuickRewardVideoActivity(), 0, (Call) t -> t.onTimeout(), null, "s", 1},
            {new com.sigmob.sdk.Sigmob(), 0, (Call) t -> t.onUpdate(true), null, "m", true},
            {new com.sigmob.windad.rewardVideo.WindRewardVideoAd(), 0, (Call) t -> t.onVideoAdRewarded(rewardInfo, "p1"), null, "q", Arrays.asList(rewardInfo, "p1")},
            {new com.sigmob.sdk.mraid.c(), 0, (Call) t -> t.onVisibilityChanged(true), null, "q", true},
            {new io.flutter.embedding.engine.mutatorsstack.FlutterMutatorView(), 6, (Call) t -> t.requestUnbuffered(event), null, "unbufferedEvent", event},
            {new io.flutter.plugin.platform.PlatformViewWrapper(), 0, (Call) t -> t.requestUnbuffered(event), null, "unbufferedEvent", event},
        };
        // For each row: build a dispatcher over the target and kind, invoke the row's method, then
        // read the record field from the named class or from the target itself. Many rows share
        // kind 0, so a failing row is told apart by its field and expected value.
        for (Object[] r : rows) {
            ((Call) r[2]).on(td(r[0], (int) r[1]));
            assertEquals("kind " + r[1], r[5], field(r[3] == null ? r[0] : r[3], (String) r[4]));
        }

        // The same Bundle is reused below as the options argument of onCommitContent.
        Bundle opts = new Bundle();
        // Casting the method reference selects which functional interface the target implements;
        // every call below appends to got.
        td((ad.a) got::add, 23).onAddExtra("x23");
        // Only the key reaches got; the Bundle is not recorded.
        td((kotlin.jvm.functions.Function2) (k, b) -> got.add(k), 0).onFragmentResult("key", opts);
        io.flutter.embedding.android.KeyboardManager.Responder.OnKeyEventHandledCallback keys = got::add;
        td(keys, 0).onFrameworkResponse(true);
        // A dispatcher nested in another: a reply map with "handled" set to TRUE arrives as true,
        // and a null reply arrives as false. Together this gives the expected list x23, key, true,
        // true, false, ready.
        td(td(keys, 0), 0).reply(Collections.singletonMap("handled", Boolean.TRUE));
        td(td(keys, 0), 0).reply(null);
        td((android.app.SharedElementCallback.OnSharedElementsReadyListener) () -> got.add("ready"), 0).onSharedElementsReady();
        assertEquals(Arrays.asList("x23", "key", true, true, false, "ready"), got);

        var splash = new com.sigmob.sdk.splash.c();
        Bitmap frame = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // onFrameAvailable returns the very bitmap it was given and also stores it in the target's
        // field g.
        assertSame(frame, td(splash, 0).onFrameAvailable(frame));
        assertSame(frame, splash.g);

        Uri uri = Uri.parse("content://img/1");
        var content = new InputContentInfoCompat(uri, new ClipDescription("i", new String[]{"image/png"}), null);
        View view = new View(context);
        ContentInfo[] received = new ContentInfo[1];
        view.setOnReceiveContentListener(new String[]{"image/*"}, (v, payload) -> { received[0] = payload; return null; });
        // Commit content on a View is turned into a ContentInfo and delivered to the view's
        // receive-content listener. The method returns true, and the clip carries the original
        // Uri.
        assertTrue(td(view, 0).onCommitContent(content, 1, opts));
        assertEquals(uri, received[0].getClip().getItemAt(0).getUri());

        Class[] types = {TextView.class};
        // A Class[] target makes run() test whether its argument is an instance of one of the
        // listed types: a TextView matches, a plain View does not.
        assertTrue(td(types, 0).run(new TextView(context)));
        assertFalse(td(types, 0).run(view));
    }

    @Test
    public void dispatchRunnable2KindsForwardBothValues() throws Exception {
        FrameLayout group = new FrameLayout(context);
        WindAdError adError = new WindAdError();
        ArrayList list = new ArrayList();
        Violation violation = new Violation();
        var handlerContext = new kotlinx.coroutines.android.HandlerContext();
        var continuation = new kotlinx.coroutines.CancellableContinuation() { };
        // {kind, first, second, field on first that must hold second}
        Object[][] rows = {
            {0, AdShareMgr.getInstance("dispatch-unit"), group, "container"},
            {1, new androidx.activity.ComponentActivity(), new androidx.activity.OnBackPressedDispatcher(), "b"},
            {4, new androidx.fragment.app.DefaultSpecialEffectsController(), new androidx.fragment.app.SpecialEffectsController.Operation(), "c"},
            {9, new androidx.window.embedding.ExtensionEmbeddingBackend.SplitListenerWrapper(), list, "a"},
            {11, new FragmentStrictMode.Policy(), violation, "b"},
            {17, new androidx.core.content.res.ResourcesCompat.FontCallback(), Typeface.DEFAULT, "a"},
            {18, new androidx.window.layout.adapter.sidecar.SidecarWindowBackend.WindowLayoutChangeCallbackWrapper(), new WindowLayoutInfo(), "a"},
            {21, new androidx.browser.trusted.TrustedWebActivityServiceConnectionPool(), Uri.parse("https://example.org"), "a"},
            {22, new com.sigmob.windad.natives.WindNativeUnifiedAd(), adError, "o"},
            {23, new WindSplashAD(), adError, "q"},
            {24, new WindowAreaControllerImpl.RearDisplaySessionConsumer(), new androidx.window.area.RearDisplaySessionImpl(), "a"},
            {25, new com.sigmob.sdk.base.p(), context, "k"},
            {26, new com.sigmob.sdk.nativead.ab(), group, "V"},
            {27, new com.sigmob.sdk.base.views.b(), "u", "j"},
            {28, new com.sigmob.sdk.splash.c(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), "h"},
            {29, new com.sigmob.sdk.mraid2.d(), list, "r"},
        };
        // Each kind must store the second value in the named public field of the first value,
        // compared by identity, so a copied value would fail.
        for (Object[] r : rows) {
            new DispatchRunnable2(r[1], r[2], (byte) (int) r[0]).run();
            assertSame("kind " + r[0], r[2], field(r[1], (String) r[3]));
        }
        new DispatchRunnable2("Frag", violation, (byte) 12).run();
        // Kind 12 records both of its values in a static field rather than on either value.
        assertEquals(Arrays.asList("Frag", violation), field(FragmentStrictMode.class, "a"));
        new DispatchRunnable2(continuation, handlerContext, (byte) 13).run();
        // Kind 13 works the other way round: the first value ends up stored on the second.
        assertSame(continuation, handlerContext.c);
        Location location = new Location("gps");
        new DispatchRunnable2(new androidx.lifecycle.DispatchQueue(), (Runnable) () -> got.add(5), (byte) 5).run();
        new DispatchRunnable2(new com.taptap.sdk.db.biz.iap.lib2plus.InAppPurchaseBillingClientWrapper(), (Runnable) () -> got.add(14), (byte) 14).run();
        // Kinds 5 and 14 run their Runnable and kind 16 feeds the value to the consumer, giving
        // got the order 5, 14, location.
        new DispatchRunnable2((androidx.core.util.Consumer) got::add, location, (byte) 16).run();
        assertEquals(Arrays.asList(5, 14, location), got);
    }

    @Test
    public void callbackTaskKindsReachTheirHelpersOnce() throws Exception {
        // {kind, target, counter on target that must be 1}
        Object[][] rows = {
            {0, new com.sigmob.sdk.base.common.AdActivity(), "e"},
            {1, AdShareMgr.getInstance("callback-unit"), "runs"},
            {2, new com.tradplus.ads.mgr.autoload.AutoLoadUnit(), "runs"},
            {3, new com.tradplus.ads.base.network.BaseHttpRequest(), "runs"},
            {4, new androidx.activity.ComponentDialog(), "b"},
            {9, new androidx.fragment.app.Fragment(), "a"},
            {10, new androidx.activity.FullyDrawnReporter(), "a"},
            {12, new com.tradplus.ads.mgr.interstitial.InterstitialMgr(), "runs"},
            {13, new com.sigmob.sdk.nativead.LongClickLayout(), "b"},
            {14, new io.flutter.plugin.platform.PlatformViewsController(), "overlaysRemoved"},
            {15, new androidx.lifecycle.ProcessLifecycleOwner(), "a"},
            {16, new com.sigmob.sdk.nova.ui.reward.QuickRewardVideoActivity(), "v"},
            {18, new com.czhj.sdk.common.track.AdTracker(), "deleteDB"},
            {20, new com.tradplus.ads.base.config.UserImpEcpmManager(), "runs"},
            {22, new WindSplashAD(), "p"},
            {25, new WindowAreaControllerImpl.RearDisplaySessionConsumer(), "b"},
            {28, new com.sigmob.sdk.nova.help.a(), "i"},
            {29, new com.sigmob.sdk.videoplayer.a.a_2(), "b"},
        };
        for (Object[] r : rows) {
            new CallbackTask(r[1], (byte) (int) r[0]).run();
            // Each counter must read exactly 1, which shows a single run reaches its helper once
            // and not twice.
            assertEquals("kind " + r[0], 1, field(r[1], (String) r[2]));
        }
        var chain = new com.taptap.sdk.update.download.core.download.DownloadChain();
        new CallbackTask(chain, (byte) 6).run();
        // Kind 6 releases the chain's connection, which shows as a flag on the chain.
        assertTrue(chain.connectionReleased);
        var presentation = new androidx.window.area.WindowAreaPresentationSessionCallback() { };
        var session = new androidx.window.area.WindowAreaSessionCallback() { };
        new CallbackTask(presentation, (byte) 23).run();
        new CallbackTask(session, (byte) 24).run();
        // The got list itself serves as the kind-27 target, so the static it lands in can be
        // checked by identity.
        new CallbackTask(got, (byte) 27).run();
        assertSame(presentation, WindowAreaControllerImpl.b);
        assertSame(session, WindowAreaControllerImpl.a);
        assertSame(got, com.sigmob.sdk.nova.logs.a.c);
        // Kind 7 hands the consumer a WindowLayoutInfo. The lambda maps it to 7 so it can be
        // compared with plain numbers.
        new CallbackTask((androidx.core.util.Consumer) v -> got.add(v instanceof WindowLayoutInfo ? 7 : v), (byte) 7).run();
        new CallbackTask(new MethodChannel.Result() {
            public void success(Object r) { }
            public void error(String c, String m, Object d) { }
            public void notImplemented() { got.add(8); }
        }, (byte) 8).run();
        new CallbackTask((com.czhj.sdk.common.utils.ImageManager.BitmapLoadedListener) () -> got.add(11), (byte) 11).run();
        // Function0 must return a value; ArrayList.add returns true here, so the lambda yields
        // Unit.INSTANCE.
        new CallbackTask((kotlin.jvm.functions.Function0) () -> got.add(21) ? Unit.INSTANCE : null, (byte) 21).run();
        assertEquals(Arrays.asList(7, 8, 11, 21), got);
    }

    @Test
    public void eventTaskKindsPassAllThreeValuesInOrder() throws Exception {
        // Passing null to create makes an in-memory database; it is closed at the end of the test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        File file = new File("f");
        BaseAdUnit unit = new BaseAdUnit();
        // {kind, first, second, third, class of a static record or null for a record on first}
        Object[][] rows = {
            {3, new WindSplashAD(), new WindAdError(), "p3", null, "o"},
            {4, db, new com.czhj.sdk.common.Database.SQLiteBuider.Insert(), new com.sigmob.sdk.base.db.a.a_2() { }, com.sigmob.sdk.base.db.a.class, "c"},
            {5, new com.sigmob.sdk.mraid.a(), "cmd", new com.sigmob.sdk.mraid.c(), null, "d"},
            {6, new com.sigmob.sdk.nativead.b(), new com.sigmob.sdk.base.models.rtb.BidResponse(), context, null, "g"},
            {7, new com.sigmob.sdk.base.views.b(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), "u7", null, "l"},
            {8, new com.sigmob.sdk.base.network.e.a(), new Exception("x"), file, null, "j"},
            {9, new com.sigmob.sdk.base.network.e(), "u9", new com.sigmob.sdk.base.network.e.b() { }, null, "g"},
            {10, "u10", new com.sigmob.sdk.base.models.LoadAdRequest(), new com.sigmob.sdk.base.network.f.a() { }, com.sigmob.sdk.base.network.f.class, "c"},
            {11, context, new com.sigmob.sdk.downloader.f(), unit, com.sigmob.sdk.base.common.o.class, "h"},
            {12, context, file, unit, com.sigmob.sdk.base.common.q.class, "l"},
        };
        for (Object[] r : rows) {
            new EventTask(r[1], r[2], r[3], (byte) (int) r[0]).run();
            // With no static class named, the record on the first value holds only the second and
            // third values. For example, kind 3 leaves [WindAdError, "p3"] in field o of the
            // WindSplashAD. A static record holds all three values in order.
            List want = r[4] == null ? Arrays.asList(r[2], r[3]) : Arrays.asList(r[1], r[2], r[3]);
            assertEquals("kind " + r[0], want, field(r[4] == null ? r[1] : r[4], (String) r[5]));
        }
        // Releases the in-memory database created for kind 4.
        db.close();
    }
}

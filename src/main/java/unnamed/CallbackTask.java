/*
 * Deferred callback holder: one byte selector plus one target object, run later as a Runnable.
 * When it runs, it casts the target to the type that the selector's branch expects and invokes one
 * callback on it, so many small posted actions share a single class. The selector and the target's
 * type must agree, or run throws ClassCastException. Instances never change after construction, so
 * the same task can be posted more than once.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.core.util.Consumer;
import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.area.WindowAreaPresentationSessionCallback;
import androidx.window.area.WindowAreaSessionCallback;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;

import com.czhj.sdk.common.track.AdTracker;
import com.czhj.sdk.common.utils.ImageManager;
import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.nativead.LongClickLayout;
import com.sigmob.sdk.nova.ui.reward.QuickRewardVideoActivity;
import com.sigmob.windad.Splash.WindSplashAD;
import com.taptap.sdk.update.download.core.download.DownloadChain;
import com.tradplus.ads.base.config.UserImpEcpmManager;
import com.tradplus.ads.base.network.BaseHttpRequest;
import com.tradplus.ads.mgr.AdShareMgr;
import com.tradplus.ads.mgr.autoload.AutoLoadUnit;
import com.tradplus.ads.mgr.interstitial.InterstitialMgr;

import info.muge.lingverse.MainActivity;

import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewsController;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class CallbackTask
implements Runnable {
    /**
     * Read once per run; any value without its own case, including negative bytes and values above
     * 28, falls to the default branch.
     */
    public final byte classId;
    /**
     * Sole argument handed to the selected callback.
     */
    public final Object target;

    /**
     * The context argument is dropped; only the lifecycle state is kept, and the selector is fixed
     * at 19, so run takes the delayed surface-view branch.
     */
    public CallbackTask(ProcessingHost context, PlatformState lifecycle) {
        this.classId = 19;
        this.target = lifecycle;
    }

    // Dispatches to the callback selected by classId.
    @Override
    public final void run() {
        byte classId = this.classId;
        Object target = this.target;
        switch (classId) {
            case 0:
                AdActivity.e((AdActivity) target);
                return;
            case 1:
                AdShareMgr.b((AdShareMgr) target);
                return;
            case 2:
                AutoLoadUnit.a((AutoLoadUnit) target);
                return;
            case 3:
                BaseHttpRequest.a((BaseHttpRequest) target);
                return;
            case 4:
                ComponentDialog.b((ComponentDialog) target);
                return;
            case 5: {
                // Drains queued actions in FIFO order and stops as soon as a blocker is set, so
                // the actions behind it stay queued for a later drain.
                ActionQueue queue = (ActionQueue) target;
                ArrayList pending = queue.pending;
                // An action that sets the blocker is still removed after it runs; only the actions
                // after it remain.
                while (!pending.isEmpty() && queue.blocker == null) {
                    ((PendingAction) pending.get(0)).action.run();
                    // The action is removed only after it runs, so if run throws, that action
                    // stays at index 0 and is tried again on the next drain. Actions added during
                    // the loop are appended and drained in the same pass.
                    pending.remove(0);
                }
                return;
            }
            case 6:
                ((DownloadChain) target).releaseConnection();
                return;
            case 7:
                ExtensionWindowBackendApi0.a((Consumer) target);
                return;
            case 8:
                ((MethodChannel.Result) target).notImplemented();
                return;
            case 9:
                Fragment.a((Fragment) target);
                return;
            case 10:
                FullyDrawnReporter.a((FullyDrawnReporter) target);
                return;
            case 11:
                ((ImageManager.BitmapLoadedListener) target).onBitmapLoadFailed();
                return;
            case 12:
                InterstitialMgr.a((InterstitialMgr) target);
                return;
            case 13:
                LongClickLayout.b((LongClickLayout) target);
                return;
            case 14:
                PlatformViewsController.d((PlatformViewsController) target);
                return;
            case 15:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) target);
                return;
            case 16:
                QuickRewardVideoActivity.v((QuickRewardVideoActivity) target);
                return;
            case 17: {
                // Sends "updateGameCancelled" with no arguments; when the bridge holds no channel,
                // nothing is sent.
                MethodChannel channel = ((TapTapPlugin) target).methodChannel;
                if (channel != null) {
                    channel.invokeMethod("updateGameCancelled", null);
                }
                return;
            }
            case 18:
                ((AdTracker) target).deleteDB();
                return;
            case 19: {
                // Acts only when the state's activity is a MainActivity whose surface view is set;
                // in every other case it falls through without posting anything.
                PlatformState state = (PlatformState) target;
                try {
                    Activity stateActivity = state.activity;
                    MainActivity activity;
                    if (stateActivity instanceof MainActivity) {
                        activity = (MainActivity) stateActivity;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        FlutterSurfaceView surface = activity.surfaceView;
                        if (surface != null) {
                            // A ViewTask with selector 2 runs on the surface view's thread about
                            // 400 ms later, not immediately.
                            surface.postDelayed(new ViewTask(activity, surface, (byte) 2), 400L);
                        }
                    }
                    // The failure wrapper is built and then discarded, so any throwable is
                    // swallowed and run returns normally.
                } catch (Throwable throwable) {
                    GeneralUtils.createFailure(throwable);
                }
                return;
            }
            case 20:
                UserImpEcpmManager.a((UserImpEcpmManager) target);
                return;
            case 21:
                ViewKt.a((Function0) target);
                return;
            case 22:
                WindSplashAD.p((WindSplashAD) target);
                return;
            case 23:
                WindowAreaControllerImpl.b((WindowAreaPresentationSessionCallback) target);
                return;
            case 24:
                WindowAreaControllerImpl.a((WindowAreaSessionCallback) target);
                return;
            case 25:
                WindowAreaControllerImpl.RearDisplaySessionConsumer.b((WindowAreaControllerImpl.RearDisplaySessionConsumer) target);
                return;
            case 26: {
                // The dispatch work does not run inline: it is wrapped as DispatchTask selector 22
                // and handed to the dispatcher's own executor, which decides the thread.
                EventDispatcher dispatcher = (EventDispatcher) target;
                ExecutorHolder executor = (ExecutorHolder) dispatcher.executor;
                DispatchTask task = new DispatchTask(dispatcher, (byte) 22);
                ((ExecutorQueue) executor).execute(task);
                return;
            }
            case 27:
                com.sigmob.sdk.nova.logs.a.c((List) target);
                return;
            case 28:
                com.sigmob.sdk.nova.help.a.i((com.sigmob.sdk.nova.help.a) target);
                return;
            // Catch-all for every selector not listed above.
            default:
                com.sigmob.sdk.videoplayer.a.a_2.b((com.sigmob.sdk.videoplayer.a.a_2) target);
                return;
        }
    }

    public CallbackTask(Object target, byte classId) {
        this.classId = classId;
        this.target = target;
    }
}

/*
 * A single Runnable class stands in for many different deferred actions. The kind byte fixed at
 * construction chooses which branch run takes, and first and second carry that branch's two
 * arguments, cast to the types it expects. Most branches just pass the pair to a static helper. A
 * few have their own logic: assigning and finishing items in a worker pool, an environment risk
 * check whose map is posted back to a Flutter MethodChannel.Result, reading a process's output
 * into a StringBuilder, task-counter bookkeeping, and starting a compliance SDK. A kind paired
 * with the wrong arguments fails only when run, with a ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.window.area.RearDisplaySessionImpl;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeUnifiedAd;
import com.taptap.sdk.compliance.TapTapCompliance;
import com.taptap.sdk.db.biz.iap.lib2plus.InAppPurchaseBillingClientWrapper;
import com.tradplus.ads.mgr.AdShareMgr;

import io.flutter.plugin.common.MethodChannel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run; any value not listed there, including negatives, goes to the
     * default branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable2(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a kind 8 runnable for the process-output branch. The plugin argument is not stored,
     * and only process and output are kept.
     */
    public DispatchRunnable2(EnvironmentRiskPlugin plugin, Process process, StringBuilder output) {
        this.kind = 8;
        this.first = process;
        this.second = output;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Branches like this one only cast first and second and pass them, in that order, to a
            // static helper on the named class.
            case 0:
                AdShareMgr.c((AdShareMgr) this.first, (ViewGroup) this.second);
                return;
            case 1:
                ComponentActivity.b((ComponentActivity) this.first, (OnBackPressedDispatcher) this.second);
                return;
            case 2:
                Worker assignedWorker = (Worker) this.first;
                WorkItem newItem = (WorkItem) this.second;
                // The task runs on this thread before the item is recorded and onAssigned fires.
                // If the task throws, neither of the later two steps happens.
                newItem.task.run();
                assignedWorker.currentItem = newItem;
                assignedWorker.onAssigned.run();
                return;
            case 3:
                WorkerPool pool = (WorkerPool) this.first;
                Worker finishedWorker = (Worker) this.second;
                // All pool bookkeeping happens under the pool's monitor, and a closed pool is left
                // untouched.
                synchronized (pool) {
                    if (!pool.closed) {
                        // The snapshot is taken before the finished worker joins the idle set. The
                        // loop below therefore reschedules the finished worker once, then each
                        // worker that was already idle, and it iterates a copy rather than the
                        // live set.
                        HashSet idleSnapshot = new HashSet<>(pool.idleWorkers);
                        pool.busyWorkers.remove(finishedWorker);
                        pool.idleWorkers.add(finishedWorker);
                        WorkItem finishedItem = finishedWorker.currentItem;
                        Holder itemHandle;
                        // The item's key entry is removed from itemsByKey when the item is
                        // missing, has no handle, or its handle is not completed, and only if the
                        // key is non-null. A completed item keeps its entry.
                        if (finishedItem == null || (itemHandle = finishedItem.handle) == null
                                || !((TaskHandle) itemHandle.value).isCompleted()) {
                            WorkItem keyedItem = finishedWorker.currentItem;
                            if ((keyedItem != null ? keyedItem.key() : null) != null) {
                                HashMap itemsByKey = pool.itemsByKey;
                                WorkItem removedItem = finishedWorker.currentItem;
                                itemsByKey.remove(removedItem != null ? removedItem.key() : null);
                            }
                        }
                        pool.schedule(finishedWorker);
                        for (Worker idleWorker : (HashSet<Worker>) idleSnapshot) {
                            pool.schedule(idleWorker);
                        }
                    }
                }
                return;
            case 4:
                DefaultSpecialEffectsController.c((DefaultSpecialEffectsController) this.first,
                        (SpecialEffectsController.Operation) this.second);
                return;
            case 5:
                DispatchQueue.a((DispatchQueue) this.first, (Runnable) this.second);
                return;
            case 6:
                EnvironmentRiskPlugin environmentRiskPlugin = (EnvironmentRiskPlugin) this.first;
                MethodChannel.Result result = (MethodChannel.Result) this.second;
                EnvironmentSignals signals = EnvironmentRiskPlugin.cache;
                // Lazily builds the shared signal cache. The second null check inside the lock
                // keeps two threads that both saw null from each running detection.
                if (signals == null) {
                    synchronized (EnvironmentRiskPlugin.lock) {
                        signals = EnvironmentRiskPlugin.cache;
                        if (signals == null) {
                            // One list is passed to all three detectors and kept in the cache, so
                            // its contents are reused on every later call.
                            ArrayList detected = new ArrayList(12);
                            signals = EnvironmentRiskPlugin.cache = new EnvironmentSignals(
                                    environmentRiskPlugin.detectRoot(detected),
                                    EnvironmentRiskPlugin.detectXposed(detected),
                                    EnvironmentRiskPlugin.detectEmulator(detected), detected);
                        }
                    }
                }
                // A new list is built for each call: clicker findings first, then the cached
                // detector signals.
                ArrayList signalList = new ArrayList(signals.signals.size() + 4);
                int clickerFound = 0;
                Context context = environmentRiskPlugin.context;
                // With no context, the accessibility check is skipped and autoclicker is reported
                // as false.
                if (context != null) {
                    Object lookup;
                    try {
                        // A failed settings lookup becomes a Result.Failure. It is then treated as
                        // null and then as an empty string, so it yields no clicker.
                        lookup = Settings.Secure.getString(context.getContentResolver(),
                                "enabled_accessibility_services");
                    } catch (Throwable th) {
                        lookup = GeneralUtils.createFailure(th);
                    }
                    String enabledServices = (String) (lookup instanceof Result.Failure ? null : lookup);
                    if (enabledServices == null) {
                        enabledServices = "";
                    }
                    if (!StringOps.isBlank(enabledServices)) {
                        String clickerService = null;
                        services:
                        for (String entry : (List<String>) StringOps.split(enabledServices, 6, new char[]{':'})) {
                            String servicePackage = StringOps.trim(StringOps.substringBefore(StringOps.trim(entry).toString(), '/'))
                                    .toString().toLowerCase(Locale.ROOT);
                            // Empty packages and packages in ignoredServices never count as
                            // clickers.
                            if (servicePackage.length() == 0 || EnvironmentRiskPlugin.ignoredServices.contains(servicePackage)) {
                                continue;
                            }
                            // A package matches if it is in knownClickers or contains any of the
                            // clickerKeywords. When no keyword matches, the labelled continue
                            // moves to the next entry. The first matching entry wins, and the loop
                            // stops there.
                            if (!EnvironmentRiskPlugin.knownClickers.contains(servicePackage)) {
                                Iterator keywords = EnvironmentRiskPlugin.clickerKeywords.iterator();
                                do {
                                    if (!keywords.hasNext()) {
                                        continue services;
                                    }
                                } while (!StringOps.contains(servicePackage, (String) keywords.next()));
                            }
                            clickerService = servicePackage;
                            break;
                        }
                        if (clickerService != null) {
                            signalList.add("a11y_clicker");
                            // keep at most 48 characters out of [a-z0-9._]
                            int length = clickerService.length();
                            StringBuilder sb = new StringBuilder(length > 48 ? 48 : length);
                            int serviceLength = clickerService.length();
                            for (int i = 0; i < serviceLength; i++) {
                                char c = clickerService.charAt(i);
                                if (sb.length() >= 48) {
                                    break;
                                }
                                // '{' follows 'z' and ':' follows '9', so the ranges are a to z
                                // and 0 to 9. For example, "com.x-auto" becomes "com.xauto".
                                if (('a' <= c && c < '{') || (('0' <= c && c < ':') || c == '.' || c == '_')) {
                                    sb.append(c);
                                }
                            }
                            String sanitized = sb.toString();
                            // The sanitized name is added only if at least one character survived
                            // the filter.
                            if (sanitized.length() > 0) {
                                signalList.add("".concat(sanitized));
                            }
                            // The overlay flag is reported only alongside a detected clicker.
                            if (OverlayState.obscured) {
                                signalList.add("overlay_obscured");
                            }
                            clickerFound = 1;
                        }
                    }
                }
                signalList.addAll(signals.signals);
                HashMap values = new HashMap();
                values.put("root", Boolean.valueOf(signals.rooted));
                values.put("xposed", Boolean.valueOf(signals.xposed));
                values.put("emulator", Boolean.valueOf(signals.emulator));
                values.put("autoclicker", Boolean.valueOf(clickerFound != 0));
                values.put("signals", signalList);
                // The map is wrapped as a kind 7 runnable and posted, so Result.success runs on
                // mainHandler's thread rather than here.
                environmentRiskPlugin.mainHandler.post(new DispatchRunnable2(result, values, (byte) 7));
                return;
            case 7:
                MethodChannel.Result pendingResult = (MethodChannel.Result) this.first;
                HashMap resultMap = (HashMap) this.second;
                // Any exception thrown by success is swallowed, so a failed reply never reaches
                // the handler's thread.
                try {
                    pendingResult.success(resultMap);
                    return;
                } catch (Throwable unused) {
                    return;
                }
            case 8:
                Process proc = (Process) this.first;
                StringBuilder output = (StringBuilder) this.second;
                try {
                    // Appends the whole of the process's standard output. On a read error, the
                    // reader is closed through closeFinally and the error rethrown to the outer
                    // catch, which wraps it and drops it, leaving output unchanged by this call.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                    try {
                        output.append(StreamUtils.readText(bufferedReader));
                    } catch (Throwable th) {
                        RuntimeUtils.closeFinally(bufferedReader, th);
                        throw th;
                    }
                    bufferedReader.close();
                    return;
                } catch (Throwable th) {
                    GeneralUtils.createFailure(th);
                    return;
                }
            case 9:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a(
                        (ExtensionEmbeddingBackend.SplitListenerWrapper) this.first, (ArrayList) this.second);
                return;
            case 10:
                StreamHandlerImpl streamHandler = (StreamHandlerImpl) this.first;
                // Sends second as a success event through the stream handler's sink.
                streamHandler.sink.success(this.second);
                return;
            case 11:
                FragmentStrictMode.b((FragmentStrictMode.Policy) this.first, (Violation) this.second);
                return;
            case 12:
                FragmentStrictMode.a((String) this.first, (Violation) this.second);
                return;
            case 13:
                HandlerContext.c((CancellableContinuation) this.first, (HandlerContext) this.second);
                return;
            case 14:
                InAppPurchaseBillingClientWrapper.a((InAppPurchaseBillingClientWrapper) this.first, (Runnable) this.second);
                return;
            case 15:
                JobInfoSchedulerService service = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                // Passing false to jobFinished tells the scheduler the job does not want to be
                // rescheduled.
                service.jobFinished(jobParameters, false);
                return;
            case 16:
                LocationManagerCompat.a((Consumer) this.first, (Location) this.second);
                return;
            case 17:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) this.first, (Typeface) this.second);
                return;
            case 18:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
                        (SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.first, (WindowLayoutInfo) this.second);
                return;
            case 19:
                Runnable block = (Runnable) this.first;
                TaskHandle taskHandle = (TaskHandle) this.second;
                try {
                    block.run();
                    return;
                } finally {
                    synchronized (TaskTracker.lock) {
                        TaskTracker.activeCount--;
                        TaskTracker.release(taskHandle);
                    }
                }
            case 20:
                TapTapPlugin plugin = (TapTapPlugin) this.first;
                String clientId = (String) this.second;
                // pendingTask is cleared before the checks. Startup is skipped when the activity
                // is gone, finishing or destroyed, and a failed startup is logged rather than
                // thrown.
                plugin.pendingTask = null;
                Activity activity = plugin.activity;
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                try {
                    TapTapCompliance.startup(activity, clientId);
                    return;
                } catch (Throwable th) {
                    Log.w("LingCompliance", "startup failed", th);
                    return;
                }
            case 21:
                TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool) this.first, (Uri) this.second);
                return;
            case 22:
                WindNativeUnifiedAd.o((WindNativeUnifiedAd) this.first, (WindAdError) this.second);
                return;
            case 23:
                WindSplashAD.q((WindSplashAD) this.first, (WindAdError) this.second);
                return;
            case 24:
                WindowAreaControllerImpl.RearDisplaySessionConsumer.a(
                        (WindowAreaControllerImpl.RearDisplaySessionConsumer) this.first, (RearDisplaySessionImpl) this.second);
                return;
            case 25:
                com.sigmob.sdk.base.services.a.k((com.sigmob.sdk.base.p) this.first, (Context) this.second);
                return;
            case 26:
                com.sigmob.sdk.nativead.ab.V((com.sigmob.sdk.nativead.ab) this.first, (ViewGroup) this.second);
                return;
            case 27:
                com.sigmob.sdk.base.views.b.j((com.sigmob.sdk.base.views.b) this.first, (String) this.second);
                return;
            case 28:
                com.sigmob.sdk.splash.c.h((com.sigmob.sdk.splash.c) this.first, (Bitmap) this.second);
                return;
            default:
                com.sigmob.sdk.mraid2.d.r((com.sigmob.sdk.mraid2.d) this.first, (List) this.second);
                return;
        }
    }
}

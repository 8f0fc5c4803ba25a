/*
 * Routes callbacks from many unrelated interfaces to a single wrapped target object. When an
 * interface method has several meanings, the byte kind chooses the branch and the type that target
 * is cast to. A few branches do real work: sendRequest POSTs a gzip-compressed JSON log batch and
 * turns the HTTP outcome into a TransportResponse, execute runs SQLite maintenance jobs on an
 * event store inside transactions, construct creates objects reflectively, and onMethodCall serves Flutter
 * method channels for a detect handler, TapTap login, compliance and update, and TradPlus rewarded
 * video ads. The other callbacks cast target and forward to it. Because every cast is unchecked,
 * pairing a kind with a target of another type fails with ClassCastException on the first call,
 * not at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.SharedElementCallback;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import com.czhj.sdk.common.ClientMetadata;
import com.czhj.volley.VolleyError;
import com.google.gson.internal.ObjectConstructor;
import com.sigmob.sdk.Sigmob;
import com.sigmob.sdk.nova.ui.reward.QuickRewardVideoActivity;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.taptap.sdk.compliance.TapTapCompliance;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;
import com.taptap.sdk.update.TapTapUpdate;
import com.tradplus.ads.base.common.TPDataCenter;
import com.tradplus.ads.base.common.TPDataManager;
import com.tradplus.ads.open.TradPlusSdk;
import com.tradplus.ads.open.reward.TPReward;

import info.muge.lingverse.LingVerseApplication;

import io.flutter.embedding.android.KeyboardManager;
import io.flutter.embedding.engine.mutatorsstack.FlutterMutatorView;
import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewGestureTracker;
import io.flutter.plugin.platform.PlatformViewWrapper;
import io.flutter.util.ViewUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function2;

// Shared callback adapter: kind selects which wrapped target a call is forwarded to.
public final class TaskDispatcher implements SharedElementCallback.OnSharedElementsReadyListener,
        com.czhj.devicehelper.msaoaid.a.a_2, ObjectConstructor, MethodChannel.MethodCallHandler,
        PlatformViewGestureTracker.UnbufferedRequester, FragmentResultListener,
        InputConnectionCompat.OnCommitContentListener, KeyEventChannel.EventResponseHandler, BasicMessageChannel.Reply,
        com.sigmob.sdk.nova.help.a.a_2, com.sigmob.sdk.base.p.a, TPDataCenter.OnTPNetworkTypeListener, ExecutableAction,
        ViewUtils.ViewVisitor, com.sigmob.sdk.videoAd.l, com.sigmob.sdk.base.common.ad.a, com.sigmob.sdk.nativead.q.e,
        com.sigmob.sdk.mraid.v.a, com.sigmob.sdk.base.views.gif.e.c {
    /**
     * Set once by the creator and read only by methods that contain a switch. Any value without
     * its own case falls into that method's default branch, so an unexpected kind is never
     * rejected and is treated as the default target type.
     */
    public final byte kind;
    /**
     * The single collaborator for every callback. Its real type depends on kind and on which
     * interface method is called. Methods without a switch ignore kind and cast target directly.
     */
    public final Object target;

    /**
     * The parameters are given as target first and kind second, the reverse of the field order. A
     * caller that builds an instance must match kind to the runtime type of target as described on
     * each method.
     */
    public TaskDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void OnIdsAvalid(String ids) {
        // Passes the ids on exactly as received, with no null or empty check in this class.
        ClientMetadata.g((ClientMetadata) this.target, ids);
    }

    /**
     * Not part of any interface here; callers reach it with a BackendAdapter as target. Returns
     * 500 when the connection cannot be opened and 400 when writing or encoding the body fails.
     * For a redirect it returns the code plus the Location URL, for 200 the code plus
     * nextRequestMillis parsed from the body, and for any other status the code alone.
     * IOExceptions from reading the status or the response body are not caught and reach the
     * caller.
     */
    public final TransportResponse sendRequest(UploadRequest request) throws IOException {
        BackendAdapter backend = (BackendAdapter) this.target;
        URL url = request.url;
        String tag = TransportLog.tag("CctTransportBackend");
        // The request URL is logged only when Log.INFO is enabled for the derived tag.
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The connect wait is 30 s and the read wait is 130 s, so one stalled upload can block its
        // calling thread for more than two minutes.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(130000);
        connection.setDoOutput(true);
        // Redirects are not followed automatically, which is what lets the 301, 302 and 307 branch
        // below hand the Location back to the caller.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        // This header declares the body encoding that the GZIPOutputStream below actually
        // produces. Content-Type and Accept-Encoding describe the JSON payload and the compressed
        // reply that is accepted.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        // The API key header is sent only when the request carries one; a null key just leaves the
        // header out.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Resources close in reverse order, so the gzip stream is closed first and writes its
        // trailer before the connection's output stream closes.
        try (OutputStream outputStream = connection.getOutputStream();
                GZIPOutputStream stream = new GZIPOutputStream(outputStream)) {
            DataEncoderRef encoderRef = backend.encoderRef;
            LogBatch body = request.body;
            // The BufferedWriter is not a managed resource. Its buffered characters reach the gzip
            // stream only through the explicit flush at the end of this block.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            JsonEncoderSettings settings = (JsonEncoderSettings) encoderRef.delegate;
            // Encoder tables, the fallback encoder and the null-skipping flag all come from the
            // backend's shared settings, so every request is encoded with the same rules.
            JsonEncodingContext context = new JsonEncodingContext(writer, settings.objectEncoders,
                    settings.valueEncoders, settings.fallbackEncoder, settings.ignoreNullValues);
            context.encode(body);
            context.finish();
            // Without this flush, JSON still held in the BufferedWriter would be lost when the
            // gzip stream closes, and the server would receive a truncated body.
            context.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new TransportResponse(500, null, 0L);
        } catch (EncodeFailure | IOException e) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportResponse(400, null, 0L);
        }
        // The status is read only after the body stream has been closed. This call waits for the
        // server's reply within the 130 s read limit.
        int responseCode = connection.getResponseCode();
        String statusTag = TransportLog.tag("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s",
                connection.getHeaderField("Content-Encoding"));
        // The redirect statuses skip body parsing entirely. Among the remaining codes, only 200 is
        // parsed; every other code returns at once with a zero next-request time.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new TransportResponse(responseCode, null, 0L);
            }
            try (InputStream inputStream = connection.getInputStream();
                    InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                            ? new GZIPInputStream(inputStream) : inputStream) {
                // Only nextRequestMillis is kept from the parsed result, and it becomes the third
                // value of the response. Both streams close when this block exits.
                long nextRequestMillis = UploadResult.parse(
                        new BufferedReader(new InputStreamReader(responseStream))).nextRequestMillis;
                return new TransportResponse(responseCode, null, nextRequestMillis);
            }
        }
        // Reached only for 301, 302 and 307. The Location value is turned into the URL that the
        // caller can retry against.
        String location = connection.getHeaderField("Location");
        return new TransportResponse(responseCode, new URL(location), 0L);
    }

    /**
     * Creates an instance of some type. With kind 3, target is a Constructor that is called with
     * no arguments. With any other kind, target is a Class handed to the unsafe allocator.
     */
    @Override
    public final Object construct() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 3:
                {
                    Constructor constructor = (Constructor) target;
                    // Starts as null and is returned unchanged whenever control leaves a catch
                    // branch without an exception being thrown.
                    Object instance = null;
                    try {
                        instance = constructor.newInstance(new Object[0]);
                    } catch (InstantiationException e) {
                        ErrorMessages.throwJoined("Failed to invoke constructor '",
                                ReflectionUtil.describe(constructor), "' with no args", e);
                    } catch (InvocationTargetException e) {
                        // The cause of the InvocationTargetException is passed on, not the
                        // wrapper, so the constructor's own exception is what gets reported.
                        JsonErrors.raise("Failed to invoke constructor '" + ReflectionUtil.describe(constructor)
                                + "' with no args", e.getCause());
                    } catch (IllegalAccessException e) {
                        JsonErrors.raise("Unexpected IllegalAccessException occurred (Gson 2.15.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                                e);
                    }
                    return instance;
                }
            default:
                {
                    // Any exception from the allocator is wrapped in a RuntimeException whose
                    // message names the type and lists ways to make creation work.
                    Class type = (Class) target;
                    try {
                        return Allocators.unsafe.allocate(type);
                    } catch (Exception e) {
                        throw new RuntimeException("Unable to create instance of " + type
                                + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                                e);
                    }
                }
        }
    }

    /**
     * Runs one store job chosen by kind. 17 reads dropped-event metrics, 18 purges events older
     * than the configured maximum age, 19 clears the metrics and stamps the upload time, and the
     * default uploads every context that still has events. Each database step runs inside a
     * transaction.
     */
    @Override
    public final Object execute() {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 17:
                {
                    // Collects the dropped-event rows through a CursorCallback (kind 3) that
                    // shares map and holder, and returns whatever that callback produces as the
                    // MetricsSnapshot.
                    EventDatabase store = (EventDatabase) target;
                    ValueHolder holder = new ValueHolder((byte) 1);
                    holder.window = null;
                    holder.items = new ArrayList<>();
                    holder.totals = null;
                    holder.owner = "";
                    HashMap map = new HashMap<>();
                    SQLiteDatabase database = store.getDatabase();
                    // endTransaction sits in finally, and success is flagged only after the read
                    // completes. If the query or callback throws, the transaction rolls back and
                    // the exception propagates.
                    database.beginTransaction();
                    MetricsSnapshot metrics;
                    try {
                        metrics = (MetricsSnapshot) EventDatabase.readCursor(database.rawQuery(
                                "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                new String[0]), new CursorCallback(store, map, holder, (byte) 3));
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return metrics;
                }
            case 18:
                {
                    EventDatabase store = (EventDatabase) target;
                    // Events older than maxEventAgeMs count as too old. For example, with a clock
                    // time of 10,000 ms and a maximum age of 3,000 ms, the cutoff is 7,000, and
                    // rows with timestamp_ms below 7,000 are counted and then deleted.
                    long cutoff = store.clock.getTime() - store.config.maxEventAgeMs;
                    SQLiteDatabase database = store.getDatabase();
                    database.beginTransaction();
                    int deleted;
                    try {
                        // The same argument array feeds both the count query and the delete, so
                        // both use one cutoff. Because both run in one transaction, the recorded
                        // drops match the rows removed.
                        String[] args = {String.valueOf(cutoff)};
                        Cursor cursor = database.rawQuery(
                                "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                                args);
                        try {
                            // Each row is one transport_name with its count of too-old events.
                            // Every row is recorded as MESSAGE_TOO_OLD before any deletion
                            // happens.
                            while (cursor.moveToNext()) {
                                int count = cursor.getInt(0);
                                String transportName = cursor.getString(1);
                                store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName);
                            }
                        } finally {
                            // The cursor is closed in finally before the delete runs, even if
                            // recording a drop throws.
                            cursor.close();
                        }
                        deleted = database.delete("events", "timestamp_ms < ?", args);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // Returns the number of event rows deleted. When nothing was older than the
                    // cutoff, this is 0.
                    return deleted;
                }
            case 19:
                {
                    // target here is a MetricsUploader, and its store is the event database.
                    // Clearing the dropped-event table and stamping the upload time share one
                    // transaction, so either both happen or neither does.
                    EventDatabase store = ((MetricsUploader) target).store;
                    SQLiteDatabase database = store.getDatabase();
                    database.beginTransaction();
                    try {
                        database.compileStatement("DELETE FROM log_event_dropped").execute();
                        // The current clock time is written into the SQL text as a numeric literal
                        // rather than bound as an argument.
                        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                                + store.clock.getTime()).execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return null;
                }
            default:
                {
                    // target is a ValueHolder whose owner is the EventDatabase and whose items
                    // field is used as the UploadRequest. The join returns each transport context
                    // that still has at least one event, once per context.
                    ValueHolder holder = (ValueHolder) target;
                    SQLiteDatabase database = ((EventDatabase) holder.owner).getDatabase();
                    database.beginTransaction();
                    List contexts;
                    try {
                        contexts = (List) EventDatabase.readCursor(database.rawQuery(
                                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                                new String[0]), new RowMapper((byte) 28));
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // The upload loop runs after endTransaction, so network work never happens
                    // while the database transaction is open. If no context has events, nothing is
                    // uploaded.
                    for (UploadContext context : (Iterable<UploadContext>) contexts) {
                        ((UploadRequest) holder.items).upload(context, 1, false);
                    }
                    return null;
                }
        }
    }

    /**
     * kind decides both the type that target is cast to and the static helper that receives it. 23
     * expects that interface type, 24 a VolleyError, 25 a PackageInfo, and any other value a Map.
     */
    @Override
    public final void onAddExtra(Object extra) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 23:
                com.sigmob.sdk.base.common.ad.g((com.sigmob.sdk.base.common.ad.a) target, extra);
                return;
            case 24:
                com.sigmob.sdk.base.common.ad.h((VolleyError) target, extra);
                return;
            case 25:
                com.sigmob.sdk.base.common.ad.e((PackageInfo) target, extra);
                return;
            default:
                com.sigmob.sdk.manager.b.C((Map) target, extra);
                return;
        }
    }

    /**
     * Ignores kind. target must be a View, and the returned flag is passed back unchanged.
     */
    @Override
    public final boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle opts) {
        return InputConnectionCompat.a((View) this.target, contentInfo, flags, opts);
    }

    /**
     * Ignores kind. target must be a Function2; the request key and bundle are passed on as
     * received.
     */
    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        FragmentKt.a((Function2) this.target, requestKey, bundle);
    }

    /**
     * Ignores kind and returns whatever Bitmap the helper produces for the frame.
     */
    @Override
    public final Bitmap onFrameAvailable(Bitmap bitmap) {
        return com.sigmob.sdk.splash.c.g((com.sigmob.sdk.splash.c) this.target, bitmap);
    }

    /**
     * target must be the keyboard manager's handled callback, so the framework's handled flag
     * reaches it directly.
     */
    @Override
    public final void onFrameworkResponse(boolean handled) {
        ((KeyboardManager.Responder.OnKeyEventHandledCallback) this.target).onKeyEventHandled(handled);
    }

    /**
     * Forwards the clicked position and item to the helper together with target.
     */
    @Override
    public final void onItemClick(int position, String item) {
        com.sigmob.sdk.nativead.b.h((com.sigmob.sdk.nativead.b) this.target, position, item);
    }

    /**
     * kind 5 serves a detect channel, kind 15 the TapTap plugin channel, and any other kind the
     * TradPlus reward channel. In every branch, a null or unknown method name ends in
     * notImplemented.
     */
    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 5:
                {
                    EnvironmentRiskPlugin handler = (EnvironmentRiskPlugin) target;
                    if (CommonUtil.areEqual(call.method, "detect")) {
                        // Detection runs on a new thread so the platform channel thread is not
                        // blocked. The DispatchRunnable2 (kind 6) receives both the handler and the
                        // result object.
                        new Thread(new DispatchRunnable2(handler, result, (byte) 6)).start();
                    } else {
                        result.notImplemented();
                    }
                    return;
                }
            // Every TapTap case sends exactly one reply or relies on checkInitialized. When
            // checkInitialized returns false, this code sends nothing further for that call.
            case 15:
                {
                    TapTapPlugin plugin = (TapTapPlugin) target;
                    String method = call.method;
                    if (method != null) {
                        switch (method) {
                            case "checkForceUpdate":
                                if (TapTapPlugin.checkInitialized(result)) {
                                    try {
                                        TapTapUpdate.checkForceUpdate();
                                        // On success, replies with a map holding ok true and mode
                                        // force.
                                        KeyValue[] pairs = new KeyValue[]{new KeyValue("ok", Boolean.TRUE),
                                                new KeyValue("mode", "force")};
                                        result.success(MapFactory.of(pairs));
                                    } catch (Exception e) {
                                        String message = e.getMessage();
                                        // An exception with no message still gets a fixed fallback
                                        // text, so the error reply is never null-messaged.
                                        result.error("UPDATE_CHECK_FAILED",
                                                message == null ? "检查强制更新失败" : message, null);
                                    }
                                }
                                return;
                            case "logout":
                                {
                                    // Cancels any startup still queued on the handler before
                                    // logging out, so a delayed startup cannot run after logout.
                                    DispatchRunnable2 pending = plugin.pendingTask;
                                    if (pending != null) {
                                        plugin.handler.removeCallbacks(pending);
                                    }
                                    plugin.pendingTask = null;
                                    // Logout and compliance exit each sit in their own try, so a
                                    // failure in the first does not skip the second. The reply is
                                    // success(null) even if both throw.
                                    try {
                                        TapTapLogin.logout();
                                    } catch (Throwable e) {
                                        GeneralUtils.createFailure(e);
                                    }
                                    try {
                                        TapTapCompliance.exit();
                                    } catch (Throwable e) {
                                        GeneralUtils.createFailure(e);
                                    }
                                    result.success(null);
                                    return;
                                }
                            case "getAgeRange":
                                if (TapTapPlugin.checkInitialized(result)) {
                                    int ageRange = TapTapCompliance.getAgeRange();
                                    Log.i("LingCompliance", "getAgeRange=" + ageRange);
                                    result.success(ageRange);
                                }
                                return;
                            case "startupAntiAddiction":
                                {
                                    String openId = (String) call.argument("openId");
                                    // openId must be present and non-empty; otherwise the call
                                    // ends with INVALID_ARG. A missing activity is checked before
                                    // checkInitialized.
                                    if (openId != null && openId.length() != 0) {
                                        if (plugin.activity == null) {
                                            result.error("NO_ACTIVITY", "Activity not attached", null);
                                            return;
                                        }
                                        if (TapTapPlugin.checkInitialized(result)) {
                                            // Restart sequence: cancel the previous pending
                                            // startup, set suppressUntil two seconds ahead, drop
                                            // pending events, leave the current compliance
                                            // session, then post the new startup. Called at
                                            // t=10,000 ms, suppressUntil becomes 12,000 and the
                                            // startup runs at about 10,250, inside that window.
                                            DispatchRunnable2 pending = plugin.pendingTask;
                                            if (pending != null) {
                                                plugin.handler.removeCallbacks(pending);
                                            }
                                            plugin.pendingTask = null;
                                            plugin.suppressUntil = System.currentTimeMillis() + 2000L;
                                            plugin.pendingEvents.clear();
                                            try {
                                                // A failing exit is ignored so the restart still
                                                // gets scheduled.
                                                TapTapCompliance.exit();
                                            } catch (Exception ignored) {
                                            }
                                            DispatchRunnable2 startup = new DispatchRunnable2(plugin, openId, (byte) 20);
                                            // Storing the runnable lets a later logout, exit or
                                            // startup cancel it with removeCallbacks before it
                                            // runs.
                                            plugin.pendingTask = startup;
                                            plugin.handler.postDelayed(startup, 250L);
                                            // The reply is sent immediately, before the delayed
                                            // startup has run, so success here only means the
                                            // startup was scheduled.
                                            result.success(null);
                                        }
                                        return;
                                    }
                                    result.error("INVALID_ARG", "openId is required", null);
                                    return;
                                }
                            case "updateGame":
                                // Unlike login, readiness is checked before the activity. A
                                // missing activity therefore reports NO_ACTIVITY only after
                                // checkInitialized has passed.
                                if (TapTapPlugin.checkInitialized(result)) {
                                    Activity activity = plugin.activity;
                                    if (activity == null) {
                                        result.error("NO_ACTIVITY", "Activity not attached", null);
                                        return;
                                    }
                                    try {
                                        TapTapUpdate.updateGame(activity, new UpdateCallback(activity, plugin));
                                        KeyValue[] pairs = new KeyValue[]{new KeyValue("ok", Boolean.TRUE),
                                                new KeyValue("mode", "game"), new KeyValue("invoked", Boolean.TRUE)};
                                        result.success(MapFactory.of(pairs));
                                    } catch (Exception e) {
                                        String message = e.getMessage();
                                        result.error("UPDATE_GAME_FAILED",
                                                message == null ? "呼起更新失败" : message, null);
                                    }
                                }
                                return;
                            case "exit":
                                {
                                    DispatchRunnable2 pending = plugin.pendingTask;
                                    if (pending != null) {
                                        plugin.handler.removeCallbacks(pending);
                                    }
                                    plugin.pendingTask = null;
                                    // Same cancel-and-clear steps as the startup path, but the
                                    // window is 1.5 s instead of 2 s. Exit failures are swallowed
                                    // and the reply is always success(null).
                                    plugin.suppressUntil = System.currentTimeMillis() + 1500L;
                                    plugin.pendingEvents.clear();
                                    try {
                                        TapTapCompliance.exit();
                                    } catch (Throwable e) {
                                        GeneralUtils.createFailure(e);
                                    }
                                    result.success(null);
                                    return;
                                }
                            case "init":
                                // Reports state without initializing anything. configured is
                                // always true, and initialized reflects the shared SDK check.
                                try {
                                    boolean initialized = CommonUtil.isSdkInitialized();
                                    KeyValue[] pairs = new KeyValue[]{new KeyValue("configured", Boolean.TRUE),
                                            new KeyValue("initialized", Boolean.valueOf(initialized))};
                                    result.success(MapFactory.of(pairs));
                                } catch (Exception e) {
                                    String message = e.getMessage();
                                    result.error("INIT_FAILED", message == null ? "TapTap SDK 初始化失败" : message,
                                            null);
                                }
                                return;
                            case "login":
                                {
                                    Activity activity = plugin.activity;
                                    if (activity == null) {
                                        result.error("NO_ACTIVITY", "Activity not attached", null);
                                        return;
                                    }
                                    // The channel reply is left to LoginCallback, which holds both
                                    // the result and the plugin, so this branch returns without
                                    // answering when login starts.
                                    if (TapTapPlugin.checkInitialized(result)) {
                                        TapTapLogin.loginWithScopes(activity, new String[]{"public_profile"},
                                                new LoginCallback(result, plugin));
                                    }
                                    return;
                                }
                            case "currentAccount":
                                {
                                    // This case checks the application's static initialization
                                    // flag rather than checkInitialized. When no account is signed
                                    // in, the reply is success(null), not an error.
                                    if (!LingVerseApplication.tapTapInitialized) {
                                        result.error("NOT_INITIALIZED", "TapTap SDK 尚未初始化", null);
                                        return;
                                    }
                                    try {
                                        TapTapAccount account = TapTapLogin.getCurrentTapAccount();
                                        result.success(account != null ? TapTapPlugin.toAccountMap(account) : null);
                                    } catch (Exception e) {
                                        String message = e.getMessage();
                                        result.error("CURRENT_ACCOUNT_FAILED",
                                                message == null ? "读取 TapTap 当前账号失败" : message, null);
                                    }
                                    return;
                                }
                            default:
                                break;
                        }
                    }
                    // Reached for a null method or any name not listed above.
                    result.notImplemented();
                    return;
                }
            default:
                {
                    // Per-unit state lives in concurrent maps keyed by ad unit id: cached TPReward
                    // objects, the identity hash of the owning activity, consumed flags, show
                    // start times and load generations.
                    PlatformState state = (PlatformState) target;
                    ConcurrentHashMap showStartTimes = state.showStartTimes;
                    ConcurrentHashMap rewardOwners = state.rewardOwners;
                    ConcurrentHashMap consumed = state.consumed;
                    ConcurrentHashMap rewards = state.rewards;
                    String method = call.method;
                    if (method != null) {
                        switch (method) {
                            case "rewardVideoReady":
                                {
                                    String adUnitId = (String) call.argument("adUnitID");
                                    if (adUnitId == null) {
                                        adUnitId = "";
                                    }
                                    TPReward reward = (TPReward) rewards.get(adUnitId);
                                    // Never replies with an error. A missing id becomes empty and
                                    // yields false, as do an absent reward, a consumed reward or
                                    // one that reports not ready.
                                    result.success(adUnitId.length() > 0 && reward != null
                                            && !CommonUtil.areEqual(consumed.get(adUnitId), Boolean.TRUE)
                                            && reward.isReady());
                                    return;
                                }
                            case "init":
                                {
                                    String appId = (String) call.argument("appId");
                                    if (appId == null) {
                                        appId = "";
                                    }
                                    // An empty or missing appId is rejected before any SDK setting
                                    // is touched.
                                    if (appId.length() == 0) {
                                        result.error("INVALID_ARGS", "appId is empty", null);
                                        return;
                                    }
                                    Context activity = state.activity;
                                    Context appContext;
                                    // The application context is taken from the attached activity.
                                    // Without an activity, init fails with NO_ACTIVITY even though
                                    // only an application context is needed.
                                    if (activity != null) {
                                        appContext = activity.getApplicationContext();
                                    } else {
                                        appContext = null;
                                    }
                                    if (appContext == null) {
                                        result.error("NO_ACTIVITY", "activity not attached", null);
                                        return;
                                    }
                                    // When arguments are absent, userAgree defaults to true,
                                    // personalizedAd to true and coppaChild to false. The same
                                    // userAgree value also drives setAuthUID.
                                    Boolean userAgreeArg = (Boolean) call.argument("userAgree");
                                    boolean userAgree;
                                    if (userAgreeArg != null) {
                                        userAgree = userAgreeArg;
                                    } else {
                                        userAgree = true;
                                    }
                                    Boolean personalizedArg = (Boolean) call.argument("personalizedAd");
                                    boolean personalized = personalizedArg != null ? personalizedArg.booleanValue()
                                            : true;
                                    TradPlusSdk.setPrivacyUserAgree(userAgree);
                                    TradPlusSdk.setOpenPersonalizedAd(personalized);
                                    TradPlusSdk.setAuthUID(appContext, userAgree);
                                    Boolean coppaArg = (Boolean) call.argument("coppaChild");
                                    TradPlusSdk.setCOPPAIsAgeRestrictedUser(appContext,
                                            coppaArg != null ? coppaArg.booleanValue() : false);
                                    // The init listener holds the state only weakly, so the SDK
                                    // listener does not keep a detached state alive.
                                    WeakReference<PlatformState> reference = new WeakReference<>(state);
                                    TradPlusSdk.setTradPlusInitListener(new SdkInitCallback(reference));
                                    TradPlusSdk.initSdk(appContext, appId);
                                    // success is sent right after initSdk is called; the outcome
                                    // of initialization reaches only SdkInitCallback.
                                    result.success(null);
                                    return;
                                }
                            case "rewardVideoLoad":
                                {
                                    String adUnitId = (String) call.argument("adUnitID");
                                    if (adUnitId == null) {
                                        adUnitId = "";
                                    }
                                    if (adUnitId.length() == 0) {
                                        result.error("INVALID_ARGS", "adUnitID is empty", null);
                                        return;
                                    }
                                    // A load is refused for 180 s after a show began on this unit.
                                    // Shown at 100,000 ms, a load at 250,000 gives 150,000 ≤
                                    // 180,000 and returns SHOWING. A load at 290,000 gives
                                    // 190,000, so the stale entry is removed and loading
                                    // continues.
                                    Long shownAt = (Long) showStartTimes.get(adUnitId);
                                    if (shownAt != null) {
                                        long shownAtMillis = shownAt;
                                        if (System.currentTimeMillis() - shownAtMillis <= 180000L) {
                                            result.error("SHOWING", "reward ad is showing, load after close", null);
                                            return;
                                        }
                                        showStartTimes.remove(adUnitId);
                                    }
                                    Activity activity = state.activity;
                                    if (activity == null) {
                                        result.error("NO_ACTIVITY", "activity not attached", null);
                                        return;
                                    }
                                    Number maxWait = (Number) call.argument("maxWaitTime");
                                    // A missing maxWaitTime becomes 0.0, and the value is narrowed
                                    // to float for loadAd.
                                    float maxWaitTime = (float) (maxWait != null ? maxWait.doubleValue() : 0.0);
                                    String userId = (String) call.argument("userId");
                                    String customData = (String) call.argument("customData");
                                    ConcurrentHashMap loadGenerations = state.loadGenerations;
                                    // The activity's identity hash records which activity owns the
                                    // cached reward; a different activity later forces a fresh
                                    // TPReward.
                                    int activityHash = System.identityHashCode(activity);
                                    TPReward reward = (TPReward) rewards.get(adUnitId);
                                    Integer owner;
                                    // A cached ad is reused only for the same activity and if not yet consumed
                                    if (reward == null || (owner = (Integer) rewardOwners.get(adUnitId)) == null
                                            || owner.intValue() != activityHash
                                            || CommonUtil.areEqual(consumed.get(adUnitId), Boolean.TRUE)) {
                                        // An existing reward that cannot be reused is destroyed
                                        // before its map entries are overwritten.
                                        if (reward != null) {
                                            state.destroyReward(adUnitId);
                                        }
                                        // Each new TPReward gets the next generation number: 1 for
                                        // the first load of a unit, then 2 and so on. Callbacks
                                        // built for an older TPReward carry a smaller number than
                                        // the one stored in loadGenerations.
                                        Integer lastGeneration = (Integer) loadGenerations.get(adUnitId);
                                        int generation;
                                        if (lastGeneration != null) {
                                            generation = lastGeneration;
                                        } else {
                                            generation = 0;
                                        }
                                        generation++;
                                        loadGenerations.put(adUnitId, generation);
                                        reward = new TPReward(activity, adUnitId);
                                        reward.setAdListener(new RewardCallback(state, adUnitId, generation, (byte) 1));
                                        reward.setAllAdLoadListener(
                                                new RewardCallback(state, adUnitId, generation, (byte) 0));
                                        // Automatic reloading is turned off, so a new ad loads
                                        // only when this method is called again.
                                        reward.setAutoLoadCallback(false);
                                        rewards.put(adUnitId, reward);
                                        rewardOwners.put(adUnitId, activityHash);
                                        // A newly built reward starts as not consumed, which lets
                                        // it pass the ready and show checks once loaded.
                                        consumed.put(adUnitId, Boolean.FALSE);
                                    }
                                    // Parameters are rebuilt on every load and contain only the
                                    // keys supplied in this call; a null userId or customData is
                                    // left out.
                                    HashMap<String, Object> params = new HashMap<>();
                                    if (userId != null) {
                                        params.put("user_id", userId);
                                    }
                                    if (customData != null) {
                                        params.put("custom_data", customData);
                                    }
                                    reward.setCustomParams(params);
                                    try {
                                        // A failing cache clear is logged and ignored so the load
                                        // still starts.
                                        reward.clearCacheAd();
                                    } catch (Throwable e) {
                                        Log.w("TradPlus", "clearCacheAd failed unit=".concat(adUnitId), e);
                                    }
                                    reward.loadAd(maxWaitTime);
                                    // The reply only confirms that loading began; load results
                                    // arrive later through the RewardCallback listeners.
                                    result.success(null);
                                    return;
                                }
                            case "rewardVideoShow":
                                {
                                    String adUnitId = (String) call.argument("adUnitID");
                                    if (adUnitId == null) {
                                        adUnitId = "";
                                    }
                                    Activity activity = state.activity;
                                    TPReward reward = (TPReward) rewards.get(adUnitId);
                                    // Showing requires a live activity, a cached reward, no
                                    // consumed flag, the same owning activity and isReady. A
                                    // missing activity or reward fails without destroying
                                    // anything.
                                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()
                                            && reward != null) {
                                        if (!CommonUtil.areEqual(consumed.get(adUnitId), Boolean.TRUE)) {
                                            Integer owner = (Integer) rewardOwners.get(adUnitId);
                                            int activityHash = System.identityHashCode(activity);
                                            if (owner != null && owner.intValue() == activityHash) {
                                                // A reward that fails isReady is destroyed, so the
                                                // next load builds a new one.
                                                if (!reward.isReady()) {
                                                    state.destroyReward(adUnitId);
                                                    result.error("NOT_READY", "reward ad not ready", null);
                                                    return;
                                                }
                                                try {
                                                    // The start time is stored before showAd so a load
                                                    // for this unit within the next 180 s is refused. If
                                                    // showAd throws, the reward is destroyed and
                                                    // SHOW_FAILED is returned.
                                                    showStartTimes.put(adUnitId, System.currentTimeMillis());
                                                    reward.showAd(activity, "");
                                                    result.success(null);
                                                    return;
                                                } catch (Throwable e) {
                                                    Log.e("TradPlus", "showAd failed unit=".concat(adUnitId), e);
                                                    state.destroyReward(adUnitId);
                                                    String message = e.getMessage();
                                                    result.error("SHOW_FAILED",
                                                            message == null ? "showAd threw" : message, null);
                                                    return;
                                                }
                                            }
                                        }
                                        // Reached when the reward is consumed or belongs to
                                        // another activity. The reward is destroyed, and the error
                                        // text is activity changed in both situations.
                                        state.destroyReward(adUnitId);
                                        result.error("NOT_READY", "activity changed", null);
                                        return;
                                    }
                                    result.error("NOT_READY", "activity or reward missing", null);
                                    return;
                                }
                            default:
                                break;
                        }
                    }
                    result.notImplemented();
                    return;
                }
        }
    }

    /**
     * Ignores kind and passes the network type to the helper together with target.
     */
    @Override
    public final void onResult(int networkType) {
        TPDataManager.a((TPDataManager) this.target, networkType);
    }

    /**
     * target must be the platform's own OnSharedElementsReadyListener, so the readiness signal is
     * relayed to it unchanged.
     */
    @Override
    public final void onSharedElementsReady() {
        ((android.app.SharedElementCallback.OnSharedElementsReadyListener) this.target).onSharedElementsReady();
    }

    /**
     * Forwards the timeout to the helper together with the activity held as target.
     */
    @Override
    public final void onTimeout() {
        QuickRewardVideoActivity.s((QuickRewardVideoActivity) this.target);
    }

    /**
     * Passes the updated flag to the helper together with target.
     */
    @Override
    public final void onUpdate(boolean updated) {
        Sigmob.m((Sigmob) this.target, updated);
    }

    /**
     * Reward info and placement id are passed on unchanged with target.
     */
    @Override
    public final void onVideoAdRewarded(WindRewardInfo rewardInfo, String placementId) {
        WindRewardVideoAd.q((WindRewardVideoAd) this.target, rewardInfo, placementId);
    }

    /**
     * Passes the visibility flag on unchanged with target.
     */
    @Override
    public final void onVisibilityChanged(boolean visible) {
        com.sigmob.sdk.mraid.c.q((com.sigmob.sdk.mraid.c) this.target, visible);
    }

    /**
     * The reply object is handed over as received, together with target as the response handler.
     */
    @Override
    public final void reply(Object reply) {
        KeyEventChannel.a((KeyEventChannel.EventResponseHandler) this.target, reply);
    }

    /**
     * kind 6 means target is a FlutterMutatorView; any other kind is treated as a
     * PlatformViewWrapper. Both receive the same event.
     */
    @Override
    public final void requestUnbuffered(MotionEvent event) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 6:
                ((FlutterMutatorView) target).requestUnbuffered(event);
                return;
            default:
                ((PlatformViewWrapper) target).requestUnbuffered(event);
                return;
        }
    }

    /**
     * target must be a Class array. The boolean returned for each visited view comes straight from
     * the helper.
     */
    @Override
    public final boolean run(View view) {
        return ViewUtils.a((Class[]) this.target, view);
    }
}

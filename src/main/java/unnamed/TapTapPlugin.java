/*
 * Flutter plugin that bridges an account SDK to Dart through a method channel, whose calls go to a
 * TaskDispatcher, and an event channel served by an AntiAddictionStreamHandler. Attaching to the
 * engine registers both channels and adds an account listener to the application's shared listener
 * list. Detaching from the engine cancels any pending main-thread task, clears both handlers and
 * removes that listener. The current Activity is tracked across attach, config-change and detach
 * callbacks, and a full activity detach also cancels the pending task.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.taptap.sdk.login.AccessToken;
import com.taptap.sdk.login.TapTapAccount;

import info.muge.lingverse.LingVerseApplication;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public final class TapTapPlugin implements FlutterPlugin, ActivityAware {
  /**
   * On false, the Dart result has already been answered, with NOT_INITIALIZED or with INIT_FAILED
   * and the exception message. A Flutter result may be answered only once, so a caller must return
   * without replying again.
   */
  public static boolean checkInitialized(MethodChannel.Result result) {
    try {
      if (!AbstractHelper.isInitialized()) {
        result.error("NOT_INITIALIZED", "", null);
        return false;
      }
      return true;
    } catch (Exception e) {
      String message = e.getMessage();
      result.error("INIT_FAILED", message != null ? message : "", null);
      return false;
    }
  }

  public static Map toAccountMap(TapTapAccount account) {
    AccessToken accessToken = account.getAccessToken();
    String kid;
    // The access token may be null; kid and macKey then default to empty strings, as do the other
    // missing account fields.
    if (accessToken == null || (kid = accessToken.getKid()) == null) {
      kid = "";
    }
    String macKey;
    if (accessToken == null || (macKey = accessToken.getMacKey()) == null) {
      macKey = "";
    }
    String openId = account.getOpenId();
    String name = account.getName();
    String avatar = account.getAvatar();
    String unionId = account.getUnionId();
    return MapFactory.of(
        new KeyValue("", kid),
        new KeyValue("macKey", macKey),
        new KeyValue("openId", openId != null ? openId : ""),
        new KeyValue("name", name != null ? name : ""),
        new KeyValue("avatar", avatar != null ? avatar : ""),
        new KeyValue("unionId", unionId != null ? unionId : "")
    );
  }

  /**
   * Handler bound to the main looper; pendingTask is cancelled through it on either kind of
   * detach.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());
  public volatile DispatchRunnable2 pendingTask;
  public volatile long suppressUntil = 0L;

  public MethodChannel methodChannel;
  public EventChannel eventChannel;
  public final AccountStore pendingEvents = new AccountStore();
  public EventChannel.EventSink eventSink;
  public Activity activity;
  public final AccountListener accountListener = new AccountListener(this);

  @Override
  public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
    BinaryMessenger messenger = flutterPluginBinding.getBinaryMessenger();

    MethodChannel channel = new MethodChannel(messenger, "lingverse/taptap");
    channel.setMethodCallHandler(new TaskDispatcher(this, (byte) 15));
    this.methodChannel = channel;

    EventChannel events = new EventChannel(messenger, "lingverse/taptap/antiaddiction");
    events.setStreamHandler(new AntiAddictionStreamHandler(this));
    this.eventChannel = events;
    // The listener list is static, so this registration keeps the plugin reachable until the
    // matching removal in onDetachedFromEngine.
    LingVerseApplication.listeners.add(this.accountListener);
  }

  @Override
  public final void onDetachedFromEngine(FlutterPluginBinding flutterPluginBinding) {
    DispatchRunnable2 task = this.pendingTask;
    if (task != null) {
      // The queued task is removed before the field is cleared, so it cannot run against a
      // detached plugin.
      this.handler.removeCallbacks(task);
    }
    this.pendingTask = null;
    MethodChannel methodChannel = this.methodChannel;
    if (methodChannel != null) {
      // Clearing the handlers stops Dart calls and stream requests from reaching this instance
      // after detach.
      methodChannel.setMethodCallHandler(null);
    }
    this.methodChannel = null;
    EventChannel eventChannel = this.eventChannel;
    if (eventChannel != null) {
      eventChannel.setStreamHandler(null);
    }
    this.eventChannel = null;
    LingVerseApplication.listeners.remove(this.accountListener);
  }

  @Override
  public final void onAttachedToActivity(ActivityPluginBinding activityPluginBinding) {
    this.activity = activityPluginBinding.getActivity();
  }

  @Override
  public final void onDetachedFromActivityForConfigChanges() {
    // The activity stays null between a config-change detach and the reattach, so any code reading
    // it must handle null.
    this.activity = null;
  }

  @Override
  public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding activityPluginBinding) {
    this.activity = activityPluginBinding.getActivity();
  }

  @Override
  public final void onDetachedFromActivity() {
    DispatchRunnable2 task = this.pendingTask;
    if (task != null) {
      this.handler.removeCallbacks(task);
    }
    this.pendingTask = null;
    this.activity = null;
  }
}

/*
 * Robolectric tests that drive MainActivity's Flutter channels from the native side. setUp builds
 * and resumes the activity and replaces the Dart executor's messenger, so each message sent to
 * Dart is recorded in toDart while the handlers registered during setup stay reachable in
 * methodHandlers and streamHandlers. call invokes such a handler and result turns every reply into
 * a string in replies; idle runs due main-looper work, which posted callbacks, delayed checks and
 * events need before they can be asserted. The tests cover the crash record, saving text through
 * the document picker, environment risk detection, TapTap sign-in, compliance and update, and the
 * reward-ad lifecycle including recovery of a stale showing lock.
 */
package info.muge.lingverse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.tradplus.ads.base.network.response.ConfigResponse;
import com.tradplus.ads.open.reward.TPReward;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.PlatformState;

@RunWith(RobolectricTestRunner.class)
public class AppChannelsTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    /**
     * JUnit makes a new instance for each test, so both lists start empty in every test and grow
     * across all calls within it.
     */
    final List<String> replies = new ArrayList<>();
    final List<String> toDart = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the channel handlers
        // already exist when the messenger is replaced.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Registrations on this messenger do nothing; it only captures outgoing sends, leaving the
        // handlers that setup registered in place.
        activity.getFlutterEngine().getDartExecutor().dart = new BinaryMessenger() {
            public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
            }

            public void setStreamHandler(String channel, EventChannel.StreamHandler handler) {
            }

            public void send(String channel, MethodCall call, MethodChannel.Result callback) {
                // Stores the method and its arguments, e.g. "updateGameCancelled null" for a call
                // without arguments.
                toDart.add(call.method + " " + call.arguments);
            }
        };
    }

    static void idle(long millis) {
        // Runs main-looper tasks due within the given time; idle(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Map args(Object... keysAndValues) {
        Map map = new HashMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Keys and values alternate; an odd count throws ArrayIndexOutOfBoundsException on the
            // last key's missing value.
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    MethodChannel.Result result() {
        return new MethodChannel.Result() {
            public void success(Object value) {
                replies.add("success " + value);
            }

            public void error(String code, String message, Object details) {
                // Only the error code is kept, so assertions read e.g. "error save_failed" and the
                // message is dropped.
                replies.add("error " + code);
            }

            public void notImplemented() {
                replies.add("notImplemented");
            }
        };
    }

    void call(String channel, String method, Map args) {
        // A channel with no registered handler gives null here and a NullPointerException on the
        // call.
        activity.getFlutterEngine().getDartExecutor().methodHandlers.get(channel)
                .onMethodCall(new MethodCall(method, args), result());
    }

    @Test
    public void crashIsRecordedAndReadBackThenCleared() {
        call("lingverse/crash", "readPending", null);
        // Feeds the default handler a crash directly; the record must then be readable by the next
        // readPending.
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(new Thread("worker"), new IllegalStateException("bad\nstate"));
        call("lingverse/crash", "readPending", null);
        call("lingverse/crash", "clear", null);
        call("lingverse/crash", "readPending", null);
        call("lingverse/crash", "other", null);
        assertEquals("success null", replies.get(0));
        String record = replies.get(1);
        // The newline in "bad\nstate" becomes a space in the message field, while the stack field
        // begins with the exception's first line, ending in "bad".
        assertTrue(record, record.contains("thread=worker") && record.contains("message=bad state")
                && record.contains("type=java.lang.IllegalStateException")
                && record.contains("stack=java.lang.IllegalStateException: bad"));
        // clear and the following readPending both reply null, and an unknown method replies
        // notImplemented.
        assertEquals(List.of("success null", "success null", "notImplemented"), replies.subList(2, 5));
    }

    Map save(String filename, String content) {
        Map args = new HashMap();
        args.put("filename", filename);
        // An empty mimeType still yields a picker typed text/plain.
        args.put("mimeType", "");
        args.put("content", content);
        return args;
    }

    @Test
    public void savedTextReachesThePickedDocumentOnce() {
        call("lingverse/file", "saveTextFile", save(" a.txt ", "héllo"));
        // A second save while the first waits on the picker is refused at once, so its error is
        // the first reply and only one picker is started.
        call("lingverse/file", "saveTextFile", save("b.txt", "x"));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The filename is trimmed from " a.txt " to "a.txt" before it reaches the picker.
        assertEquals("a.txt", picker.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("text/plain", picker.getType());
        Uri uri = Uri.fromFile(new File("picked.txt"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(uri, out);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        // The content is written as UTF-8, so "héllo" comes back intact, and only then does the
        // first call get success true.
        assertEquals("héllo", out.toString(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(List.of("error save_in_progress", "success true"), replies);
        // Both pending fields are cleared after the reply, which frees the channel for the next
        // save.
        assertNull(activity.pendingResult);
        assertNull(activity.pendingBytes);
    }

    @Test
    public void cancelledPickerAndBadArgumentsAnswerWithoutWriting() {
        // A blank filename and null content are each rejected with invalid_arguments before any
        // picker opens.
        call("lingverse/file", "saveTextFile", save("", "x"));
        call("lingverse/file", "saveTextFile", save("c.txt", null));
        call("lingverse/file", "saveTextFile", save("c.txt", "x"));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled picker answers success false and writes nothing.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        call("lingverse/file", "saveTextFile", save("d.txt", "x"));
        picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri uri = Uri.fromFile(new File("full.txt"));
        // Every write throws, so the save of d.txt answers save_failed.
        shadowOf(activity.getContentResolver()).registerOutputStream(uri, new java.io.OutputStream() {
            public void write(int b) throws java.io.IOException {
                throw new java.io.IOException("disk full");
            }
        });
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        call("lingverse/file", "open", null);
        assertEquals(List.of("error invalid_arguments", "error invalid_arguments", "success false",
                "error save_failed", "notImplemented"), replies);
    }

    Map detect() throws InterruptedException {
        // Clears earlier replies so the notImplemented check after the detect runs sees only its
        // own reply.
        replies.clear();
        List<Object> values = new ArrayList<>();
        activity.getFlutterEngine().getDartExecutor().methodHandlers.get("lingverse/envrisk")
                .onMethodCall(new MethodCall("detect", null), new MethodChannel.Result() {
                    public void success(Object value) {
                        values.add(value);
                    }

                    public void error(String code, String message, Object details) {
                    }

                    public void notImplemented() {
                    }
                });
        // detect answers off the main thread, so this polls up to 500 times, sleeping 10 ms and
        // running the looper each round, about five seconds; with no answer by then values.get(0)
        // throws.
        for (int i = 0; i < 500 && values.isEmpty(); i++) {
            Thread.sleep(10);
            idle(0);
        }
        return (Map) values.get(0);
    }

    @Test
    public void detectFindsAnAutoClickerAmongAccessibilityServicesAndKeepsDeviceChecks() throws Exception {
        Map first = detect();
        assertEquals(false, first.get("autoclicker"));
        // TalkBack alone is not counted as an auto-clicker.
        Settings.Secure.putString(activity.getContentResolver(), "enabled_accessibility_services",
                "com.google.android.marvin.talkback/.TalkBackService");
        assertEquals(false, detect().get("autoclicker"));
        Settings.Secure.putString(activity.getContentResolver(), "enabled_accessibility_services",
                "com.google.android.marvin.talkback/.TalkBackService: com.Example.AutoJs.Pro/.Svc");
        Map second = detect();
        assertEquals(true, second.get("autoclicker"));
        assertTrue(second.toString(), ((List) second.get("signals")).containsAll(List.of("a11y_clicker", "com.example.autojs.pro")));
        for (String key : new String[]{"root", "xposed", "emulator"}) {
            // The device checks must not change just because the accessibility setting did.
            assertEquals(first.get(key), second.get(key));
        }
        call("lingverse/envrisk", "scan", null);
        assertEquals(List.of("notImplemented"), replies);
    }

    @Test
    public void tapTapSignsInStartsComplianceAndReportsToDart() {
        String ch = "lingverse/taptap";
        // logout before init still replies null; replies 0 to 5 answer these six calls in order.
        call(ch, "logout", null);
        call(ch, "init", null);
        call(ch, "currentAccount", null);
        call(ch, "login", null);
        // An empty openId is rejected with INVALID_ARG, while "open_1" is accepted.
        call(ch, "startupAntiAddiction", args("openId", ""));
        call(ch, "startupAntiAddiction", args("openId", "open_1"));
        assertEquals("success null", replies.get(5));
        assertEquals(List.of("success null", "success {configured=true, initialized=true}", "success null"),
                replies.subList(0, 3));
        assertTrue(replies.get(3), replies.get(3).contains("openId=open_"));
        assertEquals("error INVALID_ARG", replies.get(4));
        // Lets the compliance startup's posted work run before the event stream is listened to.
        idle(300);
        List<Object> events = new ArrayList<>();
        activity.getFlutterEngine().getDartExecutor().streamHandlers.get("lingverse/taptap/antiaddiction")
                .onListen(null, new EventChannel.EventSink() {
                    public void success(Object event) {
                        events.add(event);
                    }

                    public void error(String code, String message, Object details) {
                    }

                    public void endOfStream() {
                    }
                });
        // Exit must reach the listener as exactly one event with code 500 for user open_1.
        call(ch, "exit", null);
        idle(0);
        assertEquals(1, events.size());
        assertTrue(events.toString(), events.get(0).toString().contains("code=500") && events.toString().contains("userId=open_1"));
        replies.clear();
        // updateGame answers at once; the cancellation only reaches Dart as updateGameCancelled
        // after the looper runs.
        call(ch, "updateGame", null);
        idle(0);
        call(ch, "upgrade", null);
        assertEquals(List.of("success {ok=true, mode=game, invoked=true}", "notImplemented"), replies);
        assertEquals(List.of("updateGameCancelled null"), toDart);
    }

    @Test
    public void rewardAdLoadsShowsAndRecoversAStaleShowingLock() {
        String ch = "lingverse/reward";
        // Only "fill" gets a waterfall; "empty" and "never" have no config, so they cannot fill.
        ConfigResponse config = new ConfigResponse();
        config.waterfall.add(new ConfigResponse.WaterfallBean("fill_1", 1.0, 0, null));
        ConfigResponse.byUnit.put("fill", config);
        // An empty adUnitID is rejected before init; the later calls reply in the order the
        // assertion lists.
        call(ch, "rewardVideoLoad", args("adUnitID", ""));
        call(ch, "init", args("appId", "app"));
        call(ch, "rewardVideoLoad", args("adUnitID", "fill"));
        call(ch, "rewardVideoReady", args("adUnitID", "fill"));
        call(ch, "rewardVideoShow", args("adUnitID", "fill"));
        // Loading a unit while its ad is showing is refused with SHOWING, and showing a unit never
        // loaded with NOT_READY.
        call(ch, "rewardVideoLoad", args("adUnitID", "fill"));
        call(ch, "rewardVideoShow", args("adUnitID", "never"));
        // A load that cannot fill still replies null; the failure only reaches Dart as a
        // loadFailed event, and ready then answers false.
        call(ch, "rewardVideoLoad", args("adUnitID", "empty"));
        call(ch, "rewardVideoReady", args("adUnitID", "empty"));
        assertEquals(List.of("error INVALID_ARGS", "success null", "success null", "success true", "success null",
                "error SHOWING", "error NOT_READY", "success null", "success false"), replies);
        idle(0);
        String events = toDart.toString();
        for (String event : new String[]{"tradplus_init", "rewardVideo_loaded", "rewardVideo_shown",
                "rewardVideo_rewarded", "rewardVideo_loadFailed"}) {
            assertTrue(events, events.contains("event=" + event));
        }
        toDart.clear();
        // Pausing and resuming while the ad still counts as showing, then waiting 2000 ms,
        // produces exactly one closed event marked recovered=true for fill.
        controller.pause().resume();
        idle(2000);
        assertEquals(1, toDart.size());
        assertTrue(toDart.toString(), toDart.get(0).contains("event=rewardVideo_closed")
                && toDart.get(0).contains("recovered=true") && toDart.get(0).contains("adUnitID=fill"));
        replies.clear();
        call(ch, "rewardVideoLoad", args("adUnitID", "fill"));
        idle(0);
        call(ch, "rewardVideoShow", args("adUnitID", "fill"));
        idle(0);
        toDart.clear();
        // Takes the PlatformState at index 2 of the engine's plugins, whose rewards map holds the
        // TPReward per ad unit id.
        PlatformState state = (PlatformState) activity.getFlutterEngine().plugins.get(2);
        ((TPReward) state.rewards.get("fill")).closeAd();
        idle(0);
        call(ch, "rewardVideoReady", args("adUnitID", "fill"));
        // After the close, ready answers false and a new load is accepted instead of being refused
        // with SHOWING.
        call(ch, "rewardVideoLoad", args("adUnitID", "fill"));
        assertTrue(toDart.toString(), toDart.size() == 1 && toDart.get(0).contains("event=rewardVideo_closed")
                && !toDart.get(0).contains("recovered"));
        assertEquals(List.of("success null", "success null", "success false", "success null"), replies);
    }
}

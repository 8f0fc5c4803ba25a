/*
 * Start runner: the stand-in for the Flutter host process and for the Dart side. Under Robolectric
 * it starts the app through its manifest (Application, then MainActivity set up), then reads a
 * calls file, one line each:
 *   CHANNEL METHOD {json args}   a method call from Dart (args may be left out)
 *   @listen CHANNEL              Dart listens on an event channel
 *   @wait MS                     time passes (real sleep, main looper idled that far)
 *   @pause / @resume             the activity's lifecycle
 *   @crash TEXT                  an uncaught RuntimeException(TEXT) on a new thread
 *   @adunit UNIT ECPM...         the ad server's stand-in serves UNIT a waterfall with these ECPMs
 *   @close UNIT                  the user closes the reward ad of UNIT (none held: nothing happens)
 *   # ...                        a comment
 * It prints each reply ("-> success JSON", "-> error CODE MESSAGE", "-> notImplemented"), each call
 * the app makes to Dart ("<- CHANNEL METHOD JSON") and each event ("<- event CHANNEL JSON"). It also
 * stands in for the system document picker: ACTION_CREATE_DOCUMENT is answered RESULT_OK with a
 * file:// Uri named by EXTRA_TITLE in -Dpicker.dir (default target/picked).
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tradplus.ads.base.network.response.ConfigResponse;
import com.tradplus.ads.open.reward.TPReward;

import info.muge.lingverse.MainActivity;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.PlatformState;

@RunWith(RobolectricTestRunner.class)
public class StartRunner {
    /**
     * Unlike Gson's default, which reads every JSON number as a Double, this gives Integer when
     * the value fits, else Long, else Double, as Flutter's codec does: 3 gives Integer 3,
     * 5000000000 gives a Long, and 1.5 fails parseLong and gives Double 1.5.
     */
    static final Gson GSON = new GsonBuilder().serializeNulls().setObjectToNumberStrategy(in -> {
        String s = in.nextString();
        try {
            long l = Long.parseLong(s);
            return l == (int) l ? (Number) (int) l : (Number) l;
        } catch (NumberFormatException e) {
            return Double.parseDouble(s);
        }
    }).create();

    public static void main(String[] args) {
        System.setProperty("start.file", args[0]);
        Result result = new JUnitCore().run(StartRunner.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    static synchronized void print(String line) {
        System.out.println(line);
        System.out.flush();
    }

    static MethodChannel.Result reply(String prefix) {
        return new MethodChannel.Result() {
            public void success(Object value) {
                print(prefix + " -> success " + GSON.toJson(value));
            }

            public void error(String code, String message, Object details) {
                print(prefix + " -> error " + code + " " + message);
            }

            public void notImplemented() {
                print(prefix + " -> notImplemented");
            }
        };
    }

    @Test
    public void start() throws Exception {
        List<String> lines = Files.readAllLines(new File(System.getProperty("start.file")).toPath());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        DartExecutor executor = activity.getFlutterEngine().getDartExecutor();
        executor.dart = new io.flutter.plugin.common.BinaryMessenger() {
            public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
            }

            public void setStreamHandler(String channel, EventChannel.StreamHandler handler) {
            }

            // Where the Dart side would answer, this only prints the call and never invokes the
            // callback, so any result the app waits for from Dart stays pending.
            public void send(String channel, MethodCall call, MethodChannel.Result callback) {
                print("<- " + channel + " " + call.method + " " + GSON.toJson(call.arguments));
            }
        };
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("\\s+", 3);
            switch (parts[0]) {
                case "@wait":
                    // Each 10 ms of real sleep idles the paused main looper by 10 ms, so delayed
                    // posts come due in step with the clock; the end is checked only after a step,
                    // so a wait can run one step over.
                    long end = System.currentTimeMillis() + Long.parseLong(parts[1]);
                    while (System.currentTimeMillis() < end) {
                        Thread.sleep(10);
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                    }
                    break;
                case "@pause":
                    controller.pause();
                    break;
                case "@resume":
                    controller.resume();
                    break;
                case "@crash":
                    String text = line.substring("@crash".length()).trim();
                    // As on a device, the process-wide default handler gets it, whatever group runs us.
                    ThreadGroup group = new ThreadGroup("app") {
                        public void uncaughtException(Thread t, Throwable e) {
                            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
                            if (handler != null) handler.uncaughtException(t, e);
                        }
                    };
                    Thread thread = new Thread(group, () -> {
                        throw new RuntimeException(text);
                    });
                    thread.start();
                    thread.join();
                    print("crashed " + text);
                    break;
                case "@adunit":
                    ConfigResponse config = new ConfigResponse();
                    for (String ecpm : line.split("\\s+")) {
                        if (ecpm.matches("[0-9.]+")) {
                            config.waterfall.add(new ConfigResponse.WaterfallBean(parts[1] + "_" + ecpm,
                                    Double.parseDouble(ecpm), 0, null));
                        }
                    }
                    ConfigResponse.byUnit.put(parts[1], config);
                    break;
                case "@close":
                    for (Object plugin : activity.getFlutterEngine().plugins) {
                        if (plugin instanceof PlatformState) {
                            TPReward reward = (TPReward) ((PlatformState) plugin).rewards.get(parts[1]);
                            if (reward != null) reward.closeAd();
                        }
                    }
                    break;
                case "@listen":
                    EventChannel.StreamHandler stream = executor.streamHandlers.get(parts[1]);
                    if (stream == null) {
                        print("@listen " + parts[1] + " -> no stream handler");
                        break;
                    }
                    stream.onListen(null, new EventChannel.EventSink() {
                        public void success(Object event) {
                            print("<- event " + parts[1] + " " + GSON.toJson(event));
                        }

                        public void error(String code, String message, Object details) {
                            print("<- event " + parts[1] + " error " + code + " " + message);
                        }

                        public void endOfStream() {
                            print("<- event " + parts[1] + " end");
                        }
                    });
                    break;
                default:
                    Object arguments = parts.length > 2 ? GSON.fromJson(parts[2], Object.class) : null;
                    MethodChannel.MethodCallHandler handler = executor.methodHandlers.get(parts[0]);
                    MethodChannel.Result result = reply(parts[0] + " " + parts[1]);
                    if (handler == null) {
                        result.notImplemented();
                    } else {
                        handler.onMethodCall(new MethodCall(parts[1], arguments), result);
                    }
            }
            // Unlike a device, where posted main-thread work runs alongside, it all runs here to
            // completion after each line, before the next line is read.
            shadowOf(Looper.getMainLooper()).idle();
            answerPicker(activity);
        }
        controller.pause().stop().destroy();
    }

    /* The system document picker's stand-in. */
    static void answerPicker(Activity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started;
        while ((started = shadow.getNextStartedActivityForResult()) != null) {
            Intent intent = started.intent;
            // Any other started intent is taken off the queue and left unanswered, while on a
            // device it would start its activity.
            if (!Intent.ACTION_CREATE_DOCUMENT.equals(intent.getAction())) {
                continue;
            }
            File dir = new File(System.getProperty("picker.dir", "target/picked"));
            dir.mkdirs();
            File file = new File(dir, intent.getStringExtra(Intent.EXTRA_TITLE));
            Uri uri = Uri.fromFile(file);
            shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(uri, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            print("picked " + file.getPath());
            shadow.receiveResult(intent, Activity.RESULT_OK, new Intent().setData(uri));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

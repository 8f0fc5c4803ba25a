/*
 * The app's Application class: it initialises the TapTap SDK and hands its compliance results to
 * the listeners kept here, and records an uncaught exception to files/crash/last_crash.txt (key=value lines, then a line
 * ---stack--- and the stack trace) before handing it on to the handler that was there before.
 */
package info.muge.lingverse;

import android.app.Application;

import com.taptap.sdk.compliance.TapTapCompliance;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CopyOnWriteArrayList;

public class LingVerseApplication extends Application {
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public static volatile boolean tapTapInitialized;

    @Override
    public void onCreate() {
        super.onCreate();
        TapTapCompliance.registerComplianceCallback((code, extra) -> {
            for (Object listener : listeners) {
                ((TapTapCompliance.Callback) listener).onComplianceResult(code, extra);
            }
        });
        tapTapInitialized = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            recordCrash(thread, error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    private void recordCrash(Thread thread, Throwable error) {
        try {
            File dir = new File(getFilesDir(), "crash");
            dir.mkdirs();
            StringWriter stack = new StringWriter();
            error.printStackTrace(new PrintWriter(stack));
            String message = String.valueOf(error.getMessage()).replace('\n', ' ');
            String text = "time=" + System.currentTimeMillis() + "\n"
                    + "thread=" + thread.getName() + "\n"
                    + "type=" + error.getClass().getName() + "\n"
                    + "message=" + message + "\n"
                    + "---stack---\n" + stack;
            try (FileOutputStream out = new FileOutputStream(new File(dir, "last_crash.txt"))) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable ignored) {
            // A crash record that can't be written must not hide the crash itself.
        }
    }
}

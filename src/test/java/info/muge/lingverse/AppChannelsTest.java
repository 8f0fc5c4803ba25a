package info.muge.lingverse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppChannelsTest {
    MainActivity activity;
    final List<String> replies = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    MethodChannel.Result result() {
        return new MethodChannel.Result() {
            public void success(Object value) {
                replies.add("success " + value);
            }

            public void error(String code, String message, Object details) {
                replies.add("error " + code);
            }

            public void notImplemented() {
                replies.add("notImplemented");
            }
        };
    }

    void call(String channel, String method, Map args) {
        activity.getFlutterEngine().getDartExecutor().methodHandlers.get(channel)
                .onMethodCall(new MethodCall(method, args), result());
    }

    @Test
    public void crashIsRecordedAndReadBackThenCleared() {
        call("lingverse/crash", "readPending", null);
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(new Thread("worker"), new IllegalStateException("bad\nstate"));
        call("lingverse/crash", "readPending", null);
        call("lingverse/crash", "clear", null);
        call("lingverse/crash", "readPending", null);
        call("lingverse/crash", "other", null);
        assertEquals("success null", replies.get(0));
        String record = replies.get(1);
        assertTrue(record, record.contains("thread=worker") && record.contains("message=bad state")
                && record.contains("type=java.lang.IllegalStateException")
                && record.contains("stack=java.lang.IllegalStateException: bad"));
        assertEquals(List.of("success null", "success null", "notImplemented"), replies.subList(2, 5));
    }

    Map save(String filename, String content) {
        Map args = new HashMap();
        args.put("filename", filename);
        args.put("mimeType", "");
        args.put("content", content);
        return args;
    }

    @Test
    public void savedTextReachesThePickedDocumentOnce() {
        call("lingverse/file", "saveTextFile", save(" a.txt ", "héllo"));
        call("lingverse/file", "saveTextFile", save("b.txt", "x"));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("a.txt", picker.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("text/plain", picker.getType());
        Uri uri = Uri.fromFile(new File("picked.txt"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(uri, out);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals("héllo", out.toString(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(List.of("error save_in_progress", "success true"), replies);
        assertNull(activity.pendingResult);
        assertNull(activity.pendingBytes);
    }

    @Test
    public void cancelledPickerAndBadArgumentsAnswerWithoutWriting() {
        call("lingverse/file", "saveTextFile", save("", "x"));
        call("lingverse/file", "saveTextFile", save("c.txt", null));
        call("lingverse/file", "saveTextFile", save("c.txt", "x"));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        call("lingverse/file", "saveTextFile", save("d.txt", "x"));
        picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri uri = Uri.fromFile(new File("full.txt"));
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
}

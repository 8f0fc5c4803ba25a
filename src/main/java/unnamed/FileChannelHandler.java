/*
 * Handles Flutter method-channel calls for the activity, with the kind byte choosing between two
 * sets of methods. Kind 0 reads or deletes a crash record under the app files directory at
 * crash/last_crash.txt. On a read it replies with a map of the record's key=value lines plus its
 * stack section, or with null. Any other kind serves saveTextFile: it parks the channel result and
 * the UTF-8 content in the activity's pendingResult and pendingBytes, then opens the system
 * create-document picker. Those two fields are the shared state: while pendingResult is set,
 * further saves are refused, and this class clears them only when the picker fails to launch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import info.muge.lingverse.MainActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FileChannelHandler implements MethodChannel.MethodCallHandler {
    public final byte kind;
    public final MainActivity activity;

    public FileChannelHandler(MainActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        byte kind = this.kind;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                String method = call.method;
                if (AbstractHelper.equal(method, "readPending")) {
                    Context appContext = activity.getApplicationContext();
                    Map parsedMap = null;
                    try {
                        // A missing file leaves parsedMap null, so the reply is success(null).
                        File crashFile = new File(new File(appContext.getFilesDir(), "crash"), "last_crash.txt");
                        if (crashFile.exists()) {
                            Charset cs = CharsetHolder.DEFAULT;
                            InputStreamReader reader = new InputStreamReader(new FileInputStream(crashFile), cs);
                            String text;
                            // Closes the reader on every path: on failure closeFinally runs before
                            // the rethrow, and the outer catch then turns the error into a null
                            // reply.
                            try {
                                text = StreamUtils.readText(reader);
                            } catch (Throwable e) {
                                RuntimeUtils.closeFinally(reader, e);
                                throw e;
                            }
                            reader.close();

                            List parts = TextUtil.split(text, 2, new char[]{'\n'});
                            LinkedHashMap map = new LinkedHashMap();

                            // Each "key=value" line becomes an entry; lines without a key are skipped.
                            for (String line : (List<String>) parts) {
                                // Requiring eqIndex above 0 also drops a line whose '=' sits at
                                // its very start; the value keeps the rest of the line, including
                                // any later '='.
                                int eqIndex = TextUtil.indexOf(line, '=', 0, 6);
                                if (eqIndex > 0) {
                                    map.put(line.substring(0, eqIndex), line.substring(eqIndex + 1));
                                }
                            }

                            // Lines after the marker also went through the loop above; this put
                            // runs last, so it overrides any stack= line.
                            int indexOfStack = TextUtil.indexOf(text, "---stack---", 0, 6);
                            if (indexOfStack >= 0) {
                                int stackStart = indexOfStack + "---stack---".length();
                                String stackContent = TextUtil.trim(text.substring(stackStart)).toString();
                                // Caps the stack at 30,000 characters: a 45,000-character trace
                                // keeps only its first 30,000.
                                stackContent = stackContent.substring(0, Math.min(stackContent.length(), 30_000));
                                map.put("stack", stackContent);
                            }

                            parsedMap = map;
                        }
                    } catch (Throwable e) {
                        // An unreadable crash record is reported as absent.
                        parsedMap = null;
                    }
                    result.success(parsedMap);
                } else if (AbstractHelper.equal(method, "clear")) {
                    Context appContext = activity.getApplicationContext();
                    try {
                        File crashFile = new File(new File(appContext.getFilesDir(), "crash"), "last_crash.txt");
                        // The reply is success(null) whether or not a file was there to delete;
                        // only thrown errors are logged.
                        crashFile.delete();
                    } catch (Throwable e) {
                        ExceptionLogger.log(e);
                    }
                    result.success(null);
                } else {
                    result.notImplemented();
                }
                break;
            default:
                if (!AbstractHelper.equal(call.method, "saveTextFile")) {
                    result.notImplemented();
                } else if (activity.pendingResult != null) {
                    result.error("save_in_progress", "已有文件正在等待保存", null);
                } else {
                    String filename = (String) call.argument("filename");
                    // Filename and MIME type are trimmed and null becomes empty, so "  notes.txt "
                    // becomes "notes.txt" and a whitespace-only name fails the check below.
                    String safeFileName = filename != null ? TextUtil.trim(filename).toString() : null;
                    if (safeFileName == null) safeFileName = "";

                    String mimeType = (String) call.argument("mimeType");
                    String safeMimeType = "";
                    String mimeTypeResolved = (mimeType != null ? TextUtil.trim(mimeType).toString() : null);
                    if (mimeTypeResolved != null) safeMimeType = mimeTypeResolved;

                    String content = (String) call.argument("content");
                    if (safeFileName.length() == 0 || content == null) {
                        result.error("invalid_arguments", "文件名或内容为空", null);
                    } else {
                        // Set before the picker opens so later saveTextFile calls hit
                        // save_in_progress; no reply is sent on this path, leaving the stored
                        // result as the only handle for answering the call.
                        activity.pendingResult = result;
                        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
                        activity.pendingBytes = bytes;
                        try {
                            Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                            intent.addCategory("android.intent.category.OPENABLE");
                            // A blank MIME type falls back to text/plain; the title extra
                            // pre-fills the suggested file name.
                            String type = safeMimeType.length() == 0 ? "text/plain" : safeMimeType;
                            intent.setType(type);
                            intent.putExtra("android.intent.extra.TITLE", safeFileName);
                            activity.startActivityForResult(intent, 5037);
                        } catch (Exception e) {
                            // Clears both fields so one failed launch does not block every later
                            // save with save_in_progress.
                            activity.pendingResult = null;
                            activity.pendingBytes = null;
                            result.error("save_unavailable", e.getMessage(), null);
                        }
                    }
                }
        }
    }
}

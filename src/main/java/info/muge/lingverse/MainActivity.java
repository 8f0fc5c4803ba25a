/*
 * The app's host activity: it registers the app's own channels and plugins on the Flutter engine,
 * notes whether touches come through an overlay, and writes the text that saveTextFile hands over
 * to the document the user picked.
 */
package info.muge.lingverse;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.android.FlutterSurfaceView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.io.OutputStream;

import unnamed.EnvironmentRiskPlugin;
import unnamed.FileChannelHandler;
import unnamed.OverlayState;
import unnamed.PlatformState;
import unnamed.TapTapPlugin;

/**
 * Host activity for the Flutter engine; pendingResult and pendingBytes carry one save request from
 * the file channel to the picker's result.
 */
public class MainActivity extends FlutterActivity {
    /**
     * Kept between opening the document picker and its result; onActivityResult takes and clears
     * both, so each pending result is answered at most once.
     */
    public MethodChannel.Result pendingResult;
    public byte[] pendingBytes;
    /**
     * Set when the Flutter surface view is created and null until then.
     */
    public FlutterSurfaceView surfaceView;

    @Override
    public void onFlutterSurfaceViewCreated(FlutterSurfaceView flutterSurfaceView) {
        this.surfaceView = flutterSurfaceView;
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // Both channels share FileChannelHandler, built with kind 0 for the crash channel and kind
        // 1 for the file channel.
        new MethodChannel(flutterEngine.getDartExecutor(), "lingverse/crash")
                .setMethodCallHandler(new FileChannelHandler(this, (byte) 0));
        new MethodChannel(flutterEngine.getDartExecutor(), "lingverse/file")
                .setMethodCallHandler(new FileChannelHandler(this, (byte) 1));
        flutterEngine.getPlugins().add(new EnvironmentRiskPlugin());
        flutterEngine.getPlugins().add(new TapTapPlugin());
        flutterEngine.getPlugins().add(new PlatformState());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Recomputed on every touch: true when the window is fully or partially covered by another
        // window, so OverlayState follows the latest event.
        OverlayState.obscured = (event.getFlags() & (MotionEvent.FLAG_WINDOW_IS_OBSCURED
                | MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED)) != 0;
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 5037 is handled here; other results stop after the super call above.
        if (requestCode != 5037) {
            return;
        }
        MethodChannel.Result result = this.pendingResult;
        byte[] bytes = this.pendingBytes;
        // Cleared before any answer, so a repeated or late callback finds no result and no
        // MethodChannel result is replied to twice.
        this.pendingResult = null;
        this.pendingBytes = null;
        if (result == null) {
            return;
        }
        Uri uri = data != null ? data.getData() : null;
        // A cancelled picker, a missing URI or missing bytes answers false rather than an error.
        if (resultCode != RESULT_OK || uri == null || bytes == null) {
            result.success(false);
            return;
        }
        // The stream is closed by try-with-resources; an open or write failure, including the
        // null-stream case below, reaches Dart as error save_failed with the exception message.
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                throw new java.io.IOException("无法打开 " + uri);
            }
            out.write(bytes);
            result.success(true);
        } catch (Exception e) {
            result.error("save_failed", e.getMessage(), null);
        }
    }
}

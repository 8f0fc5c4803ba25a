/* A posted step on the host's surface view; kind 2 redraws the surface after the host comes back. */
package unnamed;

import android.view.View;

import info.muge.lingverse.MainActivity;

import io.flutter.embedding.android.FlutterSurfaceView;

public final class ViewTask implements Runnable {
    public final MainActivity activity;
    public final FlutterSurfaceView surface;
    public final byte kind;

    public ViewTask(MainActivity activity, FlutterSurfaceView surface, byte kind) {
        this.activity = activity;
        this.surface = surface;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // A surface left blank behind a full-screen ad is hidden and shown again, so it is made anew.
        surface.setVisibility(View.INVISIBLE);
        surface.setVisibility(View.VISIBLE);
    }
}

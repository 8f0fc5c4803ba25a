/*
 * Stand-in for Flutter's host activity (outside code): it makes the engine, shows a surface view,
 * lets the subclass configure the engine, and detaches the plugins when it is destroyed.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        FlutterSurfaceView surface = new FlutterSurfaceView(this);
        setContentView(surface);
        onFlutterSurfaceViewCreated(surface);
        configureFlutterEngine(flutterEngine);
    }

    public void onFlutterSurfaceViewCreated(FlutterSurfaceView flutterSurfaceView) {
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    protected void onDestroy() {
        flutterEngine.destroy();
        super.onDestroy();
    }
}

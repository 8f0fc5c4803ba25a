/*
 * Stand-in for the Flutter engine (outside code): its Dart executor and a plugin registry that
 * attaches each plugin to the engine and, for an ActivityAware one, to the host activity.
 */
package io.flutter.embedding.engine;

import android.app.Activity;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import java.util.ArrayList;
import java.util.List;

public final class FlutterEngine {
    public final Activity activity;
    public final DartExecutor dartExecutor = new DartExecutor();
    public final List<FlutterPlugin> plugins = new ArrayList<>();

    public FlutterEngine(Activity activity) {
        this.activity = activity;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public FlutterEngine getPlugins() {
        return this;
    }

    /**
     * Unlike Flutter's registry, which skips a plugin whose class is already added, this adds a
     * duplicate and attaches it again at once.
     */
    public void add(FlutterPlugin plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(binding());
        if (plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(new ActivityPluginBinding(activity));
        }
    }

    public void destroy() {
        for (FlutterPlugin plugin : plugins) {
            if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onDetachedFromActivity();
            plugin.onDetachedFromEngine(binding());
        }
        plugins.clear();
    }

    private FlutterPlugin.FlutterPluginBinding binding() {
        return new FlutterPlugin.FlutterPluginBinding(activity.getApplicationContext(), dartExecutor);
    }
}

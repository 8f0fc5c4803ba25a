/*
 * Stand-in for the Flutter engine's Dart executor (outside code): it keeps the handlers the app
 * registers by channel name and hands the app's own calls to `dart`, the Dart side, when one is set.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DartExecutor implements BinaryMessenger {
    public final Map<String, MethodChannel.MethodCallHandler> methodHandlers = new ConcurrentHashMap<>();
    public final Map<String, EventChannel.StreamHandler> streamHandlers = new ConcurrentHashMap<>();
    public volatile BinaryMessenger dart;

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) methodHandlers.remove(channel);
        else methodHandlers.put(channel, handler);
    }

    @Override
    public void setStreamHandler(String channel, EventChannel.StreamHandler handler) {
        if (handler == null) streamHandlers.remove(channel);
        else streamHandlers.put(channel, handler);
    }

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result callback) {
        BinaryMessenger dart = this.dart;
        if (dart != null) {
            dart.send(channel, call, callback);
        } else if (callback != null) {
            callback.notImplemented();
        }
    }
}

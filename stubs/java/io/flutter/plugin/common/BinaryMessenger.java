/*
 * Stand-in for the Flutter engine's messenger (outside code): channels are joined by name, and
 * calls and events pass as objects instead of encoded bytes.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    void setStreamHandler(String channel, EventChannel.StreamHandler handler);

    void send(String channel, MethodCall call, MethodChannel.Result callback);
}

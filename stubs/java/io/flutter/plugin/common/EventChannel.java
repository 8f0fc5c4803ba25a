/* Stand-in for Flutter's EventChannel (outside code), over the object-level BinaryMessenger. */
package io.flutter.plugin.common;

public final class EventChannel {
    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public final BinaryMessenger messenger;
    public final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        // Hands the messenger the handler itself, whereas Flutter registers a message handler that
        // decodes through a codec.
        messenger.setStreamHandler(name, handler);
    }
}

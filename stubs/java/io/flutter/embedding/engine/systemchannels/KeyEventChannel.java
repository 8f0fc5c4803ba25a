/* Stand-in for Flutter's key-event channel (outside code): a reply from the framework reaches its handler. */
package io.flutter.embedding.engine.systemchannels;

public class KeyEventChannel {
    public interface EventResponseHandler {
        void onFrameworkResponse(boolean isEventHandled);
    }

    /* The framework answers with a map holding "handled". */
    public static void a(EventResponseHandler handler, Object reply) {
        handler.onFrameworkResponse(reply instanceof java.util.Map
                && Boolean.TRUE.equals(((java.util.Map) reply).get("handled")));
    }
}

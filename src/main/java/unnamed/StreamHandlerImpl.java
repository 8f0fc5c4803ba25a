/*
 * Event-channel handler that keeps the sink while Dart listens; DispatchRunnable2 10 sends an
 * event through it.
 */
package unnamed;

import io.flutter.plugin.common.EventChannel;

public final class StreamHandlerImpl implements EventChannel.StreamHandler {
    public EventChannel.EventSink sink;

    @Override
    public final void onListen(Object arguments, EventChannel.EventSink events) {
        sink = events;
    }

    @Override
    public final void onCancel(Object arguments) {
        sink = null;
    }
}

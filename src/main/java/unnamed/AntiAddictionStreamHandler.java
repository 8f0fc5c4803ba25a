/* Keeps the anti-addiction event sink on the plugin and hands it the events that waited for it. */
package unnamed;

import io.flutter.plugin.common.EventChannel;

public final class AntiAddictionStreamHandler implements EventChannel.StreamHandler {
    public final TapTapPlugin plugin;

    public AntiAddictionStreamHandler(TapTapPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void onListen(Object arguments, EventChannel.EventSink events) {
        plugin.eventSink = events;
        for (Object event : plugin.pendingEvents.drain()) {
            events.success(event);
        }
    }

    @Override
    public final void onCancel(Object arguments) {
        plugin.eventSink = null;
    }
}

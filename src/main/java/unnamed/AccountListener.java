/*
 * Hands TapTap compliance results to Dart on the plugin's event channel, on the main thread. An
 * exit reported inside the plugin's suppression window (a restart or exit in progress) is dropped;
 * events that come while nobody listens wait in the plugin's store.
 */
package unnamed;

import com.taptap.sdk.compliance.TapTapCompliance;

import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;
import java.util.Map;

public final class AccountListener implements TapTapCompliance.Callback {
    public final TapTapPlugin plugin;

    public AccountListener(TapTapPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void onComplianceResult(int code, Map<String, Object> extra) {
        if (code == TapTapCompliance.EXITED && System.currentTimeMillis() < plugin.suppressUntil) {
            return;
        }
        HashMap event = new HashMap();
        event.put("code", code);
        event.put("extra", extra);
        plugin.handler.post(() -> {
            EventChannel.EventSink sink = plugin.eventSink;
            if (sink != null) {
                sink.success(event);
            } else {
                plugin.pendingEvents.add(event);
            }
        });
    }
}

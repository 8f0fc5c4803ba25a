/* Hears the TapTap update page close without updating and tells Dart, on the main thread. */
package unnamed;

import android.app.Activity;

import com.taptap.sdk.update.TapTapUpdate;

public final class UpdateCallback implements TapTapUpdate.Callback {
    public final Activity activity;
    public final TapTapPlugin plugin;

    public UpdateCallback(Activity activity, TapTapPlugin plugin) {
        this.activity = activity;
        this.plugin = plugin;
    }

    @Override
    public final void onCancel() {
        plugin.handler.post(new CallbackTask(plugin, (byte) 17));
    }
}

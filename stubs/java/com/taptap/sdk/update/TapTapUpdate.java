/*
 * Stand-in for the TapTap update SDK (outside code; the store is not rebuilt): no forced update is
 * pending, and the update page it would open is closed by the user at once, so it reports cancel.
 */
package com.taptap.sdk.update;

import android.app.Activity;

public final class TapTapUpdate {
    public interface Callback {
        void onCancel();
    }

    public static void checkForceUpdate() {
    }

    public static void updateGame(Activity activity, Callback callback) {
        callback.onCancel();
    }
}

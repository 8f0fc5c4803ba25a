/* Stand-in for Flutter's platform-view gesture tracker (outside code): the unbuffered-request type. */
package io.flutter.plugin.platform;

import android.view.MotionEvent;

public class PlatformViewGestureTracker {
    public interface UnbufferedRequester {
        void requestUnbuffered(MotionEvent event);
    }
}

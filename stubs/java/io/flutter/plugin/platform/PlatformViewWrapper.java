/* Stand-in for Flutter's platform view wrapper (outside code): it keeps the event it was asked to pass on unbuffered. */
package io.flutter.plugin.platform;

import android.view.MotionEvent;

public class PlatformViewWrapper {
    public MotionEvent unbufferedEvent;

    public void requestUnbuffered(MotionEvent event) {
        unbufferedEvent = event;
    }
}

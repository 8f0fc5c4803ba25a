/* Stand-in for Flutter's mutator view (outside code): it keeps the event it was asked to pass on unbuffered. */
package io.flutter.embedding.engine.mutatorsstack;

import android.view.MotionEvent;

public class FlutterMutatorView {
    public MotionEvent unbufferedEvent;

    public void requestUnbuffered(MotionEvent event) {
        unbufferedEvent = event;
    }
}

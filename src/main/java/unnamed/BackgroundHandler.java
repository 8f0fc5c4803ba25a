/*
 * Holds the name and priority for a dedicated background thread and, after start, the running
 * HandlerThread, a Handler on its Looper and the callback.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class BackgroundHandler {
    public HandlerThread thread;
    public ThreadErrorListener listener;
    public Handler handler;
    public DispatchRunnable2 callback;
    public final String threadName;

    public final int priority;

    public BackgroundHandler(String threadName, int priority) {
        this.threadName = threadName;
        this.priority = priority;
    }

    /**
     * The thread must be started before getLooper is called. Each call creates a new thread and
     * overwrites all three fields.
     */
    public final synchronized void start(DispatchRunnable2 callback) {
        HandlerThread handlerThread = new HandlerThread(threadName, priority);
        thread = handlerThread;
        handlerThread.start();
        handler = new Handler(thread.getLooper());
        this.callback = callback;
    }
}

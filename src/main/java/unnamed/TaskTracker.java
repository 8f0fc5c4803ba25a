/*
 * Tracks running tasks by key, and how many are active. A tracked task (DispatchRunnable2 19)
 * gives up its slot under lock when it ends, even when it throws.
 */
package unnamed;

import java.util.HashMap;

public final class TaskTracker {
    public static final HashMap tasks = new HashMap();
    public static final Object lock = new Object();
    public static int activeCount;

    /** Called under lock: the handle's entry leaves tasks and the handle is completed. */
    public static void release(TaskHandle handle) {
        tasks.remove(handle.key, handle);
        handle.completed = true;
    }
}

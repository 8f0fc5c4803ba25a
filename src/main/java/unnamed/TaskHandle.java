/*
 * Handle of a tracked task: its key in TaskTracker.tasks, completed once released.
 */
package unnamed;

public final class TaskHandle {
    public final Object key;
    public volatile boolean completed;

    public TaskHandle(Object key) {
        this.key = key;
    }

    public final boolean isCompleted() {
        return completed;
    }
}

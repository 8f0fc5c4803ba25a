/*
 * An item for a WorkerPool: its task, an optional key that keeps one item per key in flight, and a
 * holder for the TaskHandle that tracks it.
 */
package unnamed;

public final class WorkItem {
    public final Runnable task;
    public final Holder handle;
    private final Object key;

    public WorkItem(Object key, Runnable task, Holder handle) {
        this.key = key;
        this.task = task;
        this.handle = handle;
    }

    public final Object key() {
        return key;
    }
}

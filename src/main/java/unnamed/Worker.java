/*
 * A worker of a WorkerPool: the item it is on (kept after the item ends, until the next) and what
 * runs once an item has been assigned and run (DispatchRunnable2 2).
 */
package unnamed;

public final class Worker {
    public WorkItem currentItem;
    public Runnable onAssigned;
}

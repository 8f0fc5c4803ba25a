/*
 * A pool that hands queued items to idle workers. schedule gives an idle worker the next queued
 * item, marks it busy and hands the pair to the launcher (which runs DispatchRunnable2 2 for it);
 * when the item ends, DispatchRunnable2 3 takes the worker back and schedules again.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.function.BiConsumer;

public final class WorkerPool {
    public boolean closed;
    public final HashSet idleWorkers = new HashSet();
    public final HashSet busyWorkers = new HashSet();
    public final HashMap itemsByKey = new HashMap();
    public final ArrayDeque queue = new ArrayDeque();
    public final BiConsumer launcher;

    public WorkerPool(BiConsumer launcher) {
        this.launcher = launcher;
    }

    public final synchronized void schedule(Worker worker) {
        if (closed || queue.isEmpty() || !idleWorkers.remove(worker)) {
            return;
        }
        WorkItem item = (WorkItem) queue.poll();
        busyWorkers.add(worker);
        if (item.key() != null) {
            itemsByKey.put(item.key(), item);
        }
        launcher.accept(worker, item);
    }
}

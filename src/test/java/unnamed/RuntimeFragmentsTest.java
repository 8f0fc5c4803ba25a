/*
 * Checks four runtime pieces on their own: a session callback forwarding events to dispatcher
 * listeners, equality and text of a file selector failure, a worker pool that hands queued items
 * only to idle workers, and a tracker that releases task handles by key.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;
import org.junit.Test;

public class RuntimeFragmentsTest {
    @Test
    public void sessionCallbackDispatchesStartThenEachEvent() {
        SessionManager manager = new SessionManager();
        ArrayList seen = new ArrayList();
        manager.dispatcher.listeners.add((Consumer) seen::add);
        SessionCallback session = new SessionCallback(manager, 0, null);
        // onStart returns true and dispatches SessionEvent.START before any later event.
        assertTrue(session.onStart());
        SessionEvent stop = new SessionEvent("STOP");
        session.onEvent(stop);
        assertEquals(Arrays.asList(SessionEvent.START, stop), seen);
    }

    @Test
    public void fileSelectorFailureEqualityHashAndText() {
        FileSelectorFailure disk = new FileSelectorFailure(FileSelectorExceptionCode.IO_EXCEPTION, "disk");
        FileSelectorFailure same = new FileSelectorFailure(FileSelectorExceptionCode.IO_EXCEPTION, "disk");
        // A null message must still give equal objects with equal hashes.
        FileSelectorFailure noText = new FileSelectorFailure(FileSelectorExceptionCode.IO_EXCEPTION, null);
        assertEquals(disk, same);
        assertEquals(disk.hashCode(), same.hashCode());
        assertEquals(noText, new FileSelectorFailure(FileSelectorExceptionCode.IO_EXCEPTION, null));
        assertEquals(noText.hashCode(), new FileSelectorFailure(FileSelectorExceptionCode.IO_EXCEPTION, null).hashCode());
        assertNotEquals(disk, new FileSelectorFailure(FileSelectorExceptionCode.IO_EXCEPTION, "other"));
        assertNotEquals(disk, new FileSelectorFailure(FileSelectorExceptionCode.SECURITY_EXCEPTION, "disk"));
        assertNotEquals(disk, noText);
        assertNotEquals(disk, "disk");
        assertFalse(disk.equals(null));
        // toString uses the FileSelectorNativeException name, not this class's name.
        assertEquals("FileSelectorNativeException(fileSelectorExceptionCode=IO_EXCEPTION, message=disk)", disk.toString());
    }

    @Test
    public void workerPoolHandsQueuedItemsToIdleWorkersOnly() {
        ArrayList launched = new ArrayList();
        WorkerPool pool = new WorkerPool((worker, item) -> launched.add(Arrays.asList(worker, item)));
        Worker idle = new Worker();
        Worker busy = new Worker();
        pool.idleWorkers.add(idle);
        pool.busyWorkers.add(busy);
        WorkItem keyed = new WorkItem("k", () -> { }, null);
        WorkItem plain = new WorkItem(null, () -> { }, null);
        pool.queue.add(keyed);
        pool.queue.add(plain);
        // A busy worker gets nothing even with items queued.
        pool.schedule(busy);
        assertTrue(launched.isEmpty());
        pool.schedule(idle);
        // The idle worker takes the head item, moves from idle to busy, and the item is indexed by
        // its key.
        assertEquals(Arrays.asList(Arrays.asList(idle, keyed)), launched);
        assertTrue(pool.busyWorkers.contains(idle));
        assertFalse(pool.idleWorkers.contains(idle));
        assertSame(keyed, pool.itemsByKey.get("k"));
        // The worker is now busy, so a second schedule launches nothing.
        pool.schedule(idle);
        pool.closed = true;
        Worker late = new Worker();
        pool.idleWorkers.add(late);
        // A closed pool launches nothing even for an idle worker, and the plain item stays queued.
        pool.schedule(late);
        assertEquals(1, launched.size());
        assertEquals(Arrays.asList(plain), new ArrayList(pool.queue));
    }

    @Test
    public void releaseCompletesHandleAndDropsOnlyItsOwnEntry() {
        TaskHandle stale = new TaskHandle("t");
        TaskHandle current = new TaskHandle("t");
        // tasks is a static map, so this test puts its own entry and its final release removes it.
        TaskTracker.tasks.put("t", current);
        // Releasing a stale handle with the same key completes it but leaves the current entry in
        // place.
        TaskTracker.release(stale);
        assertTrue(stale.isCompleted());
        assertSame(current, TaskTracker.tasks.get("t"));
        TaskTracker.release(current);
        assertTrue(current.isCompleted());
        assertFalse(TaskTracker.tasks.containsKey("t"));
    }
}

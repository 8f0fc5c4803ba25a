/*
 * Exercises a future whose get blocks until some thread calls tryFinish, and an adapter that ties
 * a future to an owner object. The waiter tests check that finishing succeeds only once, that
 * timed-out and interrupted get calls leave no waiter behind, and that listeners run on their own
 * executors in the order they were added. The adapter tests check its toString text and that
 * cancel succeeds once, clears the owner's fields and completes the owner's cancellation future.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.junit.Test;

public class FuturesTest {
    @Test
    public void finishFromAnotherThreadWakesBlockedGet() throws Exception {
        QueueWaiter waiter = new QueueWaiter();
        Thread finisher = new Thread(() -> {
            try {
                // The 100 ms sleep gives the main thread time to block inside get before the
                // result arrives.
                Thread.sleep(100);
            } catch (InterruptedException ignored) {
            }
            waiter.tryFinish(null);
        });
        finisher.start();
        assertNull(waiter.get());
        assertTrue(waiter.isDone());
        // A second tryFinish must return false because the future already holds its result.
        assertFalse(waiter.tryFinish(null));
        assertTrue(waiter.toString().endsWith("[status=SUCCESS, result=[null]]"));
        finisher.join();
    }

    @Test
    public void timedGetTimesOutThenAnswersOnceFinished() throws Exception {
        QueueWaiter waiter = new QueueWaiter();
        try {
            waiter.get(30, TimeUnit.MILLISECONDS);
            fail();
        } catch (TimeoutException expected) {
            assertTrue(expected.getMessage().startsWith("Waited 30 milliseconds for "));
        }
        // A timed-out get must unlink its waiter node; a null head shows nothing was left behind.
        assertNull(waiter.waiters);
        new Thread(() -> waiter.tryFinish("done")).start();
        assertEquals("done", waiter.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void interruptedGetThrowsAndLeavesNoWaiter() throws Exception {
        QueueWaiter waiter = new QueueWaiter();
        // With the interrupt flag already set, get throws before waiting at all.
        Thread.currentThread().interrupt();
        assertThrows(InterruptedException.class, waiter::get);
        Thread main = Thread.currentThread();
        new Thread(() -> {
            // Spinning until waiters is non-null makes the interrupt reach a thread that has
            // already queued itself.
            while (waiter.waiters == null) {
                Thread.yield();
            }
            main.interrupt();
        }).start();
        assertThrows(InterruptedException.class, waiter::get);
        assertNull(waiter.waiters);
        assertFalse(waiter.isDone());
    }

    @Test
    public void listenersRunOnceOnTheirExecutorInOrder() {
        List<String> runs = new ArrayList<>();
        QueueWaiter waiter = new QueueWaiter();
        Executor a = r -> { runs.add("on a"); r.run(); };
        Executor b = r -> { runs.add("on b"); r.run(); };
        waiter.addListener(() -> runs.add("first"), a);
        // A listener whose executor throws sits between the other two to show the failure does not
        // stop later listeners.
        waiter.addListener(() -> { throw new IllegalStateException(); }, r -> { throw new IllegalStateException(); });
        waiter.addListener(() -> runs.add("second"), b);
        assertTrue(runs.isEmpty());
        waiter.tryFinish(null);
        // Added after completion, this listener runs at once on its executor, and the second
        // tryFinish reruns none of them.
        waiter.addListener(() -> runs.add("late"), a);
        waiter.tryFinish(null);
        assertEquals(List.of("on a", "first", "on b", "second", "on a", "late"), runs);
    }

    @Test
    public void adapterToStringShowsTagOrCollectedOwner() {
        FutureOwner owner = new FutureOwner();
        owner.tag = "load";
        ListenableFutureAdapter future = owner.future;
        assertTrue(future.toString().endsWith("[status=PENDING, info=[tag=[load]]]"));
        // With the owner reference cleared, the info text reports the owner as collected instead
        // of showing its tag.
        future.ownerRef.clear();
        assertTrue(future.toString().endsWith("[status=PENDING, info=[Completer object has been garbage collected, future will fail soon]]"));
    }

    @Test
    public void adapterCancelClearsOwnerOnceAndFinishesCancellation() throws Exception {
        FutureOwner owner = new FutureOwner();
        owner.tag = "t";
        ListenableFutureAdapter future = owner.future;
        List<String> runs = new ArrayList<>();
        owner.cancellation.addListener(() -> runs.add("cancelled"), Runnable::run);
        assertTrue(future.cancel(true));
        assertTrue(future.isCancelled());
        assertTrue(future.isDone());
        // Cancelling nulls the owner's tag and future and finishes its cancellation future, whose
        // listener runs exactly once.
        assertNull(owner.tag);
        assertNull(owner.future);
        assertTrue(owner.cancellation.isDone());
        assertEquals(List.of("cancelled"), runs);
        assertThrows(CancellationException.class, future::get);
        assertTrue(future.toString().endsWith("[status=CANCELLED]"));
        owner.tag = "again";
        // A repeat cancel returns false and must leave the newly set tag alone.
        assertFalse(future.cancel(false));
        assertEquals("again", owner.tag);
        assertEquals(1, runs.size());
    }
}

/*
 * Lock-free resolvable future. A result is set once by compare-and-set on value; then every parked
 * waiter is woken and every listener runs once, in the order added, on its own executor.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractWaiterQueue extends FutureState {
    /**
     * Stands for a null result, because a null value field means the future is still pending.
     */
    public static final Object NULL_VALUE = new Object();
    /**
     * Field updaters over Waiter and FutureState; every lock-free step below goes through this
     * helper.
     */
    public static final AbstractHelper atomicHelper = new AtomicHelper(
            AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "thread"),
            AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "next"),
            AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Waiter.class, "waiters"),
            AtomicReferenceFieldUpdater.newUpdater(FutureState.class, ListenerNode.class, "listeners"),
            AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Object.class, "value"));

    /**
     * Runs after value is set: swaps the waiter stack for the sentinel so no new waiter can join,
     * unparks each waiter, then swaps the listener stack for the sentinel and runs each listener.
     */
    public static void complete(AbstractWaiterQueue future) {
        Waiter waiter;
        // Retried until the swap wins, as other threads may push waiters at the same moment.
        do {
            waiter = future.waiters;
        } while (!atomicHelper.casWaiters(future, waiter, Waiter.SENTINEL));
        for (; waiter != null; waiter = waiter.next) {
            Thread thread = waiter.thread;
            if (thread != null) {
                // Clearing thread first marks the waiter as woken before it is unparked.
                atomicHelper.putThread(waiter, null);
                LockSupport.unpark(thread);
            }
        }
        ListenerNode head;
        do {
            head = future.listeners;
        } while (!atomicHelper.casListeners(future, head, ListenerNode.SENTINEL));
        // Listeners sit on a stack, newest first; reversing runs them in the order added. Example:
        // adding A, B, C gives C, B, A on the stack, reversed to A, B, C.
        ListenerNode reversed = null;
        while (head != null) {
            ListenerNode next = head.next;
            head.next = reversed;
            reversed = head;
            head = next;
        }
        for (; reversed != null; reversed = reversed.next) {
            execute(reversed.task, reversed.executor);
        }
    }

    /**
     * An executor that throws a RuntimeException is logged at SEVERE and skipped, so the remaining
     * listeners still run.
     */
    private static void execute(Runnable task, Executor executor) {
        try {
            executor.execute(task);
        } catch (RuntimeException e) {
            Logger.getLogger(AbstractWaiterQueue.class.getName()).log(Level.SEVERE, "RuntimeException while executing runnable " + task + " with executor " + executor, e);
        }
    }

    /**
     * Pushes the listener while the stack is open; once complete has installed the sentinel, the
     * task runs at once on its executor instead.
     */
    public final void addListener(Runnable task, Executor executor) {
        ListenerNode head = this.listeners;
        if (head != ListenerNode.SENTINEL) {
            ListenerNode node = new ListenerNode(task, executor);
            do {
                node.next = head;
                if (atomicHelper.casListeners(this, head, node)) {
                    return;
                }
                // The swap lost to another push or to complete; reread the head and retry.
                head = this.listeners;
            } while (head != ListenerNode.SENTINEL);
        }
        execute(task, executor);
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Only a pending future can be cancelled; the swap from null lets at most one set or
        // cancel win. mayInterruptIfRunning is not read.
        if (this.value != null || !atomicHelper.casValue(this, null, CancelledMarker.INSTANCE)) {
            return false;
        }
        complete(this);
        return true;
    }

    public final Object get() throws InterruptedException {
        return doneValue(await(false, 0L));
    }

    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        // A zero or negative timeout still checks the value before giving up.
        Object value = await(true, unit.toNanos(timeout));
        if (value == null) {
            throw new TimeoutException("Waited " + timeout + " " + unit.toString().toLowerCase(Locale.ROOT) + " for " + this);
        }
        return doneValue(value);
    }

    public final boolean isDone() {
        return this.value != null;
    }

    public String describePending() {
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(super.toString()).append("[status=");
        Object value = this.value;
        if (value instanceof CancelledMarker) {
            sb.append("CANCELLED");
        } else if (value != null) {
            // A future holding itself prints as "this future", so toString does not recurse into
            // itself.
            sb.append("SUCCESS, result=[").append(value == this ? "this future" : doneValue(value)).append(']');
        } else {
            String info = describePending();
            sb.append(info == null || info.isEmpty() ? "PENDING" : "PENDING, info=[" + info + "]");
        }
        return sb.append(']').toString();
    }

    /**
     * Turns a stored value into the caller's answer: the cancel marker becomes
     * CancellationException and NULL_VALUE becomes null.
     */
    private static Object doneValue(Object value) {
        if (value instanceof CancelledMarker) {
            throw new CancellationException("Task was cancelled.");
        }
        return value == NULL_VALUE ? null : value;
    }

    // Parks until a value is set (or, when timed, until nanos pass) and answers it; null on timeout.
    private Object await(boolean timed, long nanos) throws InterruptedException {
        // A pending interrupt fails fast, and Thread.interrupted clears the flag.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        Object value = this.value;
        if (value != null) {
            return value;
        }
        // The deadline lets a spurious wakeup park again only for the time that is left.
        long end = System.nanoTime() + nanos;
        Waiter node = new Waiter();
        Waiter head = this.waiters;
        // The sentinel means complete already ran, so the value is set and is read below instead
        // of parking.
        while (head != Waiter.SENTINEL) {
            atomicHelper.putNext(node, head);
            if (atomicHelper.casWaiters(this, head, node)) {
                while (true) {
                    if (timed) {
                        LockSupport.parkNanos(this, nanos);
                    } else {
                        LockSupport.park(this);
                    }
                    // Parking returns on unpark, interrupt, timeout or spuriously, so each cause
                    // is checked again.
                    if (Thread.interrupted()) {
                        removeWaiter(node);
                        throw new InterruptedException();
                    }
                    if ((value = this.value) != null) {
                        return value;
                    }
                    if (timed && (nanos = end - System.nanoTime()) <= 0L) {
                        removeWaiter(node);
                        // Rereads value because it may have been set just before removal; null
                        // here means the timeout passed.
                        return this.value;
                    }
                }
            }
            head = this.waiters;
        }
        return this.value;
    }

    // Unlinks every waiter whose thread is cleared, starting with node.
    private void removeWaiter(Waiter node) {
        // Clearing the thread marks node dead; the sweep below unlinks every dead node it meets,
        // not only this one.
        atomicHelper.putThread(node, null);
        restart:
        while (true) {
            Waiter pred = null;
            Waiter curr = this.waiters;
            // Once complete has run, the stack no longer matters.
            if (curr == Waiter.SENTINEL) {
                return;
            }
            while (curr != null) {
                Waiter succ = curr.next;
                if (curr.thread != null) {
                    pred = curr;
                } else if (pred != null) {
                    // Splices out the dead node; if pred itself died meanwhile the splice may be
                    // lost, so the walk restarts from the head.
                    pred.next = succ;
                    if (pred.thread == null) {
                        continue restart;
                    }
                } else if (!atomicHelper.casWaiters(this, curr, succ)) {
                    continue restart;
                }
                curr = succ;
            }
            return;
        }
    }
}

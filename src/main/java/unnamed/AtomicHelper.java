/*
 * Atomic field operations for future state and waiter nodes, built on five reflective field
 * updaters supplied by the caller. The compare-and-set methods delegate to AtomicOps.compareAndSet
 * and report whether the swap happened. The put methods use lazySet, an ordered write that other
 * threads are not guaranteed to see at once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicHelper
extends AbstractHelper {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * Argument order matters: thread, next, waiters, listeners, value. Swapping two of them makes
     * the first use of each fail on a type mismatch.
     */
    public AtomicHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void putThread(Waiter waiter, Thread newValue) {
        // lazySet avoids a full fence and only orders this write relative to earlier writes.
        this.threadUpdater.lazySet(waiter, newValue);
    }

    @Override
    public final boolean casListeners(FutureState future, ListenerNode expect, ListenerNode update) {
        // Returns false and leaves the field as it was when the current listeners head is not the
        // same object as expect.
        return AtomicOps.compareAndSet(this.listenersUpdater, future, expect, update);
    }

    @Override
    public final boolean casValue(FutureState future, Object expect, Object update) {
        return AtomicOps.compareAndSet(this.valueUpdater, future, expect, update);
    }

    @Override
    public final boolean casWaiters(FutureState future, Waiter expect, Waiter update) {
        return AtomicOps.compareAndSet(this.waitersUpdater, future, expect, update);
    }

    @Override
    public final void putNext(Waiter waiter, Waiter newValue) {
        this.nextUpdater.lazySet(waiter, newValue);
    }
}

/*
 * Completes the waiter at most once: only the first compare-and-set from null succeeds, storing
 * null as NULL_VALUE.
 */
package unnamed;

public final class QueueWaiter extends AbstractWaiterQueue {
    public final boolean tryFinish(Object value) {
        if (!AbstractWaiterQueue.atomicHelper.casValue(this, null, value == null ? AbstractWaiterQueue.NULL_VALUE : value)) {
            return false;
        }
        AbstractWaiterQueue.complete(this);
        return true;
    }
}

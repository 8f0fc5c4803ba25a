package unnamed;

public final class QueueWaiter extends AbstractWaiterQueue {
    public final boolean tryFinish(Object obj) {
        if (!AbstractWaiterQueue.atomicHelper.casValue(this, null, obj == null ? AbstractWaiterQueue.NULL_VALUE : obj)) {
            return false;
        }
        AbstractWaiterQueue.complete(this);
        return true;
    }
}

package unnamed;

public final class Waiter {
    static final Waiter SENTINEL = new Waiter(0);

    public volatile Thread thread;
    public volatile Waiter next;

    public Waiter() {
        AbstractWaiterQueue.atomicHelper.putThread(this, Thread.currentThread());
    }

    // Creates an instance without recording the current thread.
    public Waiter(int ignored) {
    }
}

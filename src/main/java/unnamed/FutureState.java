/*
 * The three volatile fields of a lock-free future that AtomicHelper swaps: the result (null while
 * pending), the listener stack and the stack of parked waiters.
 */
package unnamed;

public abstract class FutureState {
    public volatile Object value;
    public volatile ListenerNode listeners;
    public volatile Waiter waiters;
}

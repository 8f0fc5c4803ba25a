/*
 * Future facade that forwards listeners, waiting, state queries and toString to an internal
 * CompleterFuture. It also keeps a weak reference to its owner, which does not keep the owner
 * reachable. cancel is the only call that reaches back into the owner.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ListenableFutureAdapter
implements ObservableFuture {
    public final CompleterFuture delegate = new CompleterFuture(this);
    public final WeakReference ownerRef;

    public ListenableFutureAdapter(FutureOwner futureOwner) {
        this.ownerRef = new WeakReference<>(futureOwner);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The owner is read before cancelling; if it has already been collected, cancellation
        // still goes through but there is nothing to clear.
        FutureOwner futureOwner = (FutureOwner)this.ownerRef.get();
        boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
        // Owner fields are cleared only when this call actually cancelled the future; a future
        // that was already done or cancelled leaves them untouched.
        if (cancelled && futureOwner != null) {
            futureOwner.tag = null;
            futureOwner.future = null;
            futureOwner.cancellation.tryFinish(null);
        }
        return cancelled;
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        // Reads the delegate's stored value directly: the future is cancelled exactly when that
        // value is a CancelledMarker.
        return this.delegate.value instanceof CancelledMarker;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.delegate.get(timeout, timeUnit);
    }
}

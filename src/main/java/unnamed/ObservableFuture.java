/*
 * A Future that also runs listeners on their executors once it is done.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ObservableFuture extends Future {
    void addListener(Runnable runnable, Executor executor);
}

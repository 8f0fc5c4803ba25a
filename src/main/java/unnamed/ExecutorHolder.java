/*
 * The executor the transport's scheduler and work initializer hold; ExecutorQueue is it.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ExecutorHolder extends Executor {
}

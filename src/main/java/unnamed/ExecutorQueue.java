/*
 * Executor of the log transport: hands tasks to its delegate and logs, instead of throwing, what
 * a task throws.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorQueue implements ExecutorHolder {
    public final Executor delegate;

    public ExecutorQueue(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable task) {
        this.delegate.execute(() -> {
            try {
                task.run();
            } catch (Exception e) {
                TransportLog.error("Executor", "Background execution failure.", e);
            }
        });
    }
}

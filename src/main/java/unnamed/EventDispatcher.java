/*
 * Work initializer: on its executor, runs its job (the store job that schedules every context
 * with events) under the guard.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class EventDispatcher {
    public final Executor executor;
    public final TaskPolicy guard;
    public final ExecutableAction job;

    public EventDispatcher(Executor executor, TaskPolicy guard, ExecutableAction job) {
        this.executor = executor;
        this.guard = guard;
        this.job = job;
    }
}

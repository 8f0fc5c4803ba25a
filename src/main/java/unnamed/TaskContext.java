/*
 * An immutable holder that keeps an executor, channel, listener, sink and policy together. LOGGER
 * is named after TaskRuntime rather than this class.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TaskContext {
    public static final Logger LOGGER = Logger.getLogger(TaskRuntime.class.getName());
    public final Executor executor;
    public final TaskChannel channel;
    public final TaskListener listener;
    public final TaskSink sink;
    public final TaskPolicy policy;

    public TaskContext(Executor executor, TaskListener listener, TaskChannel channel, TaskSink sink, TaskPolicy policy) {
        this.executor = executor;
        this.listener = listener;
        this.channel = channel;
        this.sink = sink;
        this.policy = policy;
    }
}

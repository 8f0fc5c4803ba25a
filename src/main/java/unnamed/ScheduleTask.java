/*
 * Scheduling step of an event. Selector 0: under the context's guard, the decorated event is
 * persisted in the event store and the upload of its transport context is scheduled.
 */
package unnamed;

public final class ScheduleTask implements Runnable, ExecutableAction {
    public final TaskContext context;
    public final TransportEvent event;
    public final EventData data;
    public final byte kind;

    public ScheduleTask(TaskContext context, TransportEvent event, EventData data, byte kind) {
        this.context = context;
        this.event = event;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.context.policy.runCriticalSection(this);
    }

    @Override
    public final Object execute() {
        this.context.sink.persist(this.event, this.data);
        this.context.channel.upload(this.event, 1, false);
        return null;
    }
}

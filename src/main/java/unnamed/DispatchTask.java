/*
 * Posted step of an EventDispatcher. Selector 22: run the dispatcher's job under its guard.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final Object target;
    public final byte kind;

    public DispatchTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        EventDispatcher dispatcher = (EventDispatcher) this.target;
        dispatcher.guard.runCriticalSection(dispatcher.job);
    }
}

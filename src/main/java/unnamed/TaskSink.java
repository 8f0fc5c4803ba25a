/*
 * Event store: keeps an event under its transport context until it is uploaded.
 */
package unnamed;

public interface TaskSink {
    void persist(TransportEvent context, EventData event);
}

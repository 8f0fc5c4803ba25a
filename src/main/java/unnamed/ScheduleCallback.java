/*
 * Callback handed in with an event to schedule: told null once the event is handed on to the
 * executor, or the exception that stopped it.
 */
package unnamed;

public interface ScheduleCallback {
    void onSchedule(Exception error);
}

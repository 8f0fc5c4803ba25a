/*
 * Callback handed in with an event to schedule.
 */
package unnamed;

public interface ScheduleCallback {
}

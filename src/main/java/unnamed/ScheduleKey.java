/*
 * Key of a SchedulerConfig entry; the transport priority Encoding is one.
 */
package unnamed;

public interface ScheduleKey {
}

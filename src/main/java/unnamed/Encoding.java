/*
 * Priority of a transport context; stored by ordinal and used as the scheduler's key.
 */
package unnamed;

public enum Encoding implements ScheduleKey {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}

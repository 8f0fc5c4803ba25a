/*
 * Why events were dropped; stored by ordinal in log_event_dropped.reason.
 */
package unnamed;

public enum DropReason {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD,
    CACHE_FULL
}

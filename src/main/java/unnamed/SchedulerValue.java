/*
 * Retry delays of one priority: the first delay and the cap.
 */
package unnamed;

public final class SchedulerValue {
    public final long baseDelay;
    public final long maxDelay;

    public SchedulerValue(long baseDelay, long maxDelay) {
        this.baseDelay = baseDelay;
        this.maxDelay = maxDelay;
    }
}

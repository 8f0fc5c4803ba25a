/*
 * Limits of the event store: its size and the age after which events are dropped.
 */
package unnamed;

public final class StoreConfig {
    public final long maxStorageBytes;
    public final long maxEventAgeMs;

    public StoreConfig(long maxStorageBytes, long maxEventAgeMs) {
        this.maxStorageBytes = maxStorageBytes;
        this.maxEventAgeMs = maxEventAgeMs;
    }
}

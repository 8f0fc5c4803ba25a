/*
 * Uploader of the client metrics, over the event store that keeps them.
 */
package unnamed;

public final class MetricsUploader {
    public final EventDatabase store;

    public MetricsUploader(EventDatabase store) {
        this.store = store;
    }
}

/*
 * Client metrics: time window since the last upload, dropped-event counts per log source,
 * storage totals and app namespace.
 */
package unnamed;

public final class MetricsSnapshot {
    public final Object window;
    public final Object items;
    public final Object totals;
    public final Object owner;

    public MetricsSnapshot(Object window, Object items, Object totals, Object owner) {
        this.window = window;
        this.items = items;
        this.totals = totals;
        this.owner = owner;
    }
}

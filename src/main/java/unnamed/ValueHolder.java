/*
 * Four open slots filled by the job that builds it. Kind 1: a client-metrics snapshot in the
 * making (time window, per-source dropped counts, storage totals, app namespace).
 */
package unnamed;

public final class ValueHolder {
    public final byte kind;
    public Object window;
    public Object items;
    public Object totals;
    public Object owner;

    public ValueHolder(byte kind) {
        this.kind = kind;
    }
}

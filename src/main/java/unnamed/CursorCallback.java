/*
 * Reads a cursor for the event store. Kind 3: rows (log_source, reason, events_dropped_count)
 * are grouped per source in map, and the holder is completed into a MetricsSnapshot with the
 * window since the last metrics upload and the storage totals.
 */
package unnamed;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Each call appends to the lists in map and to holder.items, so running it twice on the same
 * holder and map repeats entries.
 */
public final class CursorCallback implements Function1 {
    public final EventDatabase store;
    public final HashMap map;
    public final ValueHolder holder;
    public final byte kind;

    public CursorCallback(EventDatabase store, HashMap map, ValueHolder holder, byte kind) {
        this.store = store;
        this.map = map;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Cursor cursor = (Cursor) arg;
        while (cursor.moveToNext()) {
            // A source's first row creates its list; later rows append, so repeated (source,
            // reason) rows stay as separate entries.
            ArrayList dropped = (ArrayList) this.map.get(cursor.getString(0));
            if (dropped == null) {
                dropped = new ArrayList();
                this.map.put(cursor.getString(0), dropped);
            }
            HashMap count = new HashMap();
            // Column 1 is an ordinal into DropReason; a number outside its values throws
            // ArrayIndexOutOfBoundsException.
            count.put("reason", DropReason.values()[cursor.getInt(1)]);
            count.put("eventsDroppedCount", cursor.getLong(2));
            dropped.add(count);
        }
        ValueHolder holder = this.holder;
        // Example: rows (a, 1, 3), (a, 2, 5), (b, 1, 2) give two items: a with two drop counts, b
        // with one.
        for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
            HashMap source = new HashMap();
            source.put("logSource", entry.getKey());
            source.put("logEventDropped", entry.getValue());
            ((ArrayList) holder.items).add(source);
        }
        HashMap window = new HashMap();
        // The window runs from the last metrics upload in the single-row state table to now by the
        // store's clock; with no row, longForQuery throws.
        window.put("startMs", DatabaseUtils.longForQuery(this.store.getDatabase(),
                "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", null));
        window.put("endMs", this.store.clock.getTime());
        holder.window = window;
        HashMap totals = new HashMap();
        totals.put("currentCacheSizeBytes", this.store.sizeBytes());
        totals.put("maxCacheSizeBytes", this.store.config.maxStorageBytes);
        holder.totals = totals;
        // Built from the holder fields just set, plus its owner.
        return new MetricsSnapshot(holder.window, holder.items, holder.totals, holder.owner);
    }
}

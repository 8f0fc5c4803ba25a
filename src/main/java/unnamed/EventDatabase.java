/*
 * SQLite event store of the log transport (the schema is created below): transport contexts,
 * their events with metadata, dropped-event counts and the last metrics upload time. It is also
 * the guard: a critical section runs inside one transaction.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Base64;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class EventDatabase extends SQLiteOpenHelper implements TaskSink, TaskPolicy {
    /**
     * There are five tables. Rows in events and event_metadata are removed with their parent row
     * by ON DELETE CASCADE. log_event_dropped is keyed on log source plus reason, so each pair has
     * a single counter row.
     */
    public static final String[] SCHEMA = {
        "CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT, next_request_ms INTEGER NOT NULL DEFAULT 0)",
        "CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER, FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)",
        "CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL, FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)",
        "CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))",
        "CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER PRIMARY KEY)"
    };
    public final Clock clock;
    public final StoreConfig config;

    public EventDatabase(Context context, Clock clock, StoreConfig config) {
        // The file is transport_events.db at schema version 1. SQLiteOpenHelper opens it lazily,
        // so onConfigure and onCreate first run on the first getDatabase call.
        super(context, "transport_events.db", null, 1);
        this.clock = clock;
        this.config = config;
    }

    @Override
    public final void onConfigure(SQLiteDatabase db) {
        // Without this, SQLite ignores the FOREIGN KEY clauses, and deleting a context or event
        // would leave its events and metadata behind.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        for (String sql : SCHEMA) {
            db.execSQL(sql);
        }
        // Seeds the single row that holds the last metrics upload time with the creation time from
        // the clock.
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{this.clock.getTime()});
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /**
     * Returns whatever the reader returns, and the finally block closes the cursor even when the
     * reader throws.
     */
    public static Object readCursor(Cursor cursor, Function1 reader) {
        try {
            return reader.invoke(cursor);
        } finally {
            cursor.close();
        }
    }

    @Override
    public final Object runCriticalSection(ExecutableAction action) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = action.execute();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    // A full store drops the event and counts it as CACHE_FULL.
    @Override
    public final void persist(TransportEvent context, EventData event) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            // The size is checked before the insert, so the last event accepted can push the file
            // past maxStorageBytes by its own size.
            if (sizeBytes() >= this.config.maxStorageBytes) {
                // recordDroppedEvents begins its own transaction, which nests inside this one. The
                // drop count is therefore committed together with the outer transaction.
                recordDroppedEvents(1, DropReason.CACHE_FULL, event.transportName);
            } else {
                // Matches on backend name, priority ordinal and Base64 extras. A result of -1
                // means no matching row, and then a new context row is inserted below.
                long contextId = firstLong(findContext(db, "_id", context), -1);
                if (contextId == -1) {
                    ContentValues values = new ContentValues();
                    values.put("backend_name", context.transportName);
                    values.put("priority", context.encoding.ordinal());
                    // Extras use Base64 with NO_WRAP, the same encoding findContext compares
                    // against, so a later lookup finds this row. A null payload is stored as SQL
                    // NULL.
                    values.put("extras", context.payload == null ? null : Base64.encodeToString(context.payload, Base64.NO_WRAP));
                    contextId = db.insert("transport_contexts", null, values);
                }
                ContentValues values = new ContentValues();
                values.put("context_id", contextId);
                values.put("transport_name", event.transportName);
                values.put("timestamp_ms", event.eventMillis);
                values.put("uptime_ms", event.uptimeMillis);
                values.put("payload", event.payload);
                // The code may be null, and the nullable code column then holds SQL NULL.
                values.put("code", event.code);
                long eventId = db.insert("events", null, values);
                // Each metadata entry becomes one row tied to the new event id. Keys and values
                // are cast to String, and empty metadata writes no rows.
                for (Map.Entry entry : (Set<Map.Entry>) event.metadata.entrySet()) {
                    ContentValues metadata = new ContentValues();
                    metadata.put("event_id", eventId);
                    metadata.put("name", (String) entry.getKey());
                    metadata.put("value", (String) entry.getValue());
                    db.insert("event_metadata", null, metadata);
                }
            }
            // Both branches reach this line, so a dropped-event count is committed just as a
            // stored event is.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public final long getNextCallTime(TransportEvent context) {
        // Returns 0 both when no context row matches and when the row still has its default
        // next_request_ms of 0.
        return firstLong(findContext(getDatabase(), "next_request_ms", context), 0);
    }

    /**
     * Adds count to the counter for the (logSource, reason) pair, creating the row if needed. For
     * example, two CACHE_FULL drops for a source followed by three more leave one row holding 5.
     */
    public final void recordDroppedEvents(long count, DropReason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            SQLiteStatement update = db.compileStatement(
                    "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
            update.bindLong(1, count);
            update.bindString(2, logSource);
            update.bindLong(3, reason.ordinal());
            // Zero changed rows means the pair has no row yet, so the insert starts it at count.
            // The primary key keeps at most one row per pair.
            if (update.executeUpdateDelete() == 0) {
                db.execSQL("INSERT INTO log_event_dropped (events_dropped_count, log_source, reason) VALUES (?, ?, ?)",
                        new Object[]{count, logSource, reason.ordinal()});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public final long sizeBytes() {
        SQLiteDatabase db = getDatabase();
        // Page count times page size gives the file size in bytes; for example, 250 pages of 4096
        // bytes give 1,024,000. Free pages are still counted, so deleting rows does not lower this
        // figure.
        return DatabaseUtils.longForQuery(db, "PRAGMA page_count", null) * DatabaseUtils.longForQuery(db, "PRAGMA page_size", null);
    }

    private static Cursor findContext(SQLiteDatabase db, String column, TransportEvent context) {
        String priority = String.valueOf(context.encoding.ordinal());
        // In SQL, extras = ? never matches NULL, so a null payload needs its own IS NULL query.
        if (context.payload == null) {
            return db.query("transport_contexts", new String[]{column}, "backend_name = ? AND priority = ? AND extras IS NULL",
                    new String[]{context.transportName, priority}, null, null, null);
        }
        return db.query("transport_contexts", new String[]{column}, "backend_name = ? AND priority = ? AND extras = ?",
                new String[]{context.transportName, priority, Base64.encodeToString(context.payload, Base64.NO_WRAP)}, null, null, null);
    }

    /**
     * Reads column 0 of the first row, or returns absent when there are no rows. The cursor is
     * closed in both cases.
     */
    private static long firstLong(Cursor cursor, long absent) {
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : absent;
        } finally {
            cursor.close();
        }
    }
}

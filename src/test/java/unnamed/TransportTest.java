/*
 * Robolectric unit tests for the pieces the upload path is built from, each exercised on its own.
 * SchedulerConfig's delay growth is traced with a TestClock, TransportEvent equality is checked by
 * content, and the backend's JSON encoder and UploadResult's parser are run on fixed inputs.
 * EventDatabase's tables are queried and changed with raw SQL to check how drops, contexts and
 * events are laid out. One test runs a ScheduleTask against a store, a fake WIFI connection and
 * Robolectric's JobScheduler to check both the stored rows and the booked job. The last checks
 * that a dispatcher job runs inside a transaction on an executor that outlives a failing task.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class TransportTest {
    static final class TestClock extends Clock {
        long time;

        @Override
        public long getTime() {
            return time;
        }
    }

    final TestClock clock = new TestClock();

    /**
     * Every priority shares SchedulerValue(1000, 5000), the two bounds the delay test below moves
     * between.
     */
    SchedulerConfig config() {
        HashMap values = new HashMap();
        for (Encoding priority : Encoding.values()) {
            values.put(priority, new SchedulerValue(1000, 5000));
        }
        return new SchedulerConfig(clock, values);
    }

    @Test
    public void computeDelayGrowsPerAttemptUpToMaxDelayAndWaitsForNextRequestTime() {
        SchedulerConfig config = config();
        // Attempt 1 with 0 as the second argument gives the base delay, 1000.
        long first = config.computeDelay(Encoding.DEFAULT, 0, 1);
        long second = config.computeDelay(Encoding.DEFAULT, 0, 2);
        assertEquals(1000, first);
        // Attempt 2 lands strictly between the bounds, and attempt 3 is already capped at 5000.
        assertTrue(second > first && second < 5000);
        assertEquals(5000, config.computeDelay(Encoding.DEFAULT, 0, 3));
        // With now at 100 and 2500 as the second argument, attempt 1 waits 2500 - 100 = 2400,
        // which is longer than the 1000 base delay, so the given time wins.
        clock.time = 100;
        assertEquals(2400, config.computeDelay(Encoding.DEFAULT, 2500, 1));
    }

    @Test
    public void transportEventsWithSameContentAreEqual() {
        TransportEvent a = new TransportEvent("cct", new byte[]{1, 2}, Encoding.HIGHEST);
        TransportEvent b = new TransportEvent("cct", new byte[]{1, 2}, Encoding.HIGHEST);
        // The same backend, byte contents and priority give equal events and hash codes even
        // though the arrays are separate objects. A different byte or a different priority breaks
        // equality.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new TransportEvent("cct", new byte[]{1, 3}, Encoding.HIGHEST));
        assertNotEquals(a, new TransportEvent("cct", new byte[]{1, 2}, Encoding.DEFAULT));
    }

    @Test
    public void backendEncodesLogRequestAndNetworkInfoUnderFieldNamesLeavingNullsOut() throws IOException {
        // Takes the encoder settings the backend holds, so the JSON checked here is the same form
        // the upload test sees on the wire.
        JsonEncoderSettings settings = (JsonEncoderSettings) new BackendAdapter(RuntimeEnvironment.getApplication()).encoderRef.delegate;
        ArrayList events = new ArrayList();
        events.add(new ConnectionInfoData(NetworkTypeValue.WIFI, MobileSubtypeValue.LTE));
        events.add(new ConnectionInfoData(NetworkTypeValue.NONE, null));
        StringWriter out = new StringWriter();
        JsonEncodingContext context = new JsonEncodingContext(out, settings.objectEncoders, settings.valueEncoders,
                settings.fallbackEncoder, settings.ignoreNullValues);
        context.encode(new LogRequestMessage(events));
        context.finish();
        // networkType comes before mobileSubtype, and the second event's null subtype is dropped
        // entirely.
        assertEquals("{\"logRequest\":[{\"networkType\":\"WIFI\",\"mobileSubtype\":\"LTE\"},{\"networkType\":\"NONE\"}]}", out.toString());
        try {
            // A type with no registered encoder must raise EncodeFailure, and its message names
            // the class.
            new JsonEncodingContext(out, settings.objectEncoders, settings.valueEncoders, settings.fallbackEncoder, true).encode(new Object());
            fail();
        } catch (EncodeFailure expected) {
            assertTrue(expected.getMessage().contains("java.lang.Object"));
        }
    }

    @Test
    public void uploadResultReadsNextRequestWaitAsNumberOrString() throws IOException {
        // An unrelated field holding an array is skipped, and the wait may be a JSON number or a
        // numeric string.
        assertEquals(42, UploadResult.parse(new StringReader("{\"x\":[1],\"nextRequestWaitMillis\":42}")).nextRequestMillis);
        assertEquals(7, UploadResult.parse(new StringReader("{\"nextRequestWaitMillis\":\"7\"}")).nextRequestMillis);
        try {
            // A body without nextRequestWaitMillis must fail with IOException rather than fall
            // back to 0.
            UploadResult.parse(new StringReader("{}"));
            fail();
        } catch (IOException expected) {
        }
    }

    @Test
    public void scheduledEventIsStoredDecoratedAndItsUploadBookedUnlessALaterAttemptIsPending() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric reports an active, connected WIFI network, which decorate records as the
        // net-type metadata value "WIFI".
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        clock.time = 10_000;
        EventDatabase store = new EventDatabase(app, clock, new StoreConfig(10_000_000, 3000));
        BackendAdapter backend = new BackendAdapter(app);
        HashMap backends = new HashMap();
        backends.put("cct", backend);
        TaskContext context = new TaskContext(new ExecutorQueue(Runnable::run), new TaskListener(backends),
                new UploadRequest(app, store, config()), store, store);
        TransportEvent event = new TransportEvent("cct", null, Encoding.DEFAULT);
        // The stored data is decorate's result, not the plain input, which is why the net-type row
        // appears.
        EventData data = backend.decorate(new EventData("source", new byte[]{9}, 9000, 5, null, new HashMap()));
        new ScheduleTask(context, event, data, (byte) 0).run();
        // Books attempt 3 directly, so a job for a later attempt is already pending before the
        // second event arrives.
        context.channel.upload(event, 3, false);
        // A pending job for a later attempt is kept when the next event asks for attempt 1.
        new ScheduleTask(context, event, data, (byte) 0).run();

        SQLiteDatabase db = store.getDatabase();
        // Both events share one context row and both are stored. Only the attempt-3 job remains,
        // and its 5000 ms latency matches the capped value computeDelay gives attempt 3.
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM transport_contexts", null));
        assertEquals(2, DatabaseUtils.longForQuery(db,
                "SELECT COUNT(*) FROM events WHERE transport_name = 'source' AND timestamp_ms = 9000", null));
        assertEquals("WIFI", DatabaseUtils.stringForQuery(db, "SELECT value FROM event_metadata WHERE name = 'net-type' LIMIT 1", null));
        List<JobInfo> jobs = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(3, jobs.get(0).getExtras().getInt("attemptNumber"));
        assertEquals(5000, jobs.get(0).getMinLatencyMillis());
    }

    @Test
    public void storeSchemaServesTheJobsSqlAndCountsDrops() {
        Application app = RuntimeEnvironment.getApplication();
        EventDatabase store = new EventDatabase(app, clock, new StoreConfig(10_000_000, 3000));
        // VERY_LOW priority and non-null extras, so readCursor below must rebuild every context
        // field to get an equal event.
        TransportEvent context = new TransportEvent("cct", new byte[]{1}, Encoding.VERY_LOW);
        store.persist(context, new EventData("a", new byte[]{1}, 1, 1, 3, new HashMap()));
        // A full store (limit 0) drops the event as CACHE_FULL instead of storing it.
        new EventDatabase(app, clock, new StoreConfig(0, 3000)).persist(context, new EventData("a", new byte[]{2}, 2, 2, null, new HashMap()));
        // Two reports for the same source and reason add up in one row, 2 + 3 = 5, instead of
        // making two rows.
        store.recordDroppedEvents(2, DropReason.MESSAGE_TOO_OLD, "a");
        store.recordDroppedEvents(3, DropReason.MESSAGE_TOO_OLD, "a");
        SQLiteDatabase db = store.getDatabase();
        // The reason is stored as the enum's ordinal and read back through DropReason.values().
        // The CACHE_FULL row written through the second EventDatabase shows up here, so both
        // instances share the same tables.
        Cursor rows = db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped ORDER BY reason", new String[0]);
        List<String> dropped = new ArrayList<>();
        while (rows.moveToNext()) {
            dropped.add(rows.getString(0) + "/" + DropReason.values()[rows.getInt(1)] + "/" + rows.getLong(2));
        }
        rows.close();
        assertEquals(Arrays.asList("a/MESSAGE_TOO_OLD/5", "a/CACHE_FULL/1"), dropped);
        // The mapper built with 28 turns each context row back into a TransportEvent equal to the
        // one persisted.
        assertEquals(Arrays.asList(context), EventDatabase.readCursor(db.rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                new String[0]), new RowMapper((byte) 28)));
        // Only the event at time 1 is older than 7000. The count of 1 shows that the CACHE_FULL
        // event was never written.
        Cursor old = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", new String[]{"7000"});
        assertTrue(old.moveToFirst());
        assertEquals("1/a", old.getInt(0) + "/" + old.getString(1));
        old.close();
        assertEquals(1, db.delete("events", "timestamp_ms < ?", new String[]{"7000"}));
        // No metadata rows remain once the event is deleted.
        assertEquals(0, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM event_metadata", null));
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        // Overwrites the stored last upload time in place; reading it back must give the new
        // value.
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + 77).execute();
        assertEquals(77, DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null));
    }

    @Test
    public void dispatcherRunsItsJobInOneTransactionAndTheExecutorSurvivesAFailingTask() {
        EventDatabase store = new EventDatabase(RuntimeEnvironment.getApplication(), clock, new StoreConfig(10_000_000, 3000));
        boolean[] inTransaction = new boolean[1];
        ExecutorQueue executor = new ExecutorQueue(Runnable::run);
        // The test goes on past this task only because execute does not let the
        // IllegalStateException escape.
        executor.execute(() -> {
            throw new IllegalStateException("boom");
        });
        // The lambda records inTransaction while the job runs. A one-element array is used because
        // a lambda can capture only effectively final locals.
        executor.execute(new DispatchTask(new EventDispatcher(executor, store, () -> {
            inTransaction[0] = store.getDatabase().inTransaction();
            return null;
        }), (byte) 22));
        assertTrue(inTransaction[0]);
    }
}

/*
 * Robolectric tests that drive the transport upload path end to end against real SQLite and a
 * local HTTP server. sendRequest is checked by posting a gzipped JSON log request to a loopback
 * server built by serve, which records the API key header and the unzipped body, then answers with
 * a body, a redirect, an error, or no listener at all. The store tests share one EventDatabase and
 * a hand-set TestClock. Events are persisted at chosen times, the clock is moved forward, and
 * dispatcher jobs are run one after another, each later step reading the state the earlier one
 * left. The last two tests check that storing an event needs a registered backend and that a
 * finished job is reported to the scheduler.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransportDispatcherTest {
    /**
     * Time comes only from the field, which starts at 0, so tests set "now" for the store and the
     * scheduler by assigning time.
     */
    static final class TestClock extends Clock {
        long time;

        @Override
        public long getTime() {
            return time;
        }
    }

    /**
     * onStartJob returning true tells the scheduler the work goes on until jobFinished is called.
     * onStopJob returning false asks for no reschedule. The last test checks that jobFinished is
     * reached.
     */
    public static class TestJobService extends JobInfoSchedulerService {
        @Override
        public boolean onStartJob(JobParameters params) {
            return true;
        }

        @Override
        public boolean onStopJob(JobParameters params) {
            return false;
        }
    }

    /**
     * store() and config() share this one clock, so a single assignment to clock.time moves both
     * the database's and the scheduler's view of now.
     */
    final TestClock clock = new TestClock();
    final Application app = RuntimeEnvironment.getApplication();

    // Starts a loopback server answering POST / with the given status, headers and body; the
    // request's headers and gunzipped body are kept in seen.
    HttpServer serve(int status, String location, String body, List<String> seen) throws IOException {
        // Port 0 lets the system pick a free loopback port, which send reads back through
        // getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The request body is always read as gzip, so an upload sent uncompressed would fail
            // inside the handler instead of being recorded.
            try (InputStream in = new GZIPInputStream(exchange.getRequestBody())) {
                seen.add(exchange.getRequestHeaders().getFirst("X-Goog-Api-Key"));
                seen.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            byte[] bytes = new byte[0];
            if (body != null) {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                    gzip.write(body.getBytes(StandardCharsets.UTF_8));
                }
                bytes = zipped.toByteArray();
                // Only a non-empty answer is gzipped and labelled, so the client must unzip it to
                // parse the JSON.
                exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            }
            if (location != null) {
                exchange.getResponseHeaders().add("Location", location);
            }
            // A length of -1 tells HttpServer there is no response body, as for the 302 and 500
            // answers; otherwise the exact gzipped byte count is sent.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    TransportResponse send(HttpServer server) throws IOException {
        return send(server.getAddress().getPort());
    }

    /**
     * Posts one WIFI event with no mobile subtype and the API key "key" through a fresh
     * TaskDispatcher; the null subtype must be left out of the JSON the server sees.
     */
    TransportResponse send(int port) throws IOException {
        ArrayList events = new ArrayList();
        events.add(new ConnectionInfoData(NetworkTypeValue.WIFI, null));
        URL url = new URL("http://127.0.0.1:" + port + "/");
        return new TaskDispatcher(new BackendAdapter(app), (byte) 0)
                .sendRequest(new UploadRequest(url, "key", new LogRequestMessage(events)));
    }

    @Test
    public void sendRequestPostsGzipJsonAndReadsEachKindOfAnswer() throws IOException {
        List<String> seen = new ArrayList<>();
        // nextRequestWaitMillis is sent as the string "300", yet the response must carry the
        // number 300.
        HttpServer ok = serve(200, null, "{\"nextRequestWaitMillis\":\"300\"}", seen);
        TransportResponse response = send(ok);
        ok.stop(0);
        assertEquals(200, response.code);
        assertEquals(300, response.nextRequestMillis);
        // At this point seen holds only the first exchange: the API key header, then the unzipped
        // JSON body.
        assertEquals(Arrays.asList("key", "{\"logRequest\":[{\"networkType\":\"WIFI\"}]}"), seen);

        // A 302 without a body: its Location header must come back as the redirect URL.
        HttpServer moved = serve(302, "http://example.test/next", null, seen);
        response = send(moved);
        moved.stop(0);
        assertEquals(302, response.code);
        assertEquals(new URL("http://example.test/next"), response.redirect);

        // An error answer without a body leaves redirect null and nextRequestMillis at 0.
        HttpServer failing = serve(500, null, null, seen);
        response = send(failing);
        failing.stop(0);
        assertEquals(500, response.code);
        assertNull(response.redirect);
        assertEquals(0, response.nextRequestMillis);

        // A port nobody listens on (not one the JDK keeps a pooled connection to): refused, so 500.
        int closed;
        // The try block closes the socket before send runs, so the port is free again and the
        // connection gets refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        assertEquals(500, send(closed).code);
    }

    EventDatabase store() {
        return new EventDatabase(app, clock, new StoreConfig(10_000_000, 3000));
    }

    SchedulerConfig config() {
        // Every priority gets SchedulerValue(1000, 5000). TransportTest shows this gives a 1000 ms
        // first delay, capped at 5000 ms.
        HashMap values = new HashMap();
        for (Encoding priority : Encoding.values()) {
            values.put(priority, new SchedulerValue(1000, 5000));
        }
        return new SchedulerConfig(clock, values);
    }

    void persist(EventDatabase store, String backend, String source, long time) {
        // One-byte payload, DEFAULT priority and null extras; only the backend, the source and the
        // event time vary between calls.
        store.persist(new TransportEvent(backend, null, Encoding.DEFAULT), new EventData(source, new byte[]{1}, time, 0, null, new HashMap()));
    }

    @Test
    public void storeJobsDropOldEventsReportAndResetMetricsAndScheduleContextsWithEvents() {
        // The store is opened at time 1000, the value the metrics window later reports as its
        // start.
        clock.time = 1000;
        EventDatabase store = store();
        persist(store, "cct", "a", 5000);
        persist(store, "cct", "a", 6000);
        persist(store, "other", "b", 8000);
        clock.time = 10_000;

        // Expected to return 2 and leave one of the three rows. The metrics below confirm that the
        // two "a" events, at 5000 and 6000, are the ones that went.
        assertEquals(2, new TaskDispatcher(store, (byte) 18).execute());
        SQLiteDatabase db = store.getDatabase();
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM events", null));

        // Reads back the drops recorded by the previous step over a window from 1000 to the
        // current 10 000.
        MetricsSnapshot metrics = (MetricsSnapshot) new TaskDispatcher(store, (byte) 17).execute();
        HashMap dropped = new HashMap();
        dropped.put("reason", DropReason.MESSAGE_TOO_OLD);
        dropped.put("eventsDroppedCount", 2L);
        HashMap source = new HashMap();
        source.put("logSource", "a");
        source.put("logEventDropped", Arrays.asList(dropped));
        assertEquals(Arrays.asList(source), metrics.items);
        assertEquals(1000L, ((HashMap) metrics.window).get("startMs"));
        assertEquals(10_000L, ((HashMap) metrics.window).get("endMs"));

        // Uploading the metrics returns null, clears log_event_dropped and stores the current
        // clock time, 10 000, as the last upload time.
        assertNull(new TaskDispatcher(new MetricsUploader(store), (byte) 19).execute());
        assertEquals(0, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM log_event_dropped", null));
        assertEquals(10_000, DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null));

        // Only "other" still has an event, so only its context gets an upload job.
        ValueHolder initializer = new ValueHolder((byte) 2);
        initializer.owner = store;
        initializer.items = new UploadRequest(app, store, config());
        // Runnable::run runs the work inline, so the job is already booked when Robolectric's
        // JobScheduler is read below.
        new CallbackTask(new EventDispatcher(new ExecutorQueue(Runnable::run), store,
                new TaskDispatcher(initializer, (byte) 0)), (byte) 26).run();
        List<JobInfo> jobs = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals("other", jobs.get(0).getExtras().getString("backendName"));
    }

    @Test
    public void eventIsStoredOnlyThroughARegisteredBackendAndTheCallbackIsTold() {
        EventDatabase store = store();
        HashMap backends = new HashMap();
        backends.put("cct", new BackendAdapter(app));
        // Only "cct" is registered with the listener, and the inline executor makes each EventTask
        // finish inside run.
        TaskContext context = new TaskContext(new ExecutorQueue(Runnable::run), new TaskListener(backends),
                new UploadRequest(app, store, config()), store, store);
        EventData data = new EventData("a", new byte[]{1}, 1, 1, null, new HashMap());
        List<Exception> outcomes = new ArrayList<>();
        // Each task reports to outcomes: null on success, the exception on failure.
        new EventTask(context, new TransportEvent("cct", null, Encoding.DEFAULT), outcomes::add, data).run();
        new EventTask(context, new TransportEvent("unknown", null, Encoding.DEFAULT), outcomes::add, data).run();
        assertNull(outcomes.get(0));
        // An unregistered backend must fail with IllegalArgumentException and store nothing, so
        // the event count stays at 1.
        assertTrue(outcomes.get(1) instanceof IllegalArgumentException);
        SQLiteDatabase db = store.getDatabase();
        assertEquals("cct", DatabaseUtils.stringForQuery(db,
                "SELECT backend_name FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", null));
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM events", null));
        // The data had no metadata, yet the stored event carries one sdk-version entry, which is
        // added on the way to the store.
        assertTrue(DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM event_metadata WHERE name = 'sdk-version'", null) == 1);
    }

    @Test
    public void finishedUploadJobIsReportedToTheScheduler() {
        TestJobService service = org.robolectric.Robolectric.buildService(TestJobService.class).get();
        // The job parameters are null; the test checks only that the runnable ends by reporting
        // the job finished on the service.
        new DispatchRunnable2(service, null, (byte) 15).run();
        assertTrue(shadowOf(service).getIsJobFinished());
    }
}

/*
 * An upload, under one name for two things: the HTTP request a backend sends (url, apiKey, body),
 * and, made on a context, store and scheduler config, the work scheduler that books a transport
 * context's upload as a JobScheduler job after the retry delay.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.util.Base64;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.Adler32;

public final class UploadRequest implements TaskChannel {
    public final URL url;
    public final String apiKey;
    public final LogBatch body;
    public final Context context;
    public final EventDatabase store;
    public final SchedulerConfig config;

    public UploadRequest(URL url, String apiKey, LogBatch body) {
        this.url = url;
        this.apiKey = apiKey;
        this.body = body;
        this.context = null;
        this.store = null;
        this.config = null;
    }

    public UploadRequest(Context context, EventDatabase store, SchedulerConfig config) {
        this.url = null;
        this.apiKey = null;
        this.body = null;
        this.context = context;
        this.store = store;
        this.config = config;
    }

    // Unless forced, a context whose job is already pending for this attempt or a later one is
    // left alone.
    @Override
    public final void upload(UploadContext uploadContext, int attempt, boolean force) {
        TransportEvent event = (TransportEvent) uploadContext;
        JobScheduler scheduler = (JobScheduler) this.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        Adler32 checksum = new Adler32();
        checksum.update(this.context.getPackageName().getBytes(StandardCharsets.UTF_8));
        checksum.update(event.transportName.getBytes(StandardCharsets.UTF_8));
        checksum.update(event.encoding.ordinal());
        if (event.payload != null) {
            checksum.update(event.payload);
        }
        int jobId = (int) checksum.getValue();
        if (!force) {
            for (JobInfo job : scheduler.getAllPendingJobs()) {
                if (job.getId() == jobId && job.getExtras().getInt("attemptNumber") >= attempt) {
                    TransportLog.debug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", event.transportName);
                    return;
                }
            }
        }
        long delay = this.config.computeDelay(event.encoding, this.store.getNextCallTime(event), attempt);
        PersistableBundle extras = new PersistableBundle();
        extras.putInt("attemptNumber", attempt);
        extras.putString("backendName", event.transportName);
        extras.putInt("priority", event.encoding.ordinal());
        if (event.payload != null) {
            extras.putString("extras", Base64.encodeToString(event.payload, Base64.NO_WRAP));
        }
        scheduler.schedule(new JobInfo.Builder(jobId, new ComponentName(this.context, JobInfoSchedulerService.class))
                .setMinimumLatency(delay).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setExtras(extras).build());
    }
}

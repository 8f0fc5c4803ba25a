/* Stand-in for outside code: datatransport JobInfoSchedulerService. */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
    public static int a;
}

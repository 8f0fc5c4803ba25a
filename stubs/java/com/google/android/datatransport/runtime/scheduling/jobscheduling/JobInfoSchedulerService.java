/*
 * Stand-in for outside code: the job service that runs the log transport's scheduled uploads.
 * Only what this project names: the class and JobService's jobFinished.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
}

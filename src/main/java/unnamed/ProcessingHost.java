/*
 * Follows the reward channel's activity: when it resumes, units whose showing lock is still the one
 * seen now are checked again after a delay (EventTask 2), and the surface is refreshed (CallbackTask 19).
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;

/**
 * Only onActivityResumed does anything; the other callbacks are empty. It snapshots the show start
 * times, posts one delayed EventTask with that snapshot while cancelling any earlier pending one,
 * then posts a CallbackTask at once.
 */
public final class ProcessingHost implements Application.ActivityLifecycleCallbacks {
    public static final long STALE_LOCK_DELAY_MS = 1500L;
    public final PlatformState state;

    public ProcessingHost(PlatformState state) {
        this.state = state;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Callbacks arrive for every activity of the app; only the one PlatformState holds counts.
        if (activity != state.activity) {
            return;
        }
        // A copy, so the later check compares against the lock values seen at this resume.
        HashMap locks = new HashMap(state.showStartTimes);
        if (!locks.isEmpty()) {
            ValueRef taskRef = new ValueRef();
            EventTask task = new EventTask(state, taskRef, locks, (byte) 2);
            // The task can reach itself through taskRef, which is set only after construction.
            taskRef.value = task;
            // Swapping in the new task and cancelling the previous one keeps at most one recheck
            // pending across quick resumes.
            Runnable previous = (Runnable) state.pendingTask.getAndSet(task);
            if (previous != null) {
                state.handler.removeCallbacks(previous);
            }
            state.handler.postDelayed(task, STALE_LOCK_DELAY_MS);
        }
        state.handler.post(new CallbackTask(this, state));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}

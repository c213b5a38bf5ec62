/*
 * Hourly periodic job that reruns the ongoing notification refresh through
 * NotificationHelper.startOngoingNotificationService. That call also cancels and reschedules this
 * job's own tag.
 */
package com.valdebex.weatheraccurate.forecast.notification.helper;

import android.support.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

public class NotificationOnGoingJob extends Job {

    public static final String TAG_ONGOING_JOB = "ongoing_notification";

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        NotificationHelper.startOngoingNotificationService(getContext());
        return Result.SUCCESS;
    }

    public static void scheduleRefreshOngoingNotification() {
        int periodicTime = 1  ;
        // intervalMinutes holds milliseconds: 1 h is 3,600,000 ms, with a 5 min (300,000 ms) flex
        // window at the end of each period in which the library may run the job.
        // setUpdateCurrent(true) replaces an existing request with the same tag.
        final long intervalMinutes = TimeUnit.HOURS.toMillis(periodicTime);
        long flexMillis = TimeUnit.MINUTES.toMillis(5);
        JobRequest request = new JobRequest.Builder(TAG_ONGOING_JOB).setPeriodic(intervalMinutes, flexMillis).setUpdateCurrent(true).build();
        request.schedule();
    }

    public static void cancelJob() {
        JobManager.instance().cancelAllForTag(TAG_ONGOING_JOB);
    }
}

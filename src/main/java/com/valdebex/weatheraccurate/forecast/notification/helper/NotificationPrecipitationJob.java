/*
 * Hourly periodic job that starts the precipitation notification service on each run.
 * schedulePrecipitationNotification arms it, and cancelJob removes every request under its tag.
 */
package com.valdebex.weatheraccurate.forecast.notification.helper;

import android.support.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

public class NotificationPrecipitationJob extends Job {

    public static final String TAG_PRECIPITATION_NOTIFICATION_JOB = "precipitation_notification";

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        NotificationHelper.startPrecipitationNotificationService(getContext());
        return Result.SUCCESS;
    }

    public static void schedulePrecipitationNotification() {
        int periodicTime = 1  ;
        // intervalMinutes holds 3,600,000 ms (1 h), and the flex is 300,000 ms at the end of each
        // period. setUpdateCurrent(true) replaces any earlier request, so repeated calls keep a
        // single schedule.
        final long intervalMinutes = TimeUnit.HOURS.toMillis(periodicTime);
        long flexMillis = TimeUnit.MINUTES.toMillis(5);
        JobRequest request = new JobRequest.Builder(TAG_PRECIPITATION_NOTIFICATION_JOB).setPeriodic(intervalMinutes, flexMillis).setUpdateCurrent(true).build();
        request.schedule();
    }

    public static void cancelJob() {
        JobManager.instance().cancelAllForTag(TAG_PRECIPITATION_NOTIFICATION_JOB);
    }
}

/*
 * Schedules a once-a-day background job that starts the temperature notification service, and
 * cancels it again; both calls find the job by the same fixed tag.
 */
package com.valdebex.weatheraccurate.forecast.notification.helper;

import android.support.annotation.NonNull;

import com.evernote.android.job.DailyJob;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

public class NotificationTemperatureJob extends DailyJob {
    public static final String TEMPERATURE_JOB = "Temperature_Notification_Job";

    @NonNull
    @Override
    protected DailyJobResult onRunDailyJob(@NonNull Params params) {
        NotificationHelper.startTemperatureNotificationService(getContext());
        // SUCCESS lets the job library schedule this job again for the next day.
        return DailyJobResult.SUCCESS;
    }

    //time start and end
    public static void scheduleTemperatureNotification() {
        // Both times are offsets from midnight in ms: 20 h is 72,000,000 ms, so the job may run
        // any time from 20:00 to 20:05 each day.
        Long startTime = TimeUnit.HOURS.toMillis(20);
        Long endTime = TimeUnit.HOURS.toMillis(20) + TimeUnit.MINUTES.toMillis(5);
        // setUpdateCurrent(true) replaces an already scheduled request with this tag instead of
        // adding a second one.
        DailyJob.schedule(new JobRequest.Builder(TEMPERATURE_JOB)
                .setUpdateCurrent(true), startTime, endTime);
    }

    public static void cancelTemperatureJob() {
        JobManager.instance().cancelAllForTag(TEMPERATURE_JOB);
    }

}

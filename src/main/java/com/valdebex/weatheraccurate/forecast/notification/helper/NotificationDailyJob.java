/*
 * Schedules and runs the daily weather notification at a user-chosen time, under a morning tag and
 * an afternoon tag. Each run hands off to NotificationHelper.startDailyNotificationService, which
 * itself returns early when the daily notification setting is off. Scheduling and cancelling go
 * through static methods, and cancelJob removes both tags at once.
 */
package com.valdebex.weatheraccurate.forecast.notification.helper;

import android.support.annotation.NonNull;

import com.evernote.android.job.DailyJob;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

public class NotificationDailyJob extends DailyJob {
    public static final String TAG_DAILY_MORNING_NOTIFICATION = "TAG_DAILY_MORNING_NOTIFICATION";
    public static final String TAG_DAILY_AFTERNOON_NOTIFICATION = "TAG_DAILY_AFTERNOON_NOTIFICATION";

    @NonNull
    @Override
    protected DailyJobResult onRunDailyJob(@NonNull Params params) {
        NotificationHelper.startDailyNotificationService(getContext());
        return DailyJobResult.SUCCESS;
    }

    public static void scheduleDailyNotificationMorning(int hour, int minute) {
        notification(hour, minute, TAG_DAILY_MORNING_NOTIFICATION);
    }

    public static void scheduleDailyNotificationAfterNoon(int hour, int minute) {
        notification(hour, minute, TAG_DAILY_AFTERNOON_NOTIFICATION);
    }

    /**
     * Builds a five-minute daily window starting at hour:minute, and only the end is wrapped
     * modulo one day. For 23:58 the start is 86,280,000 ms and the end is (23 h + 63 min) % 24 h =
     * 180,000 ms, which is 00:03.
     */
    public static void notification(int hour, int minute, String tag_daily_afternoon_notification) {
        Long startTime = TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(minute);
        Long endTime = (TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(minute + 5))
                % TimeUnit.DAYS.toMillis(1);
        // setUpdateCurrent(true) replaces the earlier request for the same tag, so calling again
        // moves the time instead of adding a second schedule.
        DailyJob.schedule(new JobRequest.Builder(tag_daily_afternoon_notification)
                .setUpdateCurrent(true), startTime, endTime);
    }

    public static void cancelJob() {
        JobManager.instance().cancelAllForTag(TAG_DAILY_MORNING_NOTIFICATION);
        JobManager.instance().cancelAllForTag(TAG_DAILY_AFTERNOON_NOTIFICATION);
    }
}

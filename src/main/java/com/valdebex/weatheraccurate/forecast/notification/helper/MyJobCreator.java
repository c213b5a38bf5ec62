/*
 * Maps each job tag that the job library hands back to a fresh Job instance, so scheduled requests
 * can be rebuilt and run. The tags here must equal the ones the job classes schedule with.
 */
package com.valdebex.weatheraccurate.forecast.notification.helper;

import android.support.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.valdebex.weatheraccurate.forecast.news.data.NewsJob;

public class MyJobCreator implements JobCreator {

    @Override
    public Job create(@NonNull String tag) {
        switch (tag) {
            case NotificationDailyJob.TAG_DAILY_MORNING_NOTIFICATION:
            // The morning and afternoon tags share one class, and that job does not read the tag.
            case NotificationDailyJob.TAG_DAILY_AFTERNOON_NOTIFICATION:
                return new NotificationDailyJob();
            case NotificationOnGoingJob.TAG_ONGOING_JOB:
                return new NotificationOnGoingJob();
            case "Temperature_Notification_Job":
                return new NotificationTemperatureJob();
            case NotificationPrecipitationJob.TAG_PRECIPITATION_NOTIFICATION_JOB:
                return new NotificationPrecipitationJob();
            case "News_Job":
                return new NewsJob();
            // Returning null tells the job library this creator does not handle the tag.
            default:
                return null;
        }
    }

}

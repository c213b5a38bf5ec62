/*
 * Registers a daily job under TAG_DAILY_ADS whose run window is fixed each day, counted in
 * milliseconds after midnight.
 */
package com.valdebex.weatheraccurate.forecast.notification.helper;

import android.support.annotation.NonNull;

import com.evernote.android.job.DailyJob;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

public class DailyAdsJob extends Job {

    public static final String TAG_DAILY_ADS = "TAG_DAILY_ADS";

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        return null;
    }

    public static void scheduleShowDailyAds() {
        // The window runs from 28,800,000 ms (8:00) to 29,100,000 ms (8:05).
        // setUpdateCurrent(true) replaces any earlier request with the same tag.
        Long startTime = TimeUnit.HOURS.toMillis(8);
        Long endTime = TimeUnit.HOURS.toMillis(8) + TimeUnit.MINUTES.toMillis(5);

        DailyJob.schedule(new JobRequest.Builder(TAG_DAILY_ADS)
                .setUpdateCurrent(true), startTime, endTime);
    }

}

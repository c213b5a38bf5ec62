/*
 * Daily job, built on android-job's DailyJob, that starts GetNewsDataService whenever
 * WeatherNewsHelper allows news to be shown. Two requests exist under different tags, a morning
 * window and an afternoon window. Each is rerun every day because onRunDailyJob always returns
 * SUCCESS.
 */
package com.valdebex.weatheraccurate.forecast.news.data;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;

import com.evernote.android.job.DailyJob;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.valdebex.weatheraccurate.forecast.news.WeatherNewsHelper;

import java.util.concurrent.TimeUnit;

public class NewsJob extends DailyJob {
    public static final String NEWS_JOB = "News_Job";
    public static final String NEWS_JOB_AFTERNOON = "NEWS_JOB_AFTERNOON";

    @NonNull
    @Override
    protected DailyJobResult onRunDailyJob(@NonNull Params params) {
        checkAndShowWeatherNews(getContext());

        return DailyJobResult.SUCCESS;
    }

    public void checkAndShowWeatherNews(Context context) {
        if (WeatherNewsHelper.canShowWeatherNews(context)) {
            try {
                Intent newsService = new Intent(context, GetNewsDataService.class);
                // From Android O a background start has to go through startForegroundService;
                // earlier versions use plain startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(newsService);
                } else {
                    context.startService(newsService);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void scheduleNewsMorning() {
        // Window bounds are milliseconds after midnight, here 5 h = 18,000,000 ms to 5 h 15 min =
        // 18,900,000 ms. setUpdateCurrent replaces any pending request with the same tag instead
        // of adding a second one.
        Long startNewsJobMorning = TimeUnit.HOURS.toMillis(5) + TimeUnit.MINUTES.toMillis(0);
        Long endNewsJobMorning = TimeUnit.HOURS.toMillis(5) + TimeUnit.MINUTES.toMillis(15);

        DailyJob.schedule(
                new JobRequest.Builder(NewsJob.NEWS_JOB).setUpdateCurrent(true),
                startNewsJobMorning,
                endNewsJobMorning);
    }

    public static void scheduleNewsAfternoon() {
        // 17:00 to 17:05, that is 61,200,000 to 61,500,000 ms after midnight, under its own tag.
        Long startNewsJobAfternoon = TimeUnit.HOURS.toMillis(17);
        Long endNewsJobAfternoon = TimeUnit.HOURS.toMillis(17) + TimeUnit.MINUTES.toMillis(5);

        DailyJob.schedule(
                new JobRequest.Builder(NewsJob.NEWS_JOB_AFTERNOON).setUpdateCurrent(true),
                startNewsJobAfternoon,
                endNewsJobAfternoon);
    }

    public void cancelNewsJob() {
        JobManager.instance().cancelAllForTag(NEWS_JOB);
    }
}

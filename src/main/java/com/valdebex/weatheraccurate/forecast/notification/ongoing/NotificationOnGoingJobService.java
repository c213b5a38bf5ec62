/*
 * Builds the ongoing weather notification as a platform job on API 21 and later. onStartJob
 * creates a NotificationPresenter, attaches this service as its view and calls initData. The
 * presenter then calls back either setWeatherForNotification, which posts the notification, or
 * onStopSelf, which ends the job. The job parameters are kept from the start so that jobFinished
 * can be called from that later callback.
 */
package com.valdebex.weatheraccurate.forecast.notification.ongoing;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.notification.base.NotificationMvp;
import com.valdebex.weatheraccurate.forecast.notification.base.NotificationPresenter;
import com.valdebex.weatheraccurate.forecast.notification.helper.NotificationHelper;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class NotificationOnGoingJobService extends JobService implements NotificationMvp {
    private NotificationPresenter mPresenter;
    private Context mContext;
    private JobParameters mJobParameters;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        mJobParameters = jobParameters;
        mPresenter = new NotificationPresenter(getApplicationContext());
        mPresenter.attachView(this);
        mPresenter.initData();
        // Returning true tells the system the work continues after this returns, until the
        // presenter's onStopSelf finishes the job.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // The system calls this to stop the job early; detaching keeps the presenter from calling
        // back into it, and returning true asks the system to run the job again later.
        mPresenter.detachView();
        return true;
    }

    @Override
    public void setWeatherForNotification(Weather weather, AppUnits appUnits, int pushNotificationID) {
        NotificationHelper.pushNotificationOnGoing(mContext, true, appUnits, weather, pushNotificationID);
        stopSelf();
    }

    @Override
    public void onStopSelf() {
        // false tells the scheduler the work is done and needs no retry.
        jobFinished(mJobParameters, false);
    }
}

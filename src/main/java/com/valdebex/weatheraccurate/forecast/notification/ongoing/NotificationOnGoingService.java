/*
 * Builds the ongoing weather notification from a started Service rather than a job. onCreate first
 * puts the service in the foreground on Android O and later, then creates a NotificationPresenter,
 * attaches this service as its view and calls initData. The presenter answers with
 * setWeatherForNotification, which posts the notification and stops the service, or with
 * onStopSelf, which only stops it. onDestroy drops the foreground state and detaches the view.
 */
package com.valdebex.weatheraccurate.forecast.notification.ongoing;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.notification.base.NotificationMvp;
import com.valdebex.weatheraccurate.forecast.notification.base.NotificationPresenter;
import com.valdebex.weatheraccurate.forecast.notification.helper.NotificationHelper;

public class NotificationOnGoingService extends Service implements NotificationMvp {
    private NotificationPresenter mPresenter;
    private Context mContext;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered, so the service can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // Runs before the presenter starts its work, so the foreground state is in place for as
        // long as that work takes.
        notificationServicesWithAndroid_O();
        mPresenter = new NotificationPresenter(getApplicationContext());
        mPresenter.attachView(this);
        mPresenter.initData();
    }

    private void notificationServicesWithAndroid_O() {
        // The ID is the last four digits of the current time in ms, 0–9999. For example,
        // 1700000012345 % 10000 = 2345. The channel is the fixed one that
        // Utils.notificationServicesWithAndroid_O uses, created here first.
        int notificationID = (int) (System.currentTimeMillis() % 10000);
        // Below Android O no channel is created and the service does not enter the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                // IMPORTANCE_LOW shows this channel's notifications without sound; creating a
                // channel whose ID already exists does not add a second one.
                manager.createNotificationChannel(new NotificationChannel("channel_services", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            }
            startForeground(notificationID, new Notification.Builder(this, "channel_services").build());
        }
    }

    @Override
    public void setWeatherForNotification(Weather weather, AppUnits appUnits, int notificationID) {
        setupNotification(weather, appUnits, notificationID);
    }

    @Override
    public void onStopSelf() {
        stopSelf();
    }

    private void setupNotification(Weather weather, AppUnits appUnits, int notificationID) {
        NotificationHelper.pushNotificationOnGoing(mContext, true, appUnits, weather, notificationID);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // true also removes the foreground notification posted in onCreate.
            stopForeground(true);
        }
        // Detaching stops the presenter from calling back into a destroyed service.
        mPresenter.detachView();
    }
}

/*
 * Base for a started service that loads weather once and then stops. On creation it moves itself
 * to the foreground on Android O and later, attaches a new NotificationPresenter to itself and
 * calls initData. The presenter reports back through setWeatherForNotification, which forwards to
 * the subclass's setWeatherDataNotification, and through onStopSelf, which stops the service.
 * onBind returns null, so the service cannot be bound, and onDestroy detaches the presenter.
 */
package com.valdebex.weatheraccurate.forecast.notification.base;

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

public abstract class BaseNotificationService extends Service implements NotificationMvp {

    private Context mContext;

    private NotificationPresenter mPresenter;

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept for getContext, which subclasses use when building their notifications.
        mContext = this;

        // Runs before the presenter is created, so the foreground call is made before any data
        // loading starts.
        notificationServicesWithAndroid_O();

        mPresenter = new NotificationPresenter(getApplicationContext());
        mPresenter.attachView(this);
        mPresenter.initData();
    }

    private void notificationServicesWithAndroid_O() {
        // The id is the current time in ms modulo 10000, so it is 0 to 9999; for example 1234567
        // ms gives 4567. The channel is the fixed one that Utils.notificationServicesWithAndroid_O
        // uses, created here first.
        int identification = (int) ((System.currentTimeMillis()) % 10000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel("channel_services", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            }
            // A blank notification on the channel created above. Below O this whole block is
            // skipped and the service never enters the foreground.
            Notification notification = new Notification.Builder(this, "channel_services").build();
            startForeground(identification, notification);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void setWeatherForNotification(Weather weather, AppUnits unitSetting, int typeOngoingNotification) {
        setWeatherDataNotification(weather, unitSetting);
    }

    public abstract void setWeatherDataNotification(Weather weather, AppUnits unitSetting);

    @Override
    public void onStopSelf() {
        stopSelf();
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        mPresenter.detachView();
    }
}

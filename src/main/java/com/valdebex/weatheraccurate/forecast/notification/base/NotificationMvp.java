/*
 * View contract for a notification service: the presenter hands it weather, unit settings and the
 * ongoing-notification type, then asks it to stop itself.
 */
package com.valdebex.weatheraccurate.forecast.notification.base;

import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.MvpView;

public interface NotificationMvp extends MvpView {
    void setWeatherForNotification(Weather weatherData, AppUnits unitSetting, int typeOngoingNotification);
    void onStopSelf();
}

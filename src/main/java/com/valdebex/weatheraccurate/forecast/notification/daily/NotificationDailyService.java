/*
 * Notification service that posts the weather, once the presenter delivers it, through
 * NotificationHelper.pushNotificationDaily with the service context and unit settings. Loading,
 * the foreground start and stopping come from BaseNotificationService.
 */
package com.valdebex.weatheraccurate.forecast.notification.daily;

import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.notification.base.BaseNotificationService;
import com.valdebex.weatheraccurate.forecast.notification.base.NotificationMvp;
import com.valdebex.weatheraccurate.forecast.notification.helper.NotificationHelper;

public class NotificationDailyService extends BaseNotificationService implements NotificationMvp {

    @Override
    public void setWeatherDataNotification(Weather weatherData, AppUnits unitSetting) {
        NotificationHelper.pushNotificationDaily(
                getContext(),
                unitSetting,
                weatherData
        );

    }
}

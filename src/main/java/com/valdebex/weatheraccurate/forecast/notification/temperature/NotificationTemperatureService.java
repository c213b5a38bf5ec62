/*
 * Passes the weather and the unit settings to NotificationHelper, which posts the temperature
 * notification; unlike the precipitation service, there is no threshold here.
 */
package com.valdebex.weatheraccurate.forecast.notification.temperature;

import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.notification.base.BaseNotificationService;
import com.valdebex.weatheraccurate.forecast.notification.helper.NotificationHelper;

public class NotificationTemperatureService extends BaseNotificationService {

    @Override
    public void setWeatherDataNotification(Weather weather, AppUnits appUnits) {
        NotificationHelper.pushNotificationTemperature(getContext(), appUnits, weather);
    }
}

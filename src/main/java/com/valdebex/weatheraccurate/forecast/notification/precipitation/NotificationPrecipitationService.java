/*
 * Posts a precipitation notification from the current conditions, but only when they name a
 * precipitation type and give it a chance of at least 20 percent.
 */
package com.valdebex.weatheraccurate.forecast.notification.precipitation;

import android.text.TextUtils;

import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.notification.base.BaseNotificationService;
import com.valdebex.weatheraccurate.forecast.notification.helper.NotificationHelper;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;

public class NotificationPrecipitationService extends BaseNotificationService {

    @Override
    public void setWeatherDataNotification(Weather weather, AppUnits appUnits) {
        String precipType = weather.getCurrently().getPrecipType();
        // A null or empty type means there is nothing to report, so no notification is posted.
        if (TextUtils.isEmpty(precipType))
            return;
        String precipitation = WeatherUtils.precipitationFromPrecipType(getContext(), precipType);
        // The probability is a fraction held as text: "0.35" gives 35. The cast drops the
        // remainder, so "0.199" gives 19 and fails the test below. Text that is not a number
        // throws NumberFormatException.
        int percentPrecipitation = (int) (100 * Double.parseDouble(weather.getCurrently().getPrecipProbability()));
        if (percentPrecipitation >= 20) {
            NotificationHelper.pushNotificationPrecipitation(getContext(), precipitation, percentPrecipitation);
        }
    }
}

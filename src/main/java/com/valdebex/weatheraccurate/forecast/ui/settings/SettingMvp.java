/*
 * Settings-screen view contract: the presenter pushes the stored units, then each feature's on/off
 * state and the daily notification times.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings;

import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.notification.daily.TimeSettings;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseMvpView;

public interface SettingMvp extends BaseMvpView {
    void setUnitForViews(AppUnits appUnits);

    /**
     * Six booleans share one type, so the argument order must match exactly.
     */
    void refreshUiLockScreen(boolean isLockscreen, boolean isShowWeatherNews, boolean isEnableOngoingNotification,
                             boolean isDailyNotification, boolean isTemperatureNotification, boolean isPrecipitationNotification, TimeSettings timeSettings);
}

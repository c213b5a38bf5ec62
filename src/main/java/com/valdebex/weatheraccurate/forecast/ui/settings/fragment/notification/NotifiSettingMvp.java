/*
 * Contract the notification settings presenter calls to push stored toggle states and daily
 * reminder times into the screen.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings.fragment.notification;

import com.valdebex.weatheraccurate.forecast.notification.daily.TimeSettings;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseMvpView;

public interface NotifiSettingMvp extends BaseMvpView {

  void setUpViews(boolean isOnGoingNotification, boolean isDailyNotification, boolean isTemperatureNotification, TimeSettings timeSettings);
}

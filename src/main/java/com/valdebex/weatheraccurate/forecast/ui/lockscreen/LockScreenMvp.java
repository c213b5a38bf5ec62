/*
 * Contract the lock-screen presenter drives: render weather in the user's units and show or hide a
 * loading indicator.
 */
package com.valdebex.weatheraccurate.forecast.ui.lockscreen;

import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.MvpView;

public interface LockScreenMvp extends MvpView {
    void setWeatherForView(Weather weather, AppUnits appUnits);
    void showLoading();
    void hideLoading();
}

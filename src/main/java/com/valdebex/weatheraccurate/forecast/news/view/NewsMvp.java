/*
 * View contract for a news screen: a presenter hands it weather data together with the user's unit
 * settings.
 */
package com.valdebex.weatheraccurate.forecast.news.view;

import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.MvpView;

public interface NewsMvp extends MvpView {
    void setWeatherForNews(Weather weatherData, AppUnits unitSetting);
}

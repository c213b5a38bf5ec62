/*
 * View contract for the radar presenter, which delivers stored weather and unit settings after
 * loading them.
 */
package com.valdebex.weatheraccurate.forecast.ui.radar;

import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseMvpView;

public interface RadarMvp extends BaseMvpView {
    void setDataForRadarMap(Weather mWeather, AppUnits appUnits);
}

/*
 * View side of the details screen: the presenter hands it the rows to show, together with the
 * Weather they belong to and the user's unit settings.
 */
package com.valdebex.weatheraccurate.forecast.ui.details.root;

import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataHour;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseMvpView;

import java.util.List;

public interface RootDetailsMvp extends BaseMvpView {

    void setDailyDataForViews(List<DataDay> listData, Weather weatherData, AppUnits appUnits);

    /**
     * Serves both the plain hourly list and the time-machine hours.
     */
    void setHourlyDataForViews(List<DataHour> listData, Weather weatherData, AppUnits appUnits);
}

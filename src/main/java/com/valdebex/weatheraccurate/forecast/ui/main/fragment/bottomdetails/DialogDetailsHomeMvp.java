/*
 * View contract for the details dialog: its presenter hands it a stored Weather and the unit
 * settings to display.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.bottomdetails;

import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.MvpView;

public interface DialogDetailsHomeMvp extends MvpView {

    void setDataDetails(Weather data, AppUnits appUnits);
}

/*
 * View contract through which BottomSheetPresenter hands the loaded weather record to the details
 * sheet.
 */
package com.valdebex.weatheraccurate.forecast.ui.details.menubottom;

import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataHour;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.MvpView;

public interface BottomSheetMvp extends MvpView {
    /**
     * For the three known tags, exactly one of dataHour and dataDay is non-null. For any other
     * tag, both are null.
     */
    void setDataForViews(Weather weather, AppUnits appUnits, DataHour dataHour, DataDay dataDay);
}

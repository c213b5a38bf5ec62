/*
 * Callbacks WeatherPresenter uses to push loaded weather, unit changes and rating-dialog requests
 * to its view.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment;

import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseMvpView;

public interface WeatherMvp extends BaseMvpView {
    void setWeatherForViews(Weather weather, AppUnits appUnits);

    void setAppUnitForView(AppUnits appUnits);

    void showDialogRateOnPage();
}

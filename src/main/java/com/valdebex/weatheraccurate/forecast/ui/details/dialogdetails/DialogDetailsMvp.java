/*
 * Lets the presenter push the loaded weather, units and the selected hour or day to the details
 * dialog.
 */
package com.valdebex.weatheraccurate.forecast.ui.details.dialogdetails;

import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataHour;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.MvpView;

public interface DialogDetailsMvp extends MvpView {
  /**
   * Either dataHour or dataDay is null, depending on the tag.
   */
  void setDataForViews(Weather mDataWeather,AppUnits appUnit, DataHour dataHour, DataDay dataDay);
}

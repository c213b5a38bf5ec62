/*
 * Shows the current temperature and the day's minimum and maximum in three text views, in Celsius
 * or Fahrenheit as chosen by AppUnits. init, setAppUnits and refreshSubView each store their
 * inputs where needed and then redraw through setWeatherForView. That method reads the current
 * reading from the Weather and the low and high from the first daily entry. Every weather value is
 * taken as Celsius and converted when Fahrenheit is selected.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseSubView;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

public class TemperatureView extends BaseSubView {

  @BindView(R.id.tv_min_temperature)
  TextView tvMinTemperature;
  @BindView(R.id.tv_max_temperature)
  TextView tvMaxTemperature;
  @BindView(R.id.tv_current_temperature)
  TextView tvCurrentTemperature;

  private AppUnits appUnits;
  private Weather mWeather;
  private Context mContext;
  /**
   * First entry of the daily list, taken as today; it supplies the min and max. The list must be
   * non-empty, or get(0) throws.
   */
  private DataDay mDataDailyCurrent;

  public TemperatureView(Context context, Weather weather, AppUnits appUnits) {
    super(context);
    mContext = context;
    this.mWeather = weather;
    this.appUnits = appUnits;
    // Assigned before onCreate() because setWeatherForView reads it together with mWeather and
    // appUnits.
    mDataDailyCurrent = weather.getDaily().getData().get(0);
    onCreate();
  }

  /**
   * Changes only the unit and redraws with the weather already held.
   */
  public void setAppUnits(AppUnits appUnits) {
    this.appUnits = appUnits;
    setWeatherForView();
  }

  @Override public void init(Context context) {
    super.init(context);
    setWeatherForView();
  }

  /**
   * Replaces both the weather and the units, re-picks the first daily entry and redraws.
   */
  public void refreshSubView(Weather weather, AppUnits appUnits) {
    mWeather = weather;
    this.appUnits = appUnits;
    mDataDailyCurrent = weather.getDaily().getData().get(0);
    setWeatherForView();
  }

  private void setWeatherForView() {
    // The current reading is rounded once for each unit; e.g. 7.4 gives 7 and -2.6 gives -3.
    long temperatureC = (long) Math.round(mWeather.getCurrently().getTemperature());

    long temperatureF = (long) Math.round(Utils.convertCtoF(mWeather.getCurrently().getTemperature()));

    // The unit string is both the selector, compared case-insensitively with the Celsius type, and
    // the suffix appended to every number. If it matches neither unit type, no text view is
    // changed.
    if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
      // Single-digit non-negative values get a leading zero, so 7 shows as 07 while -3 and 12 are
      // unchanged; min and max are not padded.
      if (temperatureC < 10 && temperatureC >= 0) {
        tvCurrentTemperature.setText("0" + temperatureC + appUnits.temperature);
      } else {
        tvCurrentTemperature.setText(temperatureC + appUnits.temperature);
      }

      tvMinTemperature.setText(Math.round(mDataDailyCurrent.getTemperatureMin()) + appUnits.temperature);
      tvMaxTemperature.setText(Math.round(mDataDailyCurrent.getTemperatureMax()) + appUnits.temperature);
    }

    if (UnitModel.Temperature.TEMPERATURE_F.getType()
        .equalsIgnoreCase(appUnits.temperature)) {
      if (temperatureF < 10 && temperatureF >= 0) {
        tvCurrentTemperature.setText("0" + temperatureF + appUnits.temperature);
      } else {
        tvCurrentTemperature.setText(temperatureF + appUnits.temperature);
      }

      // Daily min and max are converted from Celsius before rounding, in the same way as the
      // current reading.
      tvMinTemperature.setText(Math.round(Utils.convertCtoF(mDataDailyCurrent.getTemperatureMin())) + appUnits.temperature);
      tvMaxTemperature.setText(Math.round(Utils.convertCtoF(mDataDailyCurrent.getTemperatureMax())) + appUnits.temperature);
    }
  }

  @Override public int getLayoutId() {
    return R.layout.subview_temperature_weather;
  }
}

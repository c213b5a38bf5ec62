/*
 * Shows the current wind for a weather reading. It gives the speed as text, the compass direction
 * as a full name and a short code, and the apparent temperature in the chosen unit. It also
 * rotates a direction arrow to the bearing and spins an icon at a rate that follows the wind.
 * initViews converts the wind speed into the windSpeed field, fills the texts and then starts the
 * spin; init and refreshSubView run it. setAppUnits refreshes only the texts and leaves the
 * running animation as it was.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseSubView;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;

public class WindView extends BaseSubView {

  @BindView(R.id.tv_speed_weather)
  TextView tvWindSpeed;
  @BindView(R.id.iv_top_wind)
  ImageView ivTopWind;
  @BindView(R.id.tv_wind_direction_details_new)
  TextView tvWindDetails;
  @BindView(R.id.tv_title_wind)
  TextView tvTitleWind;
  @BindView(R.id.tv_wind_chill_new)
  TextView tvWindChillNew;
  @BindView(R.id.tv_wind_direction_new)
  TextView tvWindDirectionNew;
  @BindView(R.id.fr_group_wind)
  LinearLayout frGroupWind;
  @BindView(R.id.iv_direction)
  ImageView ivDirection;

  private Weather mWeather;
  private AppUnits mAppUnits;
  private Context mContext;
  /**
   * Converted wind speed that drives the spin rate. It starts at 1 and is forced back to 1 when
   * not positive, so the divisor in rotateWindSpeed is never zero or negative.
   */
  private double windSpeed = 1;

  /**
   * Weather, units and context are stored before onCreate() because initViews reads all three.
   */
  public WindView(Context context, Weather weather, AppUnits appUnits) {
    super(context);
    mWeather = weather;
    mAppUnits = appUnits;
    mContext = context;
    onCreate();
  }

  public void refreshSubView(Weather weather, AppUnits appUnits) {
    mWeather = weather;
    mAppUnits = appUnits;
    initViews();
  }

  @Override
  public void init(Context context) {
    super.init(context);
    initViews();
  }

  private void initViews() {
    // Must run before rotateWindSpeed, which reads this field to set the animation period.
    windSpeed = Utils.convertMsToMih(mWeather.getCurrently().getWindSpeed());
    setDataForViews();
    rotateWindSpeed();
  }

  @SuppressLint("SetTextI18n")
  private void setDataForViews() {
    // Wind
    final String windSpeed = WeatherUtils.getWindSpeed(mWeather, mAppUnits);
    // This local windSpeed text, formatted by WeatherUtils for the chosen units, shadows the
    // numeric field of the same name.
    tvWindSpeed.setText(windSpeed);
    // The bearing is turned into a localized direction name; the short code below is derived by
    // comparing that name with the same string resources.
    final String direction = WeatherUtils.windDirectionFromDegress(mWeather.getCurrently().getWindBearing(), mContext);
    tvWindDetails.setText(direction);

    // The 16 compass names collapse to 8 codes: each intercardinal code also takes its two
    // neighbouring names, e.g. north-north-east and east-north-east both show NE. If no name
    // matches, the code view keeps whatever text it had.
    if (mContext.getString(R.string.direction_north).equals(direction)) {
      tvWindDirectionNew.setText("N");
    }

    if (mContext.getString(R.string.direction_east).equals(direction)) {
      tvWindDirectionNew.setText("E");
    }

    if (mContext.getString(R.string.direction_south).equals(direction)) {
      tvWindDirectionNew.setText("S");
    }

    if (mContext.getString(R.string.direction_west).equals(direction)) {
      tvWindDirectionNew.setText("W");
    }

    if (mContext.getString(R.string.direction_north_east).equals(direction)
        || mContext.getString(R.string.direction_north_north_east).equals(direction)
        || mContext.getString(R.string.direction_east_north_east).equals(direction)) {
      tvWindDirectionNew.setText("NE");
    }

    if (mContext.getString(R.string.direction_north_west).equals(direction)
        || mContext.getString(R.string.direction_north_norh_west).equals(direction)
        || mContext.getString(R.string.direction_west_north_west).equals(direction)) {
      tvWindDirectionNew.setText("NW");
    }

    if (mContext.getString(R.string.direction_south_east).equals(direction)
        || mContext.getString(R.string.direction_south_south_east).equals(direction)
        || mContext.getString(R.string.direction_east_south_east).equals(direction)) {
      tvWindDirectionNew.setText("SE");
    }

    if (mContext.getString(R.string.direction_south_west).equals(direction)
        || mContext.getString(R.string.direction_south_south_west).equals(direction)
        || mContext.getString(R.string.direction_west_south_west).equals(direction)) {
      tvWindDirectionNew.setText("SW");
    }

    // The arrow rotates clockwise by the raw bearing in degrees, independent of the text code.
    final float degree = (float) mWeather.getCurrently().getWindBearing();
    ivDirection.setRotation(degree);

    // The wind-chill view shows the apparent temperature, converted from Celsius when Fahrenheit
    // is selected and suffixed with the unit string. With any other unit string it is left
    // unchanged.
    if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(mAppUnits.temperature)) {
      tvWindChillNew.setText(Math.round(mWeather.getCurrently().getApparentTemperature()) + mAppUnits.temperature);
    }

    if (UnitModel.Temperature.TEMPERATURE_F.getType()
        .equalsIgnoreCase(mAppUnits.temperature)) {
      tvWindChillNew.setText(Math.round(Utils.convertCtoF(mWeather.getCurrently().getApparentTemperature())) + mAppUnits.temperature);
    }
  }

  /**
   * Wind speed and rotate for icon weather
   */
  private void rotateWindSpeed() {
    // One full turn lasts 25000 / windSpeed milliseconds, so faster wind spins faster: 10 gives
    // 2500 ms, 50 gives 500 ms, and a zero or negative speed is treated as 1, giving 25000 ms.
    if (windSpeed <= 0) {
      windSpeed = 1;
    }
    double temp = 25000 / windSpeed;
    // Rotation pivots on the icon's centre, at half its width and height; infinite repeats with a
    // linear interpolator keep the spin steady.
    RotateAnimation rotate =
        new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
    rotate.setDuration((long) temp);
    rotate.setRepeatCount(Animation.INFINITE);
    rotate.setInterpolator(new LinearInterpolator());
    // Starting a new animation replaces any earlier one on the icon, so refreshes change the spin
    // instead of stacking animations.
    ivTopWind.startAnimation(rotate);
  }

  @Override
  public int getLayoutId() {
    return R.layout.subview_wind_weather;
  }

  /**
   * Redraws the texts in the new unit but keeps the current spin and windSpeed.
   */
  public void setAppUnits(AppUnits units) {
    mAppUnits = units;
    setDataForViews();
  }
}

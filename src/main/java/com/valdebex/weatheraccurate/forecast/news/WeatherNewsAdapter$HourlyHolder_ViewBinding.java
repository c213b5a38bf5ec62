/*
 * Binds the three views of an hourly item to HourlyHolder's fields by id, failing with an
 * exception that names the field if a view is missing or of the wrong type; unbind releases them
 * again.
 */
package com.valdebex.weatheraccurate.forecast.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class WeatherNewsAdapter$HourlyHolder_ViewBinding implements Unbinder {
  private WeatherNewsAdapter.HourlyHolder target;

  @UiThread
  public WeatherNewsAdapter$HourlyHolder_ViewBinding(WeatherNewsAdapter.HourlyHolder target,
      View source) {
    this.target = target;

    target.tvTemperatureHourlyItem = Utils.findRequiredViewAsType(source, R.id.tv_temperature_hourly_item, "field 'tvTemperatureHourlyItem'", TextView.class);
    target.ivHourlyItem = Utils.findRequiredViewAsType(source, R.id.iv_hourly_item, "field 'ivHourlyItem'", ImageView.class);
    target.tvTimeHourlyItem = Utils.findRequiredViewAsType(source, R.id.tv_time_hourly_item, "field 'tvTimeHourlyItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherNewsAdapter.HourlyHolder target = this.target;
    // A second unbind throws, because the first one clears target; nulling the fields lets the
    // views be released along with the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTemperatureHourlyItem = null;
    target.ivHourlyItem = null;
    target.tvTimeHourlyItem = null;
  }
}

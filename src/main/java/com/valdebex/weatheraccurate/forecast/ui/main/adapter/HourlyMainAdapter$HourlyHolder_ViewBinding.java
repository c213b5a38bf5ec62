/*
 * Fills the four view fields of an hourly row holder from the row's view, and later clears them.
 * The constructor looks up each view by its id, checks its type and stores it straight into the
 * holder's package-visible fields. unbind drops the holder reference and nulls those same fields,
 * and it may run only once per binding.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.customviews.WeatherIconView;

public class HourlyMainAdapter$HourlyHolder_ViewBinding implements Unbinder {
  private HourlyMainAdapter.HourlyHolder target;

  @UiThread
  public HourlyMainAdapter$HourlyHolder_ViewBinding(HourlyMainAdapter.HourlyHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the view tree or the view is not of the given
    // class. The quoted text names the field in that error.
    target.tvTemperatureHourlyItem = Utils.findRequiredViewAsType(source, R.id.tv_temperature_hourly_item, "field 'tvTemperatureHourlyItem'", TextView.class);
    target.ivHourlyItem = Utils.findRequiredViewAsType(source, R.id.iv_hourly_item, "field 'ivHourlyItem'", WeatherIconView.class);
    target.tvTimeHourlyItem = Utils.findRequiredViewAsType(source, R.id.tv_time_hourly_item, "field 'tvTimeHourlyItem'", TextView.class);
    target.rlHourlyHomeItem = Utils.findRequiredViewAsType(source, R.id.rl_hourly_home_item, "field 'rlHourlyHomeItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyMainAdapter.HourlyHolder target = this.target;
    // Clearing target before the fields makes any later unbind call fail here rather than clear
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTemperatureHourlyItem = null;
    target.ivHourlyItem = null;
    target.tvTimeHourlyItem = null;
    target.rlHourlyHomeItem = null;
  }
}

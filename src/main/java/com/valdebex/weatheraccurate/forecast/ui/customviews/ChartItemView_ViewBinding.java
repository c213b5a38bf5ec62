/*
 * An Unbinder for ChartItemView. Its constructor finds each required child by id in the source
 * view and assigns it to the view's package-private fields. ButterKnife's findRequired helpers
 * throw IllegalStateException if a view is missing or has the wrong type. unbind clears those
 * fields and the stored target, so a second unbind throws.
 */
package com.valdebex.weatheraccurate.forecast.ui.customviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class ChartItemView_ViewBinding implements Unbinder {
  private ChartItemView target;

  @UiThread
  public ChartItemView_ViewBinding(ChartItemView target) {
    // The view itself holds its inflated children, so it serves as both target and source.
    this(target, target);
  }

  @UiThread
  public ChartItemView_ViewBinding(ChartItemView target, View source) {
    this.target = target;

    target.tvDailyTemperatureMax = Utils.findRequiredViewAsType(source, R.id.tv_daily_temperature_max, "field 'tvDailyTemperatureMax'", TextView.class);
    target.viewProgress = Utils.findRequiredView(source, R.id.line_chart_daily, "field 'viewProgress'");
    target.tvDailyTemperatureMin = Utils.findRequiredViewAsType(source, R.id.tv_daily_temperature_min, "field 'tvDailyTemperatureMin'", TextView.class);
    target.viewItemDailyWeather = Utils.findRequiredViewAsType(source, R.id.view_item_daily_weather, "field 'viewItemDailyWeather'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartItemView target = this.target;
    // The target being null marks an earlier unbind, which is why the reference is cleared before
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDailyTemperatureMax = null;
    target.viewProgress = null;
    target.tvDailyTemperatureMin = null;
    target.viewItemDailyWeather = null;
  }
}

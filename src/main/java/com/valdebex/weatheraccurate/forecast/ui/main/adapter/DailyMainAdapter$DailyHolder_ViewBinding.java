/*
 * Binds the seven views of one daily row to the fields of a DailyHolder, in the style of
 * ButterKnife view binding. The constructor finds each view by id inside the row's view and
 * assigns it to the matching holder field, and unbind clears those fields again.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.customviews.WeatherIconView;

public class DailyMainAdapter$DailyHolder_ViewBinding implements Unbinder {
  private DailyMainAdapter.DailyHolder target;

  @UiThread
  public DailyMainAdapter$DailyHolder_ViewBinding(DailyMainAdapter.DailyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name identifies the field in that error.
    target.rlDailyItem = Utils.findRequiredViewAsType(source, R.id.rl_daily_item, "field 'rlDailyItem'", LinearLayout.class);
    target.frDailyItem = Utils.findRequiredViewAsType(source, R.id.fr_daily_item, "field 'frDailyItem'", FrameLayout.class);
    target.tvDateDaily = Utils.findRequiredViewAsType(source, R.id.tv_date_daily_item, "field 'tvDateDaily'", TextView.class);
    target.ivStatusDailyItem = Utils.findRequiredViewAsType(source, R.id.iv_status_daily_item, "field 'ivStatusDailyItem'", WeatherIconView.class);
    target.btnDateDailyItem = Utils.findRequiredViewAsType(source, R.id.btn_date_daily_item, "field 'btnDateDailyItem'", FrameLayout.class);
    target.ivRainDailyItem = Utils.findRequiredViewAsType(source, R.id.iv_rain_daily_item, "field 'ivRainDailyItem'", ImageView.class);
    target.tvPreciptationDailyItem = Utils.findRequiredViewAsType(source, R.id.tv_preciptation_daily_item, "field 'tvPreciptationDailyItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyMainAdapter.DailyHolder target = this.target;
    // A second unbind throws, because the first one nulls out target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind is detected by the check above.
    this.target = null;

    target.rlDailyItem = null;
    target.frDailyItem = null;
    target.tvDateDaily = null;
    target.ivStatusDailyItem = null;
    target.btnDateDailyItem = null;
    target.ivRainDailyItem = null;
    target.tvPreciptationDailyItem = null;
  }
}

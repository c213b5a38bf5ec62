/*
 * Connects WeatherDetailsView to its layout: each required view is looked up by id in the source
 * view, cast to its field's type and assigned to the target. The circle image also gets a click
 * listener that calls onViewClicked. unbind reverses this: it nulls every field and removes the
 * listener. A second call to unbind throws.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.ui.customviews.WeatherIconView;

public class WeatherDetailsView_ViewBinding implements Unbinder {
  private WeatherDetailsView target;

  /**
   * Keeps the clickable circle view so unbind can detach its listener after the target's fields
   * are cleared.
   */
  private View view2131362050;

  @UiThread
  public WeatherDetailsView_ViewBinding(WeatherDetailsView target) {
    // With a single argument, the target view itself is the root searched for the bound ids.
    this(target, target);
  }

  @UiThread
  public WeatherDetailsView_ViewBinding(final WeatherDetailsView target, View source) {
    this.target = target;

    View view;
    // The "required" lookups throw when the id is missing or the view has the wrong type. The
    // quoted field description is used in that error message.
    target.viewBorderCircle = Utils.findRequiredViewAsType(source, R.id.view_circle_border, "field 'viewBorderCircle'", LinearLayout.class);
    // Looked up once and used for both the field and the listener, so the description names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.iv_circle_home, "field 'ivCircleHome' and method 'onViewClicked'");
    target.ivCircleHome = Utils.castView(view, R.id.iv_circle_home, "field 'ivCircleHome'", ImageView.class);
    view2131362050 = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so a quick double tap opens
    // the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvTempLogoHome = Utils.findRequiredViewAsType(source, R.id.tv_temp_logo_home, "field 'tvTempLogoHome'", TextView.class);
    target.tvWindChillHome = Utils.findRequiredViewAsType(source, R.id.tv_wind_chill_home, "field 'tvWindChillHome'", TextView.class);
    target.tvTempMinLogoHome = Utils.findRequiredViewAsType(source, R.id.tv_temp_min_logo_home, "field 'tvTempMinLogoHome'", TextView.class);
    target.tvPressureLogoHome = Utils.findRequiredViewAsType(source, R.id.tv_pressure_logo_home, "field 'tvPressureLogoHome'", TextView.class);
    target.ivLogoHome = Utils.findRequiredViewAsType(source, R.id.iv_logo_home, "field 'ivLogoHome'", WeatherIconView.class);
    target.tvTempMaxLogoHome = Utils.findRequiredViewAsType(source, R.id.tv_temp_max_logo_home, "field 'tvTempMaxLogoHome'", TextView.class);
    target.tvUvIndexLogoHome = Utils.findRequiredViewAsType(source, R.id.tv_uv_index_logo_home, "field 'tvUvIndexLogoHome'", TextView.class);
    target.tvStatusLogoHome = Utils.findRequiredViewAsType(source, R.id.tv_status_logo_home, "field 'tvStatusLogoHome'", TextView.class);
    target.tvWindSpeedLogoHome = Utils.findRequiredViewAsType(source, R.id.tv_wind_speed_logo_home, "field 'tvWindSpeedLogoHome'", TextView.class);
    target.tvDayLogoHome = Utils.findRequiredViewAsType(source, R.id.tv_day_logo_home, "field 'tvDayLogoHome'", TextView.class);
    target.tvTemperatureType = Utils.findRequiredViewAsType(source, R.id.tv_temperature_type, "field 'tvTemperatureType'", TextView.class);
    target.tvTimeTypeHome = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'tvTimeTypeHome'", TextView.class);
    target.tvHourLogoHome = Utils.findRequiredViewAsType(source, R.id.tv_hour_logo_home, "field 'tvHourLogoHome'", TextClock.class);
    target.tvPressureTitleHome = Utils.findRequiredViewAsType(source, R.id.tv_pressure_title_home, "field 'tvPressureTitleHome'", TextView.class);
    target.tvUvIndexTitle = Utils.findRequiredViewAsType(source, R.id.tv_uv_index_title_home, "field 'tvUvIndexTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherDetailsView target = this.target;
    // Clearing target first makes any later unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBorderCircle = null;
    target.ivCircleHome = null;
    target.tvTempLogoHome = null;
    target.tvWindChillHome = null;
    target.tvTempMinLogoHome = null;
    target.tvPressureLogoHome = null;
    target.ivLogoHome = null;
    target.tvTempMaxLogoHome = null;
    target.tvUvIndexLogoHome = null;
    target.tvStatusLogoHome = null;
    target.tvWindSpeedLogoHome = null;
    target.tvDayLogoHome = null;
    target.tvTemperatureType = null;
    target.tvTimeTypeHome = null;
    target.tvHourLogoHome = null;
    target.tvPressureTitleHome = null;
    target.tvUvIndexTitle = null;

    // The anonymous listener captures target, so it is removed here to stop the circle view
    // keeping the details view reachable.
    view2131362050.setOnClickListener(null);
    view2131362050 = null;
  }
}

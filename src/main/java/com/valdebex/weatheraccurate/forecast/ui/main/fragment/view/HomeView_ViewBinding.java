/*
 * Connects a HomeView to the eleven FrameLayout slots in its layout and later releases them. The
 * constructor assigns every bound field by id, so all slots are in place before the view uses
 * them. unbind nulls the same fields and can succeed only once per binding.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class HomeView_ViewBinding implements Unbinder {
  private HomeView target;

  /**
   * Uses the HomeView itself as the root to search, so the slots must be inside its own inflated
   * hierarchy.
   */
  @UiThread
  public HomeView_ViewBinding(HomeView target) {
    this(target, target);
  }

  @UiThread
  public HomeView_ViewBinding(HomeView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is not a FrameLayout, so a layout change shows up at bind time rather than as a null
    // later.
    target.frHourlyViewMain = Utils.findRequiredViewAsType(source, R.id.fr_hourly_view_main, "field 'frHourlyViewMain'", FrameLayout.class);
    target.frDailyForecastViewMain = Utils.findRequiredViewAsType(source, R.id.fr_daily_forecast_view_main, "field 'frDailyForecastViewMain'", FrameLayout.class);
    target.frAirQualityViewMain = Utils.findRequiredViewAsType(source, R.id.fr_air_quality_view_main, "field 'frAirQualityViewMain'", FrameLayout.class);
    target.frWindViewMain = Utils.findRequiredViewAsType(source, R.id.fr_wind_view_main, "field 'frWindViewMain'", FrameLayout.class);
    target.frPreciptationViewMain = Utils.findRequiredViewAsType(source, R.id.fr_preciptation_view_main, "field 'frPreciptationViewMain'", FrameLayout.class);
    target.frNativeTopMain = Utils.findRequiredViewAsType(source, R.id.fr_native_top_main, "field 'frNativeTopMain'", FrameLayout.class);
    target.frSunViewMain = Utils.findRequiredViewAsType(source, R.id.fr_sun_view_main, "field 'frSunViewMain'", FrameLayout.class);
    target.frRadarViewMain = Utils.findRequiredViewAsType(source, R.id.fr_radar_view_main, "field 'frRadarViewMain'", FrameLayout.class);
    target.frWidgetViewMain = Utils.findRequiredViewAsType(source, R.id.fr_widget_view_main, "field 'frWidgetViewMain'", FrameLayout.class);
    target.frShareViewMain = Utils.findRequiredViewAsType(source, R.id.fr_share_view_main, "field 'frShareViewMain'", FrameLayout.class);
    target.frNativeBottomMain = Utils.findRequiredViewAsType(source, R.id.fr_native_bottom_main, "field 'frNativeBottomMain'", FrameLayout.class);
  }

  /**
   * Clears target before nulling the fields, so a second call finds it null and throws instead of
   * clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the HomeView slots are null, so setDataWeather, initAds and
    // calculatorPaddingBottom must not run after unbinding.
    target.frHourlyViewMain = null;
    target.frDailyForecastViewMain = null;
    target.frAirQualityViewMain = null;
    target.frWindViewMain = null;
    target.frPreciptationViewMain = null;
    target.frNativeTopMain = null;
    target.frSunViewMain = null;
    target.frRadarViewMain = null;
    target.frWidgetViewMain = null;
    target.frShareViewMain = null;
    target.frNativeBottomMain = null;
  }
}

/*
 * Connects WeatherFragment's swipe-refresh layout and details container by id, failing if either
 * is missing. unbind clears both fields, and a second call throws.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class WeatherFragment_ViewBinding implements Unbinder {
  private WeatherFragment target;

  @UiThread
  public WeatherFragment_ViewBinding(WeatherFragment target, View source) {
    this.target = target;

    target.swipeRefreshHome = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_home, "field 'swipeRefreshHome'", SwipeRefreshLayout.class);
    target.frContainerHome = Utils.findRequiredViewAsType(source, R.id.fr_container_details_weather, "field 'frContainerHome'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail with the exception above.
    this.target = null;

    target.swipeRefreshHome = null;
    target.frContainerHome = null;
  }
}

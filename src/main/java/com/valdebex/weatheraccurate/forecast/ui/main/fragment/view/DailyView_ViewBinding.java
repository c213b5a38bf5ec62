/*
 * Binds DailyView's RecyclerView and 14-day label by id and attaches two click routes: the label
 * calls onShowProVersion() and the next-daily button calls onViewClicked(). unbind() nulls the
 * fields, detaches both listeners and clears the target, and fails if called again.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class DailyView_ViewBinding implements Unbinder {
  private DailyView target;

  private View btn14DayWeatherView;

  /**
   * The next-daily button has no field in DailyView, so this reference is the only handle for
   * removing its listener.
   */
  private View btnNextDailyWeatherView;

  @UiThread
  public DailyView_ViewBinding(DailyView target) {
    this(target, target);
  }

  @UiThread
  public DailyView_ViewBinding(final DailyView target, View source) {
    this.target = target;

    View view;
    target.rvDailyWeather = Utils.findRequiredViewAsType(source, R.id.rv_daily_weather, "field 'rvDailyWeather'", RecyclerView.class);
    // One view serves as both the field and the click source, hence the separate cast.
    view = Utils.findRequiredView(source, R.id.tv_title_daily_14_day_weather, "field 'btn14DayWeather' and method 'onShowProVersion'");
    target.btn14DayWeather = Utils.castView(view, R.id.tv_title_daily_14_day_weather, "field 'btn14DayWeather'", TextView.class);
    btn14DayWeatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowProVersion();
      }
    });
    // Looked up without a type because only the click is bound; a missing id still throws at bind
    // time.
    view = Utils.findRequiredView(source, R.id.btn_next_daily_weather, "method 'onViewClicked'");
    btnNextDailyWeatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDailyWeather = null;
    target.btn14DayWeather = null;

    // Both listeners are removed because they capture the target.
    btn14DayWeatherView.setOnClickListener(null);
    btn14DayWeatherView = null;
    btnNextDailyWeatherView.setOnClickListener(null);
    btnNextDailyWeatherView = null;
  }
}

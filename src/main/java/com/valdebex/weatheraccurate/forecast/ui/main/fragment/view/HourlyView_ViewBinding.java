/*
 * Binds HourlyView's list and 48-hour button by id and wires two click handlers: the 48-hour
 * button goes to onShowPro and the next-hourly button goes to onViewClicked. It keeps both
 * clickable views so unbind can detach their listeners and drop every reference. unbind may
 * succeed only once.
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

public class HourlyView_ViewBinding implements Unbinder {
  private HourlyView target;

  private View showProView;

  private View btnNextHourlyView;

  @UiThread
  public HourlyView_ViewBinding(HourlyView target) {
    this(target, target);
  }

  @UiThread
  public HourlyView_ViewBinding(final HourlyView target, View source) {
    this.target = target;

    target.rvHourlyWeather = Utils.findRequiredViewAsType(source, R.id.rv_hourly_weather, "field 'rvHourlyWeather'", RecyclerView.class);
    View view;
    // The 48-hour button is both a field and a click source, so it is found once, cast to TextView
    // for the field and kept in showProView.
    view = Utils.findRequiredView(source, R.id.btn_48_hour_weather, "field 'btn48HourWeather' and method 'onShowPro'");
    target.btn48HourWeather = Utils.castView(view, R.id.btn_48_hour_weather, "field 'btn48HourWeather'", TextView.class);
    showProView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a quick double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPro();
      }
    });
    // The next-hourly button has no field in HourlyView; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_next_hourly_weather, "method 'onViewClicked'");
    btnNextHourlyView = view;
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
    HourlyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHourlyWeather = null;
    target.btn48HourWeather = null;

    // Listeners are removed before the views are dropped, so the buttons no longer hold a
    // reference back to the unbound HourlyView.
    showProView.setOnClickListener(null);
    showProView = null;
    btnNextHourlyView.setOnClickListener(null);
    btnNextHourlyView = null;
  }
}

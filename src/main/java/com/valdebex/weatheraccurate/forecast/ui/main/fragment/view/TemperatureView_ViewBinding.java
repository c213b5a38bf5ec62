/*
 * Looks up the three temperature text views in a source view, writes them into the
 * TemperatureView's fields, and clears them again on unbind.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class TemperatureView_ViewBinding implements Unbinder {
  private TemperatureView target;

  @UiThread
  public TemperatureView_ViewBinding(TemperatureView target) {
    // TemperatureView is itself the View passed as source, so its own hierarchy is searched.
    this(target, target);
  }

  @UiThread
  public TemperatureView_ViewBinding(TemperatureView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not a
    // TextView.
    target.tvMinTemperature =
        Utils.findRequiredViewAsType(source, R.id.tv_min_temperature, "field 'tvMinTemperature'", TextView.class);
    target.tvMaxTemperature =
        Utils.findRequiredViewAsType(source, R.id.tv_max_temperature, "field 'tvMaxTemperature'", TextView.class);
    target.tvCurrentTemperature =
        Utils.findRequiredViewAsType(source, R.id.tv_current_temperature, "field 'tvCurrentTemperature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemperatureView target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references held by the TemperatureView.
    target.tvMinTemperature = null;
    target.tvMaxTemperature = null;
    target.tvCurrentTemperature= null;
  }
}

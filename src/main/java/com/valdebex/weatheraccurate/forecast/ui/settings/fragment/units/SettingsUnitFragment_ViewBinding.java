/*
 * Connects SettingsUnitFragment's annotated fields and click handler to views found in an inflated
 * layout, and later undoes that link. The constructor looks up each view by id in source, checks
 * its type and assigns it to the fragment. It then installs a debounced click listener on
 * fr_fragment_unit that forwards to the fragment's onClick. unbind may be called only once, and
 * afterwards the fragment's view fields are null.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings.fragment.units;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class SettingsUnitFragment_ViewBinding implements Unbinder {
  private SettingsUnitFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View frFragmentUnit;

  @UiThread
  public SettingsUnitFragment_ViewBinding(final SettingsUnitFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view has another type, so a layout mismatch surfaces at bind time.
    target.toolbarUnitSettings = Utils.findRequiredViewAsType(source, R.id.toolbar_unit_settings, "field 'toolbarUnitSettings'", Toolbar.class);
    target.tgTemperatureUnitSettings = Utils.findRequiredViewAsType(source, R.id.tg_temperature_unit_settings, "field 'tgTemperatureUnitSettings'", ToggleSwitch.class);
    target.tgDistanceUnitSettings = Utils.findRequiredViewAsType(source, R.id.tg_distance_unit_settings, "field 'tgDistanceUnitSettings'", ToggleSwitch.class);
    target.tgSpeedUnitSettings = Utils.findRequiredViewAsType(source, R.id.tg_speed_unit_settings, "field 'tgSpeedUnitSettings'", ToggleSwitch.class);
    target.tgPressureUnitSettings = Utils.findRequiredViewAsType(source, R.id.tg_pressure_unit_settings, "field 'tgPressureUnitSettings'", ToggleSwitch.class);
    target.viewUnitTemperature = Utils.findRequiredViewAsType(source, R.id.view_unit_temperature, "field 'viewUnitTemperature'", LinearLayout.class);
    target.viewUnitDistance = Utils.findRequiredViewAsType(source, R.id.view_unit_distance, "field 'viewUnitDistance'", LinearLayout.class);
    target.viewUnitSpeed = Utils.findRequiredViewAsType(source, R.id.view_unit_speed, "field 'viewUnitSpeed'", LinearLayout.class);
    target.viewUnitPressure = Utils.findRequiredViewAsType(source, R.id.view_unit_pressure, "field 'viewUnitPressure'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fr_fragment_unit, "method 'onClick'");
    frFragmentUnit = view;
    // DebouncingOnClickListener lets one click through and drops further clicks until it
    // re-enables on the next main-thread pass, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsUnitFragment target = this.target;
    // target is cleared first, so a second unbind sees null and throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarUnitSettings = null;
    target.tgTemperatureUnitSettings = null;
    target.tgDistanceUnitSettings = null;
    target.tgSpeedUnitSettings = null;
    target.tgPressureUnitSettings = null;
    target.viewUnitTemperature = null;
    target.viewUnitDistance = null;
    target.viewUnitSpeed = null;
    target.viewUnitPressure = null;

    // Removing the listener drops the anonymous class's reference to target, which would otherwise
    // keep the fragment reachable from the view.
    frFragmentUnit.setOnClickListener(null);
    frFragmentUnit = null;
  }
}

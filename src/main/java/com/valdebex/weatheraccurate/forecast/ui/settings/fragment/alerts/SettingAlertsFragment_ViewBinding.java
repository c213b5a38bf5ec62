/*
 * Connects a SettingAlertsFragment to its layout by assigning the toolbar and both toggle fields.
 * It also wires three clickable views to the fragment's onViewClicked handlers. The temperature
 * and precipitation rows call the overload taking the clicked view, so the fragment can tell them
 * apart by id. The outer alerts container calls the no-argument overload. unbind nulls the
 * fragment's fields and removes each click listener.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings.fragment.alerts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class SettingAlertsFragment_ViewBinding implements Unbinder {
  private SettingAlertsFragment target;

  /**
   * Kept only so that unbind can remove the click listeners set on these views.
   */
  private View temperatureNotificationSettingsView;
  private View precipitationNotificationSettingsView;
  private View alertsSettingsView;

  @UiThread
  public SettingAlertsFragment_ViewBinding(final SettingAlertsFragment target, View source) {
    this.target = target;

    target.toolbarAlertsSettings = Utils.findRequiredViewAsType(source, R.id.toolbar_unit_settings, "field 'toolbarAlertsSettings'", Toolbar.class);
    target.tgTemperatureNotification = Utils.findRequiredViewAsType(source, R.id.tg_temperature_notification, "field 'tgTemperatureNotification'", ToggleButton.class);
    target.tgPrecipitationNotification = Utils.findRequiredViewAsType(source, R.id.tg_precipitation_notification, "field 'tgPrecipitationNotification'", ToggleButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fr_temperature_notification_settings, "method 'onViewClicked'");
    temperatureNotificationSettingsView = view;
    // Drops repeated clicks that arrive before its posted re-enable runs, so a quick double tap on
    // a row flips its toggle once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_precipitation_notification_settings, "method 'onViewClicked'");
    precipitationNotificationSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_alerts_settings, "method 'onViewClicked'");
    alertsSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAlertsFragment target = this.target;
    // Calling unbind twice fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarAlertsSettings = null;
    target.tgTemperatureNotification = null;
    target.tgPrecipitationNotification = null;

    // Removing the listeners stops these views from calling back into the fragment after its
    // bindings are cleared.
    temperatureNotificationSettingsView.setOnClickListener(null);
    temperatureNotificationSettingsView = null;
    precipitationNotificationSettingsView.setOnClickListener(null);
    precipitationNotificationSettingsView = null;
    alertsSettingsView.setOnClickListener(null);
    alertsSettingsView = null;
  }
}

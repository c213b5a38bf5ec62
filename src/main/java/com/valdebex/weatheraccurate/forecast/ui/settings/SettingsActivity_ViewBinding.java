/*
 * Connects SettingsActivity's view fields to views found under a root, and attaches a debouncing
 * click listener to each clickable row and button that forwards to the activity's single click
 * handler. The constructor does all lookups in one pass, and any id missing from the layout stops
 * it with an exception. unbind undoes both halves: it clears the activity's fields, then detaches
 * each listener through the views kept in this class. A binding is meant to be unbound once; the
 * activity's fields are only valid between construction and unbind.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

/**
 * Binds the settings screen's views. Every clickable row goes to onViewClicked(View), which tells
 * them apart by id; the clicked views are kept so unbind can remove their listeners.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private SettingsActivity target;

  /**
   * This and the next seven views are also assigned to LinearLayout fields on the activity; these
   * copies are still set when unbind reaches its listener step, after the activity fields have
   * been cleared.
   */
  private View viewLlViewWeatherNewSetting;

  private View viewLlViewLockScreenSetting;

  private View viewLlViewOnGoingSetting;

  private View viewLlViewDailySetting;

  private View viewLlViewRainSnowSetting;

  private View viewLlViewTemperatureChangeSetting;

  private View viewLlMorning;

  private View viewLlAfternoon;

  /**
   * From here on the views have no field on the activity, so these references are the only way
   * unbind can reach them to clear their listeners.
   */
  private View viewBtnSendFeedbackSettings;

  private View viewLlGetProSettings;

  private View viewBtnChangeLanguageSettings;

  private View viewBtnEditLocationsSettings;

  private View viewBtnShareAppSettings;

  private View viewBtnMoreAppSettings;

  private View viewBtnWidgetSettings;

  private View viewBtnRateAppSettings;

  private View viewTvPrivacy;

  /**
   * Binds against the window's decor view, so every id below must already be in the activity's
   * content; called before the content view is set, the required lookups fail.
   */
  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches the whole view subtree under source, so ids only need to be unique within
   * that tree.
   */
  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    // The listeners below capture the final target parameter, not this field, so they keep calling
    // the activity until unbind removes them.
    this.target = target;

    // Scratch reference reused for each clickable view, so one found view can be cast for the
    // activity field and also kept untyped for its listener.
    View view;
    // Each required lookup throws when the id is missing or the view is not of the given class;
    // the quoted text names the field in that error, so a layout without toolbar_settings fails
    // here naming toolbarSettings.
    target.toolbarSettings = Utils.findRequiredViewAsType(source, R.id.toolbar_settings, "field 'toolbarSettings'", Toolbar.class);
    target.tvVersionAppSettings = Utils.findRequiredViewAsType(source, R.id.tv_version_app_settings, "field 'tvVersionAppSettings'", TextView.class);
    target.viewGetPro = Utils.findRequiredViewAsType(source, R.id.view_get_pro, "field 'viewGetPro'", CardView.class);
    // The four unit selectors are ToggleSwitch widgets from an outside library, so the layout must
    // declare that same class at these ids or the cast fails.
    target.tgDistanceUnitSettings = Utils.findRequiredViewAsType(source, R.id.tg_distance_unit_settings, "field 'tgDistanceUnitSettings'", ToggleSwitch.class);
    target.tgTemperatureSettings = Utils.findRequiredViewAsType(source, R.id.tg_temperature_setting, "field 'tgTemperatureSettings'", ToggleSwitch.class);
    target.tgSpeedUnitSettings = Utils.findRequiredViewAsType(source, R.id.tg_speed_unit_settings, "field 'tgSpeedUnitSettings'", ToggleSwitch.class);
    target.tgPressureUnitSettings = Utils.findRequiredViewAsType(source, R.id.tg_pressure_unit_settings, "field 'tgPressureUnitSettings'", ToggleSwitch.class);
    // The switches are bound for their state only; no listener is attached to them here, while the
    // rows bound below do get click listeners.
    target.swRainAndSnow = Utils.findRequiredViewAsType(source, R.id.sw_rain_and_snow_setting, "field 'swRainAndSnow'", Switch.class);
    target.swTemperatureChangeSetting = Utils.findRequiredViewAsType(source, R.id.sw_temperature_change_setting, "field 'swTemperatureChangeSetting'", Switch.class);
    target.swNewsScreenSetting = Utils.findRequiredViewAsType(source, R.id.sw_news_screen_setting, "field 'swNewsScreenSetting'", Switch.class);
    target.swLockScreenSetting = Utils.findRequiredViewAsType(source, R.id.sw_lock_screen_setting, "field 'swLockScreenSetting'", Switch.class);
    target.swOngoingNotificationSetting = Utils.findRequiredViewAsType(source, R.id.sw_ongoing_notification_setting, "field 'swOngoingNotificationSetting'", Switch.class);
    target.swDailyScreenSetting = Utils.findRequiredViewAsType(source, R.id.sw_daily_screen_setting, "field 'swDailyScreenSetting'", Switch.class);
    target.tvTimeMorning = Utils.findRequiredViewAsType(source, R.id.tv_time_morning, "field 'tvTimeMorning'", TextView.class);
    target.tvTimeAfternoon = Utils.findRequiredViewAsType(source, R.id.tv_time_afternoon, "field 'tvTimeAfternoon'", TextView.class);
    target.tvDailySettingMorning = Utils.findRequiredViewAsType(source, R.id.tv_daily_setting_morning, "field 'tvDailySettingMorning'", TextView.class);
    target.tvDailySettingAfternoon = Utils.findRequiredViewAsType(source, R.id.tv_daily_setting_afternoon, "field 'tvDailySettingAfternoon'", TextView.class);
    target.llBannerSettings2 = Utils.findRequiredViewAsType(source, R.id.ll_banner_settings_2, "field 'llBannerSettings2'", LinearLayout.class);
    target.llBannerBottomSettings = Utils.findRequiredViewAsType(source, R.id.ll_banner_bottom_settings, "field 'llBannerBottomSettings'", LinearLayout.class);
    // The view is found untyped first because it serves three uses: the cast activity field, the
    // copy kept for unbind, and the listener owner; the description names both the field and the
    // method so a failure points at both.
    view = Utils.findRequiredView(source, R.id.ll_view_weather_new_setting, "field 'llViewWeatherNewSetting' and method 'onViewClicked'");
    target.llViewWeatherNewSetting = Utils.castView(view, R.id.ll_view_weather_new_setting, "field 'llViewWeatherNewSetting'", LinearLayout.class);
    viewLlViewWeatherNewSetting = view;
    // Each view gets its own debouncing listener, which ignores taps that follow an accepted one
    // too quickly; every listener forwards the tapped view, so onViewClicked must branch on the id
    // of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the row view itself, since the listener is set on the row and not on its children.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view_lock_screen_setting, "field 'llViewLockScreenSetting' and method 'onViewClicked'");
    target.llViewLockScreenSetting = Utils.castView(view, R.id.ll_view_lock_screen_setting, "field 'llViewLockScreenSetting'", LinearLayout.class);
    viewLlViewLockScreenSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view_on_going_setting, "field 'llViewOnGoingSetting' and method 'onViewClicked'");
    target.llViewOnGoingSetting = Utils.castView(view, R.id.ll_view_on_going_setting, "field 'llViewOnGoingSetting'", LinearLayout.class);
    viewLlViewOnGoingSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view_daily_setting, "field 'llViewDailySetting' and method 'onViewClicked'");
    target.llViewDailySetting = Utils.castView(view, R.id.ll_view_daily_setting, "field 'llViewDailySetting'", LinearLayout.class);
    viewLlViewDailySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view_rain_snow_setting, "field 'llViewRainSnowSetting' and method 'onViewClicked'");
    target.llViewRainSnowSetting = Utils.castView(view, R.id.ll_view_rain_snow_setting, "field 'llViewRainSnowSetting'", LinearLayout.class);
    viewLlViewRainSnowSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_view_temperature_change_setting, "field 'llViewTemperatureChangeSetting' and method 'onViewClicked'");
    target.llViewTemperatureChangeSetting = Utils.castView(view, R.id.ll_view_temperature_change_setting, "field 'llViewTemperatureChangeSetting'", LinearLayout.class);
    viewLlViewTemperatureChangeSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound the same way as the rows above; onViewClicked can only tell morning from afternoon by
    // ll_morning versus ll_afternoon.
    view = Utils.findRequiredView(source, R.id.ll_morning, "field 'llMorning' and method 'onViewClicked'");
    target.llMorning = Utils.castView(view, R.id.ll_morning, "field 'llMorning'", LinearLayout.class);
    viewLlMorning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_afternoon, "field 'llAfternoon' and method 'onViewClicked'");
    target.llAfternoon = Utils.castView(view, R.id.ll_afternoon, "field 'llAfternoon'", LinearLayout.class);
    viewLlAfternoon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These buttons are looked up only for their listener: the description mentions just the
    // method, and the view is never cast because no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_send_feedback_settings, "method 'onViewClicked'");
    viewBtnSendFeedbackSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_get_pro_settings is a different id from view_get_pro bound above; only this one gets a
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_get_pro_settings, "method 'onViewClicked'");
    viewLlGetProSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_language_settings, "method 'onViewClicked'");
    viewBtnChangeLanguageSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_locations_settings, "method 'onViewClicked'");
    viewBtnEditLocationsSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_app_settings, "method 'onViewClicked'");
    viewBtnShareAppSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_app_settings, "method 'onViewClicked'");
    viewBtnMoreAppSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_widget_settings, "method 'onViewClicked'");
    viewBtnWidgetSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rate_app_settings, "method 'onViewClicked'");
    viewBtnRateAppSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adding another clickable view needs a new field, a block like this one and a matching pair
    // of lines in unbind; without that pair its listener keeps the activity reachable after
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper makes an overriding subclass call this method; it claims the target first, so every
   * later step runs at most once.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, activity code that touches the views after unbind gets a
    // NullPointerException instead of working on detached views.
    target.toolbarSettings = null;
    target.tvVersionAppSettings = null;
    target.viewGetPro = null;
    target.tgDistanceUnitSettings = null;
    target.tgTemperatureSettings = null;
    target.tgSpeedUnitSettings = null;
    target.tgPressureUnitSettings = null;
    target.swRainAndSnow = null;
    target.swTemperatureChangeSetting = null;
    target.swNewsScreenSetting = null;
    target.swLockScreenSetting = null;
    target.swOngoingNotificationSetting = null;
    target.swDailyScreenSetting = null;
    target.tvTimeMorning = null;
    target.tvTimeAfternoon = null;
    target.tvDailySettingMorning = null;
    target.tvDailySettingAfternoon = null;
    target.llBannerSettings2 = null;
    target.llBannerBottomSettings = null;
    target.llViewWeatherNewSetting = null;
    target.llViewLockScreenSetting = null;
    target.llViewOnGoingSetting = null;
    target.llViewDailySetting = null;
    target.llViewRainSnowSetting = null;
    target.llViewTemperatureChangeSetting = null;
    target.llMorning = null;
    target.llAfternoon = null;

    // Removing each listener drops its hold on the captured activity; the stored reference is
    // cleared right after, so this class no longer keeps the view either.
    viewLlViewWeatherNewSetting.setOnClickListener(null);
    viewLlViewWeatherNewSetting = null;
    viewLlViewLockScreenSetting.setOnClickListener(null);
    viewLlViewLockScreenSetting = null;
    viewLlViewOnGoingSetting.setOnClickListener(null);
    viewLlViewOnGoingSetting = null;
    viewLlViewDailySetting.setOnClickListener(null);
    viewLlViewDailySetting = null;
    viewLlViewRainSnowSetting.setOnClickListener(null);
    viewLlViewRainSnowSetting = null;
    viewLlViewTemperatureChangeSetting.setOnClickListener(null);
    viewLlViewTemperatureChangeSetting = null;
    viewLlMorning.setOnClickListener(null);
    viewLlMorning = null;
    viewLlAfternoon.setOnClickListener(null);
    viewLlAfternoon = null;
    // The buttons from here on have no activity field, so these lines are the only place their
    // listeners are removed.
    viewBtnSendFeedbackSettings.setOnClickListener(null);
    viewBtnSendFeedbackSettings = null;
    viewLlGetProSettings.setOnClickListener(null);
    viewLlGetProSettings = null;
    viewBtnChangeLanguageSettings.setOnClickListener(null);
    viewBtnChangeLanguageSettings = null;
    viewBtnEditLocationsSettings.setOnClickListener(null);
    viewBtnEditLocationsSettings = null;
    viewBtnShareAppSettings.setOnClickListener(null);
    viewBtnShareAppSettings = null;
    viewBtnMoreAppSettings.setOnClickListener(null);
    viewBtnMoreAppSettings = null;
    viewBtnWidgetSettings.setOnClickListener(null);
    viewBtnWidgetSettings = null;
    viewBtnRateAppSettings.setOnClickListener(null);
    viewBtnRateAppSettings = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
  }
}

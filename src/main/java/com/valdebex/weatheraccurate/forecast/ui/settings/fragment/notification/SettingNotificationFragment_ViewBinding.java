/*
 * Connects SettingNotificationFragment's annotated fields and click handlers to the views of a
 * given source view. The constructor looks up each ID, casts it to the field's type and stores it
 * in the fragment. Five views also get a debouncing click listener that calls the matching
 * fragment method. Those five are kept in fields so unbind can remove their listeners. unbind
 * nulls every fragment field the constructor set and may run only once.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings.fragment.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdebex.weatheraccurate.forecast.R;

public class SettingNotificationFragment_ViewBinding implements Unbinder {

  /**
   * Fragment receiving the views; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private SettingNotificationFragment target;

  /**
   * Views that carry click listeners, held so unbind can clear them; notificationSettingsView has
   * no matching fragment field.
   */
  private View dailyNotificationSettingsView;
  private View ongoingNotificationSettingsView;
  private View morningTimeView;
  private View afternoonTimeView;
  private View notificationSettingsView;

  /**
   * The findRequired lookups throw, citing the description string, when an ID is absent from
   * source, so every bound ID must exist there.
   */
  @UiThread
  public SettingNotificationFragment_ViewBinding(SettingNotificationFragment target, View source) {
    this.target = target;

    target.toolbarUnitSettings = Utils.findRequiredViewAsType(source, R.id.toolbar_unit_settings, "field 'toolbarUnitSettings'", Toolbar.class);
    target.tgDailyNotification = Utils.findRequiredViewAsType(source, R.id.tg_daily_notification, "field 'tgDailyNotification'", ToggleButton.class);

    // This frame is both a field and a click source, so it is looked up once, cast for the field,
    // and reused for the listener.
    View dailyNotificationSettingsView = Utils.findRequiredView(source, R.id.fr_daily_notification_settings, "field 'frDailyNotificationSettings' and method 'onViewClicked'");
    target.frDailyNotificationSettings = Utils.castView(dailyNotificationSettingsView, R.id.fr_daily_notification_settings, "field 'frDailyNotificationSettings'", FrameLayout.class);
    this.dailyNotificationSettingsView = dailyNotificationSettingsView;
    // Debouncing drops a click that arrives right after another, so a quick double tap does not
    // toggle the row twice.
    dailyNotificationSettingsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can tell the daily row from the ongoing row by
        // its ID.
        target.onViewClicked(p0);
      }
    });

    target.tgOngoingNotification = Utils.findRequiredViewAsType(source, R.id.tg_ongoing_notification, "field 'tgOngoingNotification'", ToggleButton.class);

    View ongoingNotificationSettingsView = Utils.findRequiredView(source, R.id.fr_ongoing_notification_settings, "field 'frOngoingNotificationSettings' and method 'onViewClicked'");
    target.frOngoingNotificationSettings = Utils.castView(ongoingNotificationSettingsView, R.id.fr_ongoing_notification_settings, "field 'frOngoingNotificationSettings'", FrameLayout.class);
    this.ongoingNotificationSettingsView = ongoingNotificationSettingsView;
    ongoingNotificationSettingsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.tvSetTime = Utils.findRequiredViewAsType(source, R.id.tv_set_time_morning, "field 'tvSetTime'", TextView.class);
    target.tvSetTime2 = Utils.findRequiredViewAsType(source, R.id.tv_set_time_afernoon, "field 'tvSetTime2'", TextView.class);
    target.tvTitleMorning = Utils.findRequiredViewAsType(source, R.id.tv_title_morning, "field 'tvTitleMorning'", TextView.class);

    View morningTimeView = Utils.findRequiredView(source, R.id.btn_set_time_morning, "field 'btnSetTimeMorning' and method 'onViewClicked'");
    target.btnSetTimeMorning = Utils.castView(morningTimeView, R.id.btn_set_time_morning, "field 'btnSetTimeMorning'", LinearLayout.class);
    this.morningTimeView = morningTimeView;
    morningTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked overload, which opens the morning picker, not the
        // row-toggle overload used above.
        target.onViewClicked();
      }
    });

    target.tvTitleAfternoon = Utils.findRequiredViewAsType(source, R.id.tv_title_afternoon, "field 'tvTitleAfternoon'", TextView.class);

    View afternoonTimeView = Utils.findRequiredView(source, R.id.btn_set_time_afternoon, "field 'btnSetTimeAfternoon' and method 'onAfterNoon'");
    target.btnSetTimeAfternoon = Utils.castView(afternoonTimeView, R.id.btn_set_time_afternoon, "field 'btnSetTimeAfternoon'", LinearLayout.class);
    this.afternoonTimeView = afternoonTimeView;
    afternoonTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAfterNoon();
      }
    });

    // Bound only for its click handler; the fragment has no field for it.
    View notificationSettingsView = Utils.findRequiredView(source, R.id.fr_notification_settings, "method 'onClickNotification'");
    this.notificationSettingsView = notificationSettingsView;
    notificationSettingsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotification();
      }
    });
  }

  /**
   * Releases the fragment's view references and listeners; it may be called only once.
   */
  @CallSuper
  @Override
  public void unbind() {
    final SettingNotificationFragment target = this.target;
    // A second call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Every field assigned in the constructor is reset, so the fragment holds no views after
    // unbind.
    target.toolbarUnitSettings = null;
    target.tgDailyNotification = null;
    target.frDailyNotificationSettings = null;
    target.tgOngoingNotification = null;
    target.frOngoingNotificationSettings = null;
    target.tvSetTime = null;
    target.tvSetTime2 = null;
    target.tvTitleMorning = null;
    target.btnSetTimeMorning = null;
    target.tvTitleAfternoon = null;
    target.btnSetTimeAfternoon = null;

    // Removing the listeners stops these views from reaching the fragment through the anonymous
    // listener objects.
    dailyNotificationSettingsView.setOnClickListener(null);
    this.dailyNotificationSettingsView = null;
    ongoingNotificationSettingsView.setOnClickListener(null);
    this.ongoingNotificationSettingsView = null;
    morningTimeView.setOnClickListener(null);
    this.morningTimeView = null;
    afternoonTimeView.setOnClickListener(null);
    this.afternoonTimeView = null;
    notificationSettingsView.setOnClickListener(null);
    this.notificationSettingsView = null;
  }
}

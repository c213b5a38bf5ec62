/*
 * Notification settings screen that shows the stored state and forwards each change to
 * SettingNotificationPresenter. onCreateView builds the presenter, attaches this view and calls
 * initData, which answers through setUpViews. Toggle listeners keep the local flags in step and
 * let the presenter start, cancel and save each notification. Tapping a row flips its toggle, so
 * the same listener runs. The time rows open a picker whose choice updates the label and is
 * scheduled by the presenter.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings.fragment.notification;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.notification.daily.TimeSettings;
import com.valdebex.weatheraccurate.forecast.ui.base.BaseFragment;

import java.util.Calendar;

public class SettingNotificationFragment extends BaseFragment implements
    NotifiSettingMvp {

  /**
   * Tag for the morning picker dialog; the afternoon picker is shown under a different tag.
   */
  private static final String TAG_DATETIME_FRAGMENT = "TAG_DATETIME_FRAGMENT";
  @BindView(R.id.toolbar_unit_settings)
  Toolbar toolbarUnitSettings;
  @BindView(R.id.tg_daily_notification)
  ToggleButton tgDailyNotification;
  @BindView(R.id.fr_daily_notification_settings)
  FrameLayout frDailyNotificationSettings;
  @BindView(R.id.tg_ongoing_notification)
  ToggleButton tgOngoingNotification;
  @BindView(R.id.fr_ongoing_notification_settings)
  FrameLayout frOngoingNotificationSettings;
  @BindView(R.id.tv_set_time_morning)
  TextView tvSetTime;
  @BindView(R.id.tv_set_time_afernoon)
  TextView tvSetTime2;
  @BindView(R.id.tv_title_morning)
  TextView tvTitleMorning;
  @BindView(R.id.btn_set_time_morning)
  LinearLayout btnSetTimeMorning;
  @BindView(R.id.tv_title_afternoon)
  TextView tvTitleAfternoon;
  @BindView(R.id.btn_set_time_afternoon)
  LinearLayout btnSetTimeAfternoon;

  /**
   * Set in onCreateView; the row styling and both pickers read resources through it.
   */
  private Context mContext;
  private SettingNotificationPresenter mPresenter;

  /**
   * Local toggle states, filled by setUpViews and the change listeners; the row click handlers
   * invert them to pick the next toggle state.
   */
  private boolean isOnGoingNotification = false;
  private boolean isDailyNotification = false;
  private boolean isTemperatureNotification = false;


  @Override
  public void onCreateView() {
    mContext = getContext();
    mPresenter = new SettingNotificationPresenter(mContext);
    // attachView must come before initData, which only calls setUpViews while a view is attached.
    mPresenter.attachView(this);
    mPresenter.initData();
  }

  @Override
  public void setActionForViews() {
    toolbarUnitSettings.setNavigationOnClickListener(view ->
        getFragmentManager().popBackStack());

    // Runs for user taps and for setChecked calls alike; the presenter starts or cancels the
    // ongoing notification and stores the new state.
    tgOngoingNotification.setOnCheckedChangeListener((compoundButton, b) -> {
      isOnGoingNotification = b;
      mPresenter.setOnOffOngoingNotification(isOnGoingNotification);
    });

    // The daily toggle also enables or greys out both time rows, so times can be picked only while
    // daily reminders are on.
    tgDailyNotification.setOnCheckedChangeListener((compoundButton, b) -> {
      isDailyNotification = b;
      mPresenter.setOnOffDailyNotification(isDailyNotification);
      setDailyNotificationViews(isDailyNotification);
    });
  }

  @Override
  public void setUpViews(boolean isOnGoingNotification, boolean isDailyNotification, boolean isTemperatureNotification, TimeSettings timeSettings) {
    this.isDailyNotification = isDailyNotification;
    this.isOnGoingNotification = isOnGoingNotification;
    this.isTemperatureNotification = isTemperatureNotification;

    tgOngoingNotification.setChecked(isOnGoingNotification);
    tgDailyNotification.setChecked(isDailyNotification);
    setDailyNotificationViews(isDailyNotification);

    // Each part is zero-padded to two digits: hourMorning 7 with minuteMorning 5 shows 07:05,
    // while 18 and 30 show 18:30.
    String hourMorning = timeSettings.hourMorning < 10 ? "0" + timeSettings.hourMorning : timeSettings.hourMorning + "";
    String minuteMorning = timeSettings.minuteMorning < 10 ? "0" + timeSettings.minuteMorning : timeSettings.minuteMorning + "";
    String hourAfternoon = timeSettings.hourAfternoon < 10 ? "0" + timeSettings.hourAfternoon : timeSettings.hourAfternoon + "";
    String minuteAfternoon = timeSettings.minuteAfternoon < 10 ? "0" + timeSettings.minuteAfternoon : timeSettings.minuteAfternoon + "";

    tvSetTime.setText(hourMorning + ":" + minuteMorning);
    tvSetTime2.setText(hourAfternoon + ":" + minuteAfternoon);
  }

  /**
   * Rows are clickable only while daily reminders are on, and their titles switch between the
   * normal and the gray text color.
   */
  private void setDailyNotificationViews(boolean isDailyNotification) {
    btnSetTimeAfternoon.setClickable(isDailyNotification);
    btnSetTimeMorning.setClickable(isDailyNotification);
    tvTitleMorning.setTextColor(isDailyNotification ? mContext.getResources().getColor(R.color.black_app) : mContext.getResources().getColor(R.color.black_gray));
    tvTitleAfternoon.setTextColor(isDailyNotification ? mContext.getResources().getColor(R.color.black_app) : mContext.getResources().getColor(R.color.black_gray));
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_settings_notification;
  }

  @OnClick(R.id.fr_notification_settings)
  public void onClickNotification() {
  }

  /**
   * Tapping a row flips the local flag and sets the toggle to it; that change fires the toggle's
   * listener, which makes the presenter call and, for the daily row, updates the row styling.
   */
  @OnClick({R.id.fr_daily_notification_settings, R.id.fr_ongoing_notification_settings})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.fr_daily_notification_settings:
        isDailyNotification = !isDailyNotification;
        tgDailyNotification.setChecked(isDailyNotification);
        break;
      case R.id.fr_ongoing_notification_settings:
        isOnGoingNotification = !isOnGoingNotification;
        tgOngoingNotification.setChecked(isOnGoingNotification);
        break;
    }
  }

  /**
   * Morning picker: it opens at 06:00, and the confirmed time is shown zero-padded (9:05 becomes
   * 09:05) and passed to the presenter to save and schedule.
   */
  @OnClick(R.id.btn_set_time_morning)
  public void onViewClicked() {
    Calendar now = Calendar.getInstance();
    TimePickerDialog tpd = TimePickerDialog.newInstance(
        (view, hourOfDay, minute, second) -> {
          String hour = hourOfDay < 10 ? 0 + "" + hourOfDay : hourOfDay + "";
          String minutes = minute < 10 ? 0 + "" + minute : minute + "";
          tvSetTime.setText(hour + ":" + minutes);
          mPresenter.setTimeOnDailyNotificationMorning(hourOfDay, minute);
        }, 6, 0, false
    );
    tpd.setCancelText(mContext.getString(R.string.lbl_cancel));
    tpd.setOkText(mContext.getString(R.string.lbl_ok));
    // Keeps the morning slot between 00:00 and 12:00.
    tpd.setMinTime(0, 0, 0);
    tpd.setMaxTime(12, 0, 0);
    tpd.setVersion(TimePickerDialog.Version.VERSION_2);
    tpd.setAccentColor(mContext.getResources().getColor(R.color.yellow));
    tpd.show(getFragmentManager(), TAG_DATETIME_FRAGMENT);
  }

  /**
   * Afternoon counterpart: opens at 18:00, limited to 12:00 through 23:00, and saved through
   * setTimeOnDailyNotificationAfterNoon.
   */
  @OnClick(R.id.btn_set_time_afternoon)
  public void onAfterNoon() {
    Calendar now = Calendar.getInstance();
    TimePickerDialog tpd = TimePickerDialog.newInstance(
        (view, hourOfDay, minute, second) -> {
          String hour = hourOfDay < 10 ? 0 + "" + hourOfDay : hourOfDay + "";
          String minutes = minute < 10 ? 0 + "" + minute : minute + "";
          // hourOfDay 14 with minute 0 gives 14:00.
          String time = hour + ":" + minutes;
          tvSetTime2.setText(time);
          mPresenter.setTimeOnDailyNotificationAfterNoon(hourOfDay, minute);
        }, 18, 0, false
    );
    tpd.setCancelText(mContext.getString(R.string.lbl_cancel));
    tpd.setOkText(mContext.getString(R.string.lbl_ok));
    tpd.setMinTime(12, 0, 0);
    tpd.setMaxTime(23, 0, 0);
    tpd.setVersion(TimePickerDialog.Version.VERSION_2);
    tpd.setAccentColor(mContext.getResources().getColor(R.color.yellow));
    tpd.show(getFragmentManager(), "TAG");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Detaches the presenter once this fragment's views are gone.
    mPresenter.detachView();
  }
}

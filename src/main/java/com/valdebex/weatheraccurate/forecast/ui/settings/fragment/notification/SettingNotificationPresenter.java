/*
 * Reads the stored toggles and reminder times from DatabaseHelper and hands them to the attached
 * view. Each toggle or time change becomes a NotificationHelper start or cancel, followed by a
 * database write. The time setters read, modify and write back the whole TimeSettings, so the
 * other slot keeps its value.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings.fragment.notification;

import android.content.Context;

import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.notification.daily.TimeSettings;
import com.valdebex.weatheraccurate.forecast.notification.helper.NotificationHelper;
import com.valdebex.weatheraccurate.forecast.ui.base.BasePresenter;

public class SettingNotificationPresenter extends
    BasePresenter<NotifiSettingMvp> {

  private Context mContext;
  private DatabaseHelper mDataHelper;
  private TimeSettings mTimeSettings;

  public SettingNotificationPresenter(Context context) {
    mContext = context;
    mDataHelper = new DatabaseHelper(context);
  }

  public void initData() {
    mTimeSettings = mDataHelper.getTimeSettings();
    boolean isOnGoingNotification = mDataHelper.isOnGoingNotification();
    boolean isDailyNotification = mDataHelper.isDailyNotification();
    boolean isTemperatureNotification = mDataHelper.isTemperatureNotification();

    if (getMvpView() != null) {
      getMvpView().setUpViews(isOnGoingNotification, isDailyNotification, isTemperatureNotification, mTimeSettings);
    }
  }

  /**
   * Starts or cancels the ongoing notification, then stores the flag so initData restores it next
   * time.
   */
  public void setOnOffOngoingNotification(boolean isOn) {
    if (isOn) {
      NotificationHelper.startOngoingNotificationService(mContext);
    } else {
      NotificationHelper.cancelOngoingNotification(mContext);
    }
    mDataHelper.setOngoingNotification(isOn);
  }

  /**
   * Same start, cancel and store pattern, applied to the temperature notification.
   */
  public void setOnOffTemperatureNotification(boolean isOn) {
    if (isOn) {
      NotificationHelper.startTemperatureNotification();
    } else {
      NotificationHelper.cancelTemperatureNotification();
    }
    mDataHelper.setTemperatureNotification(isOn);
  }

  public void setOnOffDailyNotification(boolean isOn) {
    // Turning daily reminders on reschedules both slots from the stored times, for example 07:00
    // and 18:30, and each call rewrites those unchanged times.
    if (isOn) {
      TimeSettings timeSettings = mDataHelper.getTimeSettings();
      setTimeOnDailyNotificationMorning(timeSettings.hourMorning, timeSettings.minuteMorning);
      setTimeOnDailyNotificationAfterNoon(timeSettings.hourAfternoon, timeSettings.minuteAfternoon);
    } else {
      NotificationHelper.cancelDailyNotification();
    }
    mDataHelper.setDailyNotification(isOn);
  }

  /**
   * Loads the settings, changes only the morning pair, writes them back and schedules the morning
   * reminder; the afternoon setter mirrors this.
   */
  public void setTimeOnDailyNotificationMorning(int hour, int minute) {
    TimeSettings timeSettings = mDataHelper.getTimeSettings();
    timeSettings.hourMorning = hour;
    timeSettings.minuteMorning = minute;
    mDataHelper.setTimeSettings(timeSettings);
    NotificationHelper.startDailyNotificationMorning(hour, minute);
  }

  public void setTimeOnDailyNotificationAfterNoon(int hour, int minute) {
    TimeSettings timeSettings = mDataHelper.getTimeSettings();
    timeSettings.hourAfternoon = hour;
    timeSettings.minuteAfternoon = minute;
    mDataHelper.setTimeSettings(timeSettings);
    NotificationHelper.startDailyNotificationAfterNoon(hour, minute);
  }
}

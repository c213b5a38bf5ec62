/*
 * Connects the settings screen to DatabaseHelper storage and to the notification, lock-screen and
 * news helpers. initData reads every stored setting and, if a view is attached, pushes the units
 * and then the toggle states. Each toggle handler starts or cancels its feature before saving the
 * new flag. Unit and daily-time setters read the stored object, change one field and write it
 * back.
 */
package com.valdebex.weatheraccurate.forecast.ui.settings;

import android.content.Context;

import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.news.WeatherNewsHelper;
import com.valdebex.weatheraccurate.forecast.notification.daily.TimeSettings;
import com.valdebex.weatheraccurate.forecast.notification.helper.NotificationHelper;
import com.valdebex.weatheraccurate.forecast.ui.base.BasePresenter;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;

public class SettingPresenter extends BasePresenter<SettingMvp> {
    private DatabaseHelper mDataHelper;
    private Context mContext;
    /**
     * Cached copy of the units; initData and every unit setter overwrite it with a fresh read from
     * the database.
     */
    private AppUnits appUnits;
    /**
     * Assigned only by initData; the daily-notification methods read their times from the database
     * instead of this field.
     */
    private TimeSettings mTimeSettings;

    public SettingPresenter(Context context) {
        this.mContext = context;
        mDataHelper = new DatabaseHelper(mContext);
    }

    public void initData() {
        mTimeSettings = mDataHelper.getTimeSettings();
        appUnits = mDataHelper.getUnitSetting();
        boolean isLockscreen = mDataHelper.isLockScreen();
        boolean isWeatherNews = mDataHelper.isWeatherNews();
        boolean isDailyNotification = mDataHelper.isDailyNotification();
        boolean isTemperatureNotification = mDataHelper.isTemperatureNotification();
        boolean isOnGoingNotification = mDataHelper.isOnGoingNotification();
        boolean isPrecipitationNotification = mDataHelper.isPrecipitationNotification();
        // When getMvpView returns null, the settings are still read but nothing is displayed.
        if (getMvpView() != null) {
            getMvpView().setUnitForViews(appUnits);
            // Argument order follows the interface: the ongoing flag comes third, before daily,
            // even though it is read after daily above.
            getMvpView().refreshUiLockScreen(isLockscreen, isWeatherNews, isOnGoingNotification, isDailyNotification, isTemperatureNotification,
                    isPrecipitationNotification, mTimeSettings);
        }

    }

    /**
     * Starts the ongoing service when checked and cancels it otherwise, then stores isCheck so the
     * next initData reports it.
     */
    public void setOnOffOngoingNotification(boolean isCheck) {
        if (isCheck)
            NotificationHelper.startOngoingNotificationService(mContext);
        else
            NotificationHelper.cancelOngoingNotification(mContext);
        mDataHelper.setOngoingNotification(isCheck);
    }

    public void setOnOffPrecipitationNotification(boolean isCheck) {
        if (isCheck)
            NotificationHelper.startPrecipitationNotification();
        else
            NotificationHelper.cancelPrecipitationNotification();
        mDataHelper.setPrecipitationNotification(isCheck);
    }

    public void setOnOffTemperatureNotification(boolean isCheck) {
        if (isCheck)
            NotificationHelper.startTemperatureNotification();
        else
            NotificationHelper.cancelTemperatureNotification();
        mDataHelper.setTemperatureNotification(isCheck);
    }

    public void setOnOffDailyNotification(boolean isCheck) {
        // Turning the feature on reuses the stored morning and afternoon times and reschedules
        // both through the two setters below, which also save those times again.
        if (isCheck) {
            TimeSettings timeSettings = mDataHelper.getTimeSettings();
            setTimeOnDailyNotificationMorning(timeSettings.hourMorning,timeSettings.minuteMorning);
            setTimeOnDailyNotificationAfterNoon(timeSettings.hourAfternoon,timeSettings.minuteAfternoon);
        }
        else
            NotificationHelper.cancelDailyNotification();
        mDataHelper.setDailyNotification(isCheck);
    }

    public void setTimeOnDailyNotificationMorning(int hourMorning,int minuteMorning) {
        // Re-reads the stored settings instead of using mTimeSettings, so only the morning fields
        // change; for example, setting 7:30 leaves a stored 17:00 afternoon time untouched.
        TimeSettings timeSettings = mDataHelper.getTimeSettings();
        timeSettings.hourMorning = hourMorning;
        timeSettings.minuteMorning = minuteMorning;
        mDataHelper.setTimeSettings(timeSettings);

        // Does not check the stored daily flag before scheduling.
        NotificationHelper.startDailyNotificationMorning(hourMorning,minuteMorning);
    }

    public void setTimeOnDailyNotificationAfterNoon(int hourAfternoon,int minuteAfternoon) {
        TimeSettings timeSettings = mDataHelper.getTimeSettings();
        timeSettings.hourAfternoon = hourAfternoon;
        timeSettings.minuteAfternoon = minuteAfternoon;
        mDataHelper.setTimeSettings(timeSettings);

        NotificationHelper.startDailyNotificationAfterNoon(hourAfternoon,minuteAfternoon);
    }

    public void onOffLockScreen(boolean isOnLockScreen) {
        // When enabled, starts the screen-state service with the lock-screen action string; when
        // disabled, stops that service.
        if (isOnLockScreen)
            WeatherUtils.startScreenStateService(mContext, "ACTION_LOCK_SCREEN");
        else
            WeatherUtils.stopScreenStateService(mContext);
        mDataHelper.setLockScreen(isOnLockScreen);
    }

    public void onOffWeatherNews(boolean isOnWeatherNews) {
        // The choice is stored twice, once through WeatherNewsHelper and once through
        // DatabaseHelper.
        WeatherNewsHelper.saveStateShowWeatherNews(mContext, isOnWeatherNews);
        mDataHelper.setWeatherNews(isOnWeatherNews);
    }

    public void onOffBlurWallpaper(boolean isOnBlurWallpaper) {
        mDataHelper.setBlurTransformationWallpaper(isOnBlurWallpaper);
    }

    public void setTemperatureUnit(String unit) {
        // Reads the latest units before changing one field, so switching temperature keeps the
        // saved distance, wind speed and pressure; the three setters below follow the same
        // pattern.
        appUnits = mDataHelper.getUnitSetting();
        appUnits.temperature = unit;
        mDataHelper.setSettingUnit(appUnits);
    }

    public void setDistanceUnit(String unit) {
        appUnits = mDataHelper.getUnitSetting();
        appUnits.distance = unit;
        mDataHelper.setSettingUnit(appUnits);
    }

    public void setWindSpeedUnit(String unit) {
        appUnits = mDataHelper.getUnitSetting();
        appUnits.windspeed = unit;
        mDataHelper.setSettingUnit(appUnits);
    }

    public void setPressureUnit(String unit) {
        appUnits = mDataHelper.getUnitSetting();
        appUnits.pressure = unit;
        mDataHelper.setSettingUnit(appUnits);
    }
}

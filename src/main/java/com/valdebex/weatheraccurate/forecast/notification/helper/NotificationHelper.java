/*
 * Central static helper for the app's weather notifications: it starts the services behind each
 * kind of notification, builds and posts the notifications, and forwards schedule and cancel calls
 * to the job classes. The ongoing notification is the stateful one: pushNotificationOnGoing stores
 * its RemoteViews, NotificationManager and Notification in static fields so that updateRemoteVies
 * can later flip the refresh indicator and re-post it under NOTIFICATION_ID.
 * startOngoingNotificationService shows the notification now and also re-arms the hourly
 * NotificationOnGoingJob, whose runs call back into it. The daily, temperature and precipitation
 * notifications are built fresh on each call and posted under their own fixed IDs.
 */
package com.valdebex.weatheraccurate.forecast.notification.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.utility.DebugLog;
import com.valdebex.weatheraccurate.forecast.BaseApplication;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Currently;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.notification.NotificationReceiver;
import com.valdebex.weatheraccurate.forecast.notification.daily.NotificationDailyService;
import com.valdebex.weatheraccurate.forecast.notification.ongoing.NotificationOnGoingJobService;
import com.valdebex.weatheraccurate.forecast.notification.ongoing.NotificationOnGoingService;
import com.valdebex.weatheraccurate.forecast.notification.precipitation.NotificationPrecipitationService;
import com.valdebex.weatheraccurate.forecast.notification.temperature.NotificationTemperatureService;
import com.valdebex.weatheraccurate.forecast.ui.splash.SplashActivity;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;
import com.valdebex.weatheraccurate.forecast.utils.analytics.TrackingFirebaseUtils;

public class NotificationHelper {

    /**
     * ID of the ongoing notification. pushNotificationOnGoing, updateRemoteVies and
     * cancelOngoingNotification all use it, so each post replaces the previous one instead of
     * stacking.
     */
    private static int NOTIFICATION_ID = 1122;
    /**
     * These three fields hold the last ongoing notification, its RemoteViews and the
     * NotificationManager. pushNotificationOnGoing sets them inside its try block and
     * updateRemoteVies reuses them. They stay null until that method first gets past its context
     * check.
     */
    private static Notification notification;
    private static RemoteViews mRemoteViews;
    private static NotificationManager notificationmanager;
    /**
     * JobScheduler job ID for the ongoing job; scheduling again with the same ID replaces the
     * pending job.
     */
    public static int JOB_ONGOING_NOTIFICATION_ID = 1123;

    /**
     * Starts the daily notification service without checking the daily setting, unlike
     * startDailyNotificationService. On Android O and later a background start must go through
     * startForegroundService, and the started service then has to call startForeground within a
     * few seconds.
     */
    public static void refreshNotificationDaily(Context context) {
        Intent intent = new Intent(context, NotificationDailyService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Same version-dependent start pattern as refreshNotificationDaily, for the precipitation
     * service.
     */
    public static void startPrecipitationNotificationService(Context context) {
        Intent intent = new Intent(context, NotificationPrecipitationService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Same start pattern, for the temperature service.
     */
    public static void startTemperatureNotificationService(Context context) {
        Intent intent = new Intent(context, NotificationTemperatureService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
    }

    public static void startDailyNotificationService(Context context) {
        // Stops here when the user has turned the daily notification off, so a scheduled run does
        // nothing.
        boolean isDailyNotification = Utils.isEnableDailyNotification(context);
        if (!isDailyNotification){
            return;
        }
        Intent intent = new Intent(context, NotificationDailyService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * On O and later the ongoing work goes through a JobScheduler job instead of a plain
     * background service start. Either way the hourly refresh job is then re-armed. Each run of
     * NotificationOnGoingJob calls back here, so every run cancels and recreates that periodic
     * request.
     */
    public static void startOngoingNotificationService(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startOngoingJobService(context);
        } else {
            context.startService(new Intent(context, NotificationOnGoingService.class));
        }
        registerAlarmOngoingNotification();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static void startOngoingJobService(Context context) {
        ComponentName serviceName = new ComponentName(context, NotificationOnGoingJobService.class);
        // An override deadline of 0 lets the job run as soon as possible with no constraints.
        // setPersisted keeps it across reboots, which the platform allows only when the app holds
        // the RECEIVE_BOOT_COMPLETED permission.
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ONGOING_NOTIFICATION_ID, serviceName)
                .setOverrideDeadline(0)
                .setPersisted(true);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assert jobScheduler != null;
        jobScheduler.schedule(builder.build());
    }

    /**
     * Removes the ongoing notification and stops its hourly refresh job, so the next run does not
     * bring it back.
     */
    public static void cancelOngoingNotification(Context context) {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
        unregisterAlarmOngoingNotification();
    }

    private static void registerAlarmOngoingNotification() {
        // Cancelling first drops any pending request for the tag before the new periodic one is
        // scheduled.
        unregisterAlarmOngoingNotification();
        NotificationOnGoingJob.scheduleRefreshOngoingNotification();
    }

    private static void unregisterAlarmOngoingNotification() {
        NotificationOnGoingJob.cancelJob();
    }

    /**
     * Shows the progress view in place of the refresh icon, re-posts the stored notification, then
     * swaps them back after 2000 ms. Does nothing before pushNotificationOnGoing has built the
     * views.
     */
    public static void updateRemoteVies() {
        if (mRemoteViews != null) {
            mRemoteViews.setViewVisibility(R.id.progress_update_notification, View.VISIBLE);
            mRemoteViews.setViewVisibility(R.id.iv_update_notification, View.GONE);
            notificationmanager.notify(NOTIFICATION_ID, notification);
            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(() -> {
                mRemoteViews.setViewVisibility(R.id.progress_update_notification, View.GONE);
                mRemoteViews.setViewVisibility(R.id.iv_update_notification, View.VISIBLE);
                notificationmanager.notify(NOTIFICATION_ID, notification);
            }, 2000);
        }
    }

    public static void pushNotificationOnGoing(Context context, boolean isDarkTheme, AppUnits mAppUnit, Weather weather, int layout) {
        int layoutId = 0;
        // Layout values outside 1–5 leave layoutId at 0. Layouts 3 and 5 also get a refresh button
        // below, and layout 5 gets a min/max line.
        switch (layout) {
            case 1:
                layoutId = R.layout.layout_custom_ongoing_notification_1;
                break;
            case 2:
                layoutId = R.layout.layout_custom_ongoing_notification_2;
                break;
            case 3:
                layoutId = R.layout.layout_custom_ongoing_notification_3;
                break;
            case 4:
                layoutId = R.layout.layout_custom_ongoing_notification_4;
                break;
            case 5:
                layoutId = R.layout.layout_custom_ongoing_notification_5;
                break;
        }
        // Returns without posting when context is null.
        if (context == null)
            return;
        // Any exception while building or posting is logged and swallowed, leaving the last posted
        // notification in place.
        try {
            mRemoteViews = new RemoteViews(context.getPackageName(), layoutId);
            Intent switchIntent = new Intent(context, SplashActivity.class);
            switchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Tapping opens SplashActivity in a new, cleared task. Request code 0 with
            // FLAG_UPDATE_CURRENT means the other notifications here share and refresh this same
            // PendingIntent.
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, switchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationmanager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder = new Notification.Builder(context);
            // With null weather only the layout, tap action and channel are set, and the views
            // keep their layout defaults.
            if (weather != null) {
                // The temperatures stay 0 and no small icon is set if the unit matches neither
                // Celsius nor Fahrenheit.
                int degree = 0, temperature = 0;
                int maxTemp = 0;
                int minTemp = 0;
                Currently currently = weather.getCurrently();
                // Negative temperatures are mapped to separate levels of the temperature icon
                if (mAppUnit.temperature.equalsIgnoreCase(UnitModel.Temperature.TEMPERATURE_F.getType())) {
                    // Raw values are treated as Celsius: the Fahrenheit branch converts each one
                    // with Utils.convertCtoF, while the Celsius branch uses them as given. Daily
                    // entry 0 supplies today's max and min.
                    temperature = (int) Math.round(Utils.convertCtoF(currently.getTemperature()));
                    maxTemp = (int) Math.round(Utils.convertCtoF(weather.getDaily().getData().get(0).getTemperatureMax()));
                    minTemp = (int) Math.round(Utils.convertCtoF(weather.getDaily().getData().get(0).getTemperatureMin()));
                    // Example: -5 °F gives icon level 145, and 72 °F gives level 72, so negative
                    // readings sit above the positive levels.
                    degree = (temperature >= -130 && temperature <= -1) ? 140 - temperature : temperature;
                    builder.setSmallIcon(R.drawable.temp_image_f, degree);
                }
                if (mAppUnit.temperature.equalsIgnoreCase(UnitModel.Temperature.TEMPERATURE_C.getType())) {
                    temperature = (int) Math.round(currently.getTemperature());
                    // Example: -5 °C gives level 65, and 21 °C gives level 21.
                    degree = (temperature >= -60 && temperature <= -1) ? 60 - temperature : temperature;
                    maxTemp = (int) Math.round(weather.getDaily().getData().get(0).getTemperatureMax());
                    minTemp = (int) Math.round(weather.getDaily().getData().get(0).getTemperatureMin());
                    // The second argument picks the level of the level-list drawable used as the
                    // status bar icon.
                    builder.setSmallIcon(R.drawable.temp_image_c, degree);
                }
                mRemoteViews.setTextViewText(R.id.tv_status_notification, WeatherUtils.geTextSummaryWeather(weather.getCurrently().getSummary(), context));
                if (layout == 5) {
                    mRemoteViews.setTextViewText(R.id.tv_min_max_temperature_notification, minTemp + "°" + "/" + maxTemp + "°");
                }
                if (layout == 3 || layout == 5) {
                    // The request code is layoutId, so layouts 3 and 5 each keep a distinct
                    // broadcast PendingIntent. The extra carries which layout asked for the
                    // update.
                    Intent intentUpdate = new Intent(BaseApplication.getAppContext(), NotificationReceiver.class);
                    intentUpdate.setAction("android.notification.action.NOTIFICATION_UPDATE");
                    intentUpdate.putExtra("REQUEST_CODE_UPDATE", layoutId);
                    PendingIntent pIntentUpdate = PendingIntent.getBroadcast(BaseApplication.getAppContext(), layoutId, intentUpdate,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    mRemoteViews.setOnClickPendingIntent(R.id.view_update, pIntentUpdate);
                }
                mRemoteViews.setTextViewText(R.id.tv_temperature_on_going_notification, temperature + mAppUnit.temperature);
                mRemoteViews.setTextViewText(R.id.tv_address_on_going_notification, WeatherUtils.getCityCountryName(weather.getAddressFormatted()));
                mRemoteViews.setImageViewResource(R.id.iv_status_on_going_notification, WeatherUtils.getIconWeatherLarge(weather.getCurrently().getIcon()));
                mRemoteViews.setImageViewResource(R.id.iv_background_notification, WeatherUtils.getBackgroundWeatherNotification(weather.getCurrently().getIcon()));
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Creating a channel that already exists changes only its name and description, so
                // repeating it on every post alters nothing else.
                NotificationChannel channel = new NotificationChannel("channel_01", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                assert notificationmanager != null;
                notificationmanager.createNotificationChannel(channel);
                builder.setChannelId("channel_01");
            }
            // Re-posting under the same ID updates the content without sound or vibration. Marking
            // it ongoing with no auto-cancel keeps it in the shade until cancelOngoingNotification
            // runs.
            builder.setOnlyAlertOnce(true);
            builder.setOngoing(true);
            builder.setAutoCancel(false);
            builder.setContentIntent(pIntent);
            builder.setContent(mRemoteViews);
            notification = builder.build();
            assert notificationmanager != null;
            notificationmanager.notify(NOTIFICATION_ID, notification);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    public static void pushNotificationPrecipitation(Context context, String msg, int probability) {
        // The rain label's %1$s placeholder is filled with the probability, and a literal " %" is
        // appended after the whole label. For probability 40 the result is msg + ". " + the label
        // with 40 in place + " %".
        String textSummary = msg + ". " + context.getString(R.string.lbl_change_of_rain) + " %";
        msg = (textSummary).replace("%1$s", String.valueOf(probability));
        Intent switchIntent = new Intent(context, SplashActivity.class);
        switchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, switchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel ID passed here matters only on O and later, where setChannelId below
        // replaces it with channel_05.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Precipitation_notification");
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String description = context.getString(R.string.lbl_description_alerts);
            NotificationChannel channel = new NotificationChannel("channel_05", description, NotificationManager.IMPORTANCE_HIGH);
            assert notificationManager != null;
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("channel_05");
        }
        Notification notification = builder.setContentIntent(pIntent)
                .setContentTitle(context.getString(R.string.lbl_chance_of_precipitation))
                .setContentText(msg)
                .setSmallIcon(R.drawable.ic_waning_temperature)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setShowWhen(true)
                .build();
        // FLAG_AUTO_CANCEL makes the notification disappear when tapped. ID 1131 means a new alert
        // replaces the previous one.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        assert notificationManager != null;
        notificationManager.notify(1131, notification);
    }

    /**
     * The text is the rounded current temperature plus the unit string, then " - " and daily entry
     * 0's summary, with the address as the title. Only the Fahrenheit branch puts a space before
     * the unit, and a unit matching neither type leaves the temperature part empty.
     */
    public static void pushNotificationDaily(Context context, AppUnits mAppUnit, Weather weather) {
        if (context == null || weather == null)
            return;
        Intent switchIntent = new Intent(context, SplashActivity.class);
        switchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, switchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        String textTemperature = "";
        Currently currently = weather.getCurrently();
        if (mAppUnit.temperature.equalsIgnoreCase(UnitModel.Temperature.TEMPERATURE_C.getType())) {
            textTemperature = (Math.round(currently.getTemperature())) + mAppUnit.temperature;
        }
        if (mAppUnit.temperature.equalsIgnoreCase(UnitModel.Temperature.TEMPERATURE_F.getType())) {
            long temperatureF = (Math.round(Utils.convertCtoF(currently.getTemperature())));
            textTemperature = temperatureF + " " + mAppUnit.temperature;
        }
        String textSummary = weather.getDaily().getData().get(0).getSummary();
        String message = textTemperature + " - " + textSummary;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Daily_notification");
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String nameChannel = context.getString(R.string.lbl_daily_notification);
            NotificationChannel channel = new NotificationChannel("channel_02", nameChannel, NotificationManager.IMPORTANCE_DEFAULT);
            assert notificationManager != null;
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("channel_02");
        }
        final Notification notification = builder.setContentIntent(pIntent)
                .setContentTitle(weather.getAddressFormatted())
                .setContentText(message)
                .setSmallIcon(R.mipmap.ic_app)
                .setShowWhen(true)
                .build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        assert notificationManager != null;
        // ID 1123 replaces the previous daily notification, so the morning and afternoon runs show
        // at most one at a time.
        notificationManager.notify(1123, notification);
    }

    /**
     * Posts only when tomorrow's high differs from today's by at least 3 degrees in the user's
     * unit, after rounding, and daily entries 0 and 1 must both exist. The warmer message quotes
     * tomorrow's high and the cooler one quotes tomorrow's low: with today 25 and tomorrow 21/14,
     * the change is 4 and the cooler message shows 14.
     */
    public static void pushNotificationTemperature(Context context, AppUnits mAppUnit, Weather weather) {
        if (context == null || weather == null)
            return;
        double temperatureMax = 0, temperatureMin = 0, temperatureMax1 = 0;
        boolean isCoolerTomorrow = false;
        boolean isWarmerTomorrow = false;
        String message = "";
        if (mAppUnit.temperature.equalsIgnoreCase(UnitModel.Temperature.TEMPERATURE_C.getType())) {
            temperatureMax = (Math.round(weather.getDaily().getData().get(0).getTemperatureMax()));
            temperatureMin = (Math.round(weather.getDaily().getData().get(1).getTemperatureMin()));
            temperatureMax1 = (Math.round(weather.getDaily().getData().get(1).getTemperatureMax()));
        }
        if (mAppUnit.temperature.equalsIgnoreCase(UnitModel.Temperature.TEMPERATURE_F.getType())) {
            temperatureMax = (Math.round(Utils.convertCtoF(weather.getDaily().getData().get(0).getTemperatureMax())));
            temperatureMin = (Math.round(Utils.convertCtoF(weather.getDaily().getData().get(1).getTemperatureMin())));
            temperatureMax1 = (Math.round(Utils.convertCtoF(weather.getDaily().getData().get(1).getTemperatureMax())));
        }
        // The strict comparisons mean at most one flag is set. A change of exactly 3 counts, and
        // equal highs never notify.
        double temperatureChange = Math.round(Math.abs(temperatureMax1 - temperatureMax));
        if (temperatureMax > temperatureMax1 && temperatureChange >= 3) {
            isCoolerTomorrow = true;
        }
        if (temperatureMax < temperatureMax1 && temperatureChange >= 3) {
            isWarmerTomorrow = true;
        }
        // A unit matching neither type leaves all values at 0, so nothing is posted.
        if (!isCoolerTomorrow && !isWarmerTomorrow)
            return;
        // The analytics event is logged only when a notification is about to be posted.
        TrackingFirebaseUtils.subscribeEvent(context, "PUSH_NOTIFICATION_CHANGE_TEMPERATURE");
        if (isWarmerTomorrow) {
            String highestTemp = context.getString(R.string.speak_highest_temperature_is);
            String temp = "" + (int) temperatureMax1;
            String messageFormat = context.getString(R.string.temperature_change_notification_message);
            String warmer = context.getString(R.string.temperature_change_notification_warmer);
            // The label is prefixed to the shared format, and %1$s–%4$s are replaced in turn with
            // the temperature, the address, the change and the direction word.
            message = highestTemp + " " + messageFormat;
            message = (message).replace("%1$s", temp)
                    .replace("%2$s", weather.getAddressFormatted())
                    .replace("%3$s", "" + (int) temperatureChange)
                    .replace("%4$s", warmer);
        }
        if (isCoolerTomorrow) {
            String loestTemp = context.getString(R.string.speak_lowest_temperature_is);
            String temp = "" + (int) temperatureMin;
            String messageFormat = context.getString(R.string.temperature_change_notification_message);
            String cooler = context.getString(R.string.temperature_change_notification_cooler);
            message = loestTemp + " " + messageFormat;
            message = (message).replace("%1$s", temp)
                    .replace("%2$s", weather.getAddressFormatted())
                    .replace("%3$s", "" + (int) temperatureChange)
                    .replace("%4$s", cooler);
        }
        Intent switchIntent = new Intent(context, SplashActivity.class);
        switchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, switchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Temperature_notification");
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String nameChannel = context.getString(R.string.temperture_change_notification_settings_row_label);
            NotificationChannel channel = new NotificationChannel("channel_02", nameChannel, NotificationManager.IMPORTANCE_HIGH);
            assert notificationManager != null;
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("channel_02");
        }
        Notification notification = builder.setContentIntent(pIntent)
                .setContentTitle(context.getString(R.string.temperture_change_notification_settings_row_label))
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_waning_temperature)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setShowWhen(true)
                .build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        assert notificationManager != null;
        // ID 1129 keeps a single temperature alert on screen; a new one replaces it.
        notificationManager.notify(1129, notification);
    }

    /**
     * From here on, each method only forwards to a job class's static schedule or cancel method.
     */
    public static void startDailyNotificationMorning(int hour, int minute) {
        NotificationDailyJob.scheduleDailyNotificationMorning(hour, minute);
    }

    public static void startDailyNotificationAfterNoon(int hour, int minute) {
        NotificationDailyJob.scheduleDailyNotificationAfterNoon(hour, minute);
    }

    /**
     * Cancels both the morning and afternoon tags.
     */
    public static void cancelDailyNotification() {
        NotificationDailyJob.cancelJob();
    }

    public static void startTemperatureNotification() {
        NotificationTemperatureJob.scheduleTemperatureNotification();
    }

    public static void cancelTemperatureNotification() {
        NotificationTemperatureJob.cancelTemperatureJob();
    }

    public static void startPrecipitationNotification() {
        NotificationPrecipitationJob.schedulePrecipitationNotification();
    }

    public static void cancelPrecipitationNotification() {
        NotificationPrecipitationJob.cancelJob();
    }

}

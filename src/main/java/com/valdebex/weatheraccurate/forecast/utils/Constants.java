/*
 * App-wide constants: timing values in milliseconds, activity request codes, intent and bundle
 * keys, screen and analytics event names, time patterns, and tags grouped in nested interfaces.
 * Interface fields are implicitly public, static and final, so everything here is a compile-time
 * constant.
 */
package com.valdebex.weatheraccurate.forecast.utils;

public interface Constants {

    /**
     * 72 * 60 * 60 * 1000 = 259,200,000 ms. The product is computed in int before widening to
     * long, which fits because it is below 2,147,483,647.
     */
    long COUNT_DOWN_TIME_TRIAL = 72 * 60 * 60 * 1000; // 72h

    /**
     * 30 * 60 * 1000 = 1,800,000 ms, which is thirty minutes.
     */
    long RELOAD_DATA = 30 * 60 * 1000;
    /**
     * Six reload periods is 10,800,000 ms, or three hours.
     */
    long RELOAD_DATA_WIDGET = 6 * RELOAD_DATA;

    String EMAIL_RATE = "";

    /**
     * Date pattern giving the abbreviated weekday, the abbreviated month and a two-digit day of
     * the month.
     */
    String DATE_FORMAT = "EEE, MMM dd";

    // request codes
    int REQUEST_FROM_SEARCH_LOCATION = 1002;
    /**
     * Request codes are distinct so an onActivityResult handler can tell which screen returned.
     * DialogUtils starts Wi-Fi settings with REQUEST_WIFI_SETTING.
     */
    int REQUEST_WIFI_SETTING = 1003;
    int REQUEST_FROM_MY_LOCATION = 1004;
    int REQUEST_FROM_RADAR = 1005;

    String DETECT_LOCATION = "DETECT_LOCATION";

    String LOCATION_DATA_EXTRA = "LOCATION_DATA_EXTRA";

    String KEY_POSITION_ADDRESS = "KEY_POSITION_ADDRESS";

    String COUNTRY_CODE_WALLPAPER = "COUNTRY_CODE_WALLPAPER";

    interface Widget {
        String WIDGET_ACTION = "com.valdebex.weatheraccurate.forecastWIDGET_ACTION";
        String WIDGET_REFRESH = "com.valdebex.weatheraccurate.forecastWIDGET_REFRESH";
    }

    interface Bundle {
        String KEY_ADDRESS_NAME = "KEY_ADDRESS_NAME";
        String KEY_ADDRESS_ID = "KEY_ADDRESS_ID";
        String KEY_WEATHER_LAT = "KEY_WEATHER_LAT";
        String KEY_WEATHER_LON = "KEY_WEATHER_LON";
        String KEY_RELOAD_ADDRESS = "KEY_RELOAD_ADDRESS";
        String KEY_PREVIEW_WIDGETS = "KEY_PREVIEW_WIDGETS";
    }

    interface Screen {
        String SPLASH_SCREEN = "SPLASH_SCREEN_";
        String MAIN_SCREEN = "MAIN_SCREEN_";
        String HOME_SCREEN = "HOME_SCREEN_";
        String DETAILS_WEATHER_SCREEN = "DETAILS_WEATHER_SCREEN_";
        String SETTING_SCREEN = "SETTING_SCREEN_";
        String MY_LOCATION_SCREEN = "MY_LOCATION_SCREEN_";
        String SEARCH_LOCATION_SCREEN = "SEARCH_LOCATION_SCREEN_";
        String RADAR_SCREEN = "RADAR_SCREEN_";

        String PRO_VERSION_SCREEN = "PRO_VERSION_SCREEN";

        String NAVIGATION_BAR = "NAVIGATION_BAR_";
    }

    // event tracking
    interface Firebase {
        /**
         * Event names passed to TrackingFirebaseUtils.subscribeEvent. DialogUtils sends
         * PURCHASE_DIALOG_UNLOCK, RATE_EXIT_APP and PURCHASE_DIALOG_PREMIUM_OPEN_APP.
         */
        String SHOW_WEATHER_NEWS = "SHOW_WEATHER_NEWS";
        String PUSH_NOTIFICATION_CHANGE_TEMPERATURE = "PUSH_NOTIFICATION_CHANGE_TEMPERATURE";
        String RATE_EXIT_APP = "RATE_EXIT_APP";
        String RATE_HOME_BOTTOM = "RATE_HOME_BOTTOM";
        String PURCHASE_DIALOG_UNLOCK = "PURCHASE_DIALOG_UNLOCK";
        String PURCHASE_DIALOG_PREMIUM_OPEN_APP = "PURCHASE_DIALOG_PREMIUM_OPEN_APP";
        String PURCHASE_UPGRADE_DIALOG_PREMIUM = "PURCHASE_UPGRADE_DIALOG_PREMIUM";

        String PURCHASE_REMOVE_ADS_HOME_BOTTOM = "PURCHASE_REMOVE_ADS_HOME_BOTTOM";
    }

    interface TypeDetails {
        String KEY_DETAILS_CLOUD_COVER = "KEY_DETAILS_CLOUD_COVER";
        String KEY_DETAILS_PRECIPITATION = "KEY_DETAILS_PRECIPITATION";
        String KEY_DETAILS_WILL_CHILL = "KEY_DETAILS_WILL_CHILL";
    }

    interface HourPattern {
        /**
         * HH:mm gives two-digit 24-hour time, such as 14:05. h:mm a gives 12-hour time with a
         * marker, so the same time becomes 2:05 PM.
         */
        String PATTERN_HOUR_24 = "HH:mm";
        String PATTERN_HOUR_12 = "h:mm a";
    }

    interface Action {
        String ACTION_LOCK_SCREEN = "ACTION_LOCK_SCREEN";
        String ACTION_DIALOG_NEWS = "ACTION_DIALOG_NEWS";
    }

    interface TagFragment {

        String KEY_DAILY_DETAILS = "KEY_DAILY_DETAILS";

        String KEY_HOURLY_DETAILS = "KEY_HOURLY_DETAILS";

        String KEY_TIME_MACHINE_DETAILS = "KEY_TIME_MACHINE_DETAILS";

    }

    interface TypeSettings {

        String ACTION_UNITS = "ACTION_UNITS";

        String ACTION_FEATURES = "ACTION_FEATURES";

        String ACTION_ALERTS = "ACTION_ALERTS";

        String ACTION_NOTIFICATION = "ACTION_NOTIFICATION";
    }
}

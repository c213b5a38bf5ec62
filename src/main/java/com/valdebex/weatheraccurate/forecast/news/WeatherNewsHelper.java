/*
 * Uses shared preferences to decide whether weather news may be shown: only while the enable
 * setting (default on) is true, only from 05:00 local time onward, and not again on a day for
 * which the shown flag has been saved.
 */
package com.valdebex.weatheraccurate.forecast.news;

import android.content.Context;

import com.utility.SharedPreference;
import com.utility.UtilsLib;

public class WeatherNewsHelper {
    private static final String SHOW_WEATHER_NEWS_ENABLE = "com.valdebex.weatheraccurate.forecastSHOW_WEATHER_NEWS_ENABLE";
    private static final String FLAG_SHOW_WEATHER_NEWS = "com.valdebex.weatheraccurate.forecastFLAG_SHOW_WEATHER_NEWS";
    private static final String COUNT_TURN_OFF_DESCRIPTION = "com.valdebex.weatheraccurate.forecastCOUNT_TURN_OFF_DESCRIPTION";
    private static final String FORMAT_DATE = "dd/MM/yyyy";

    public static boolean canShowWeatherNews(Context mContext) {
        boolean isEnable = SharedPreference.getBoolean(mContext, SHOW_WEATHER_NEWS_ENABLE, true);
        boolean b;
        if (isEnable) {
            // Hour in 24-hour form: "04" parses to 4 and blocks showing, "09" allows it.
            String currentTime = UtilsLib.getDateTime(System.currentTimeMillis(), "HH");
            if (Integer.parseInt(currentTime) < 5) {
                b = false;
            } else {
                String flagNews = SharedPreference.getString(mContext, FLAG_SHOW_WEATHER_NEWS, "");
                String currentDate = UtilsLib.getDateTime(System.currentTimeMillis(), FORMAT_DATE);
                // Showing is allowed only when the stored dd/MM/yyyy date differs from today; the
                // empty default never matches, so a first check passes.
                b = !flagNews.equals(currentDate);
            }
        } else {
            b = false;
        }
        return b;
    }

    public static void saveFlagWeatherNewsHasBeenShown(Context mContext) {
        // Stores today's date so canShowWeatherNews returns false for the rest of the day.
        SharedPreference.setString(mContext, FLAG_SHOW_WEATHER_NEWS, UtilsLib.getDateTime(System.currentTimeMillis(), FORMAT_DATE));
    }

    public static void saveStateShowWeatherNews(Context mContext, boolean state) {
        SharedPreference.setBoolean(mContext, SHOW_WEATHER_NEWS_ENABLE, state);
    }
}

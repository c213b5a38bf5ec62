// Stand-in for the weather-maps SDK com.weather.map (not served): text helpers.
package com.weather.map.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class WeatherUtil {

    public static String getFormatFromISO(String iso, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault())
                    .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(iso));
        } catch (ParseException e) {
            return iso;
        }
    }

    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public static String appendDegree(String text) {
        return text + "\u00b0";
    }
}

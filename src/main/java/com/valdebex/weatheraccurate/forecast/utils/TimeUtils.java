/*
 * Formats times as text for forecast display. Most methods shift an epoch-millisecond instant into
 * a fixed UTC offset given in milliseconds and print it with a Joda-Time pattern. The offset-based
 * methods catch formatting errors and return an empty string. getCurrentDate joins a weekday from
 * getDateTimeByOffSet with the date from getDateByOffset. getDayOfWeekString differs: it takes
 * seconds and a zone ID and maps the weekday to localized string resources.
 */
package com.valdebex.weatheraccurate.forecast.utils;

import android.content.Context;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.utility.DebugLog;
import com.valdebex.weatheraccurate.forecast.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class TimeUtils {

    public static String getSystemDateFormat(Context context) {
        // Returns the device's stored date-format setting, which can be null when the user never
        // set one.
        return Settings.System.getString(context.getContentResolver(), Settings.System.DATE_FORMAT);
    }

    public static String getCurrentDate(Context context, @NonNull int timeZoneOffset) {
        StringBuilder date = new StringBuilder();
        String shortDate = getDateTimeByOffSet(System.currentTimeMillis(), timeZoneOffset, "EEE");
        String fullDate = getDateByOffset(context, System.currentTimeMillis(), timeZoneOffset);
        // Avoids a doubled weekday: with shortDate "Mon" and fullDate "Mon, Jan 05", no prefix is
        // added. If fullDate is empty after a failure, the result becomes "Mon," after trim.
        if (!fullDate.startsWith(shortDate)) {
            date.append(shortDate).append(", ");
        }
        date.append(fullDate);
        return date.toString().trim();
    }

    public static String getCurrentDateWidget(Context context, @NonNull int timeZoneOffset) {
        String shortDate = "";
        // Gives text such as "Mon, Jan 05", or an empty string if formatting fails.
        shortDate += getDateTimeByOffSet(System.currentTimeMillis(), timeZoneOffset, "EEE, MMM dd");
        return shortDate.trim();
    }

    public static String getDateTimeByOffSet(long unixToCompare, int timeZone, String format) {
        try {
            DateTimeFormatter fmt = DateTimeFormat.forPattern(format);
            // The offset is in milliseconds, e.g. 3600000 for UTC+1; an invalid pattern or
            // out-of-range offset throws, and the catch returns "".
            DateTimeZone zone = DateTimeZone.forOffsetMillis(timeZone);
            DateTime d = new DateTime(unixToCompare, zone);
            return fmt.print(d);
        } catch (Exception e) {
            DebugLog.loge(e);
            return "";
        }
    }

    public static String getDateByOffset(Context context, long unix, int timeZoneOffset) {
        try {
            DateTimeZone zone = DateTimeZone.forOffsetMillis(timeZoneOffset);
            DateTime dt = new DateTime(unix, zone);
            String df = "EEE, MMM dd";
            if (df.isEmpty()) {
                String sDateFormat = Settings.System.getString(context.getContentResolver(), Settings.System.DATE_FORMAT);
                java.text.DateFormat sdf;
                if (TextUtils.isEmpty(sDateFormat)) {
                    sdf = DateFormat.getMediumDateFormat(context.getApplicationContext());
                } else {
                    sdf = new SimpleDateFormat(sDateFormat);
                }
                return sdf.format(dt.getMillis()).trim();
            } else {
                DateTimeFormatter fmt = DateTimeFormat.forPattern(df);
                return fmt.print(dt);
            }
        } catch (Exception e) {
            // Unlike the other offset methods, a failure here is not logged.
            return "";
        }
    }

    public static String getHourTimeByOffset(int timeZoneOffset, String format) {
        try {
            DateTimeFormatter fmt = DateTimeFormat.forPattern(format);
            DateTimeZone zone = DateTimeZone.forOffsetMillis(timeZoneOffset);
            // Formats the current moment rather than a passed instant.
            DateTime d = new DateTime(System.currentTimeMillis(), zone);
            return fmt.print(d);
        } catch (Exception e) {
            DebugLog.loge(e);
            return "";
        }
    }

    public static String getDayByDailyTime(long unix) {
        DateTimeFormatter fmt = DateTimeFormat.forPattern("EEE");
        // No zone is given, so Joda's default zone applies, unlike the offset-based methods; unix
        // is in milliseconds here.
        DateTime d = new DateTime(unix);
        return fmt.print(d);
    }

    public static String getDayOfWeekString(long unix, String timeZone, Context context) {
        String dayOfWeek = "";
        GregorianCalendar gc = new GregorianCalendar(TimeZone.getTimeZone(timeZone));
        // unix is in seconds here, so it is scaled to milliseconds, e.g. 86400 becomes 86400000;
        // an unrecognized zone ID makes TimeZone fall back to GMT.
        gc.setTimeInMillis(unix * 1000);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        switch (gc.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                dayOfWeek = context.getString(R.string.day_sunday);
                break;
            case 2:
                dayOfWeek = context.getString(R.string.day_monday);
                break;
            case 3:
                dayOfWeek = context.getString(R.string.day_tuesday);
                break;
            case 4:
                dayOfWeek = context.getString(R.string.day_wednesday);
                break;
            case 5:
                dayOfWeek = context.getString(R.string.day_thursday);
                break;
            case 6:
                dayOfWeek = context.getString(R.string.day_friday);
                break;
            case 7:
                dayOfWeek = context.getString(R.string.day_saturday);
                break;
        }
        // Shortens the localized name to its first three characters, e.g. "Monday" to "Mon"; names
        // of three or fewer characters pass unchanged.
        if (dayOfWeek.length() > 3) {
            dayOfWeek = dayOfWeek.substring(0, 3);
        }
        return dayOfWeek;
    }
}

/*
 * Static helpers behind the weather screens, widgets and notifications. Many methods are lookups:
 * an icon code such as "clear-day", or a summary string, goes through a switch to a drawable id, a
 * drawable name, an animation asset path or a localized text, usually with a fallback for unknown
 * input. Others format pressure and wind speed in the user's units, reduce hourly data to chart
 * values and axis labels, estimate moon-phase dates and sun-arc progress, and reverse-geocode
 * coordinates into place text. Shared state is limited to two preference keys read or written
 * through PreferencesHelper, and refreshWidgets pushes update broadcasts to each of the eleven
 * widget providers that has placed widgets.
 */
package com.valdebex.weatheraccurate.forecast.utils;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.common.util.CollectionUtils;
import com.utility.DebugLog;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;
import com.valdebex.weatheraccurate.forecast.data.model.WeatherDetails;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataHour;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.lockscreen.services.ScreenStateService;
import com.valdebex.weatheraccurate.forecast.ui.settings.model.Settings;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgerProvider_Transparent_2_4x2;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProviderDaily4x2;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProviderHourly5x1;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProviderInfo4x1;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProviderInfo4x2;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProviderInfo_4x2_Black;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProviderInfo_Draw4x2;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProvider_Transparent4x2;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProvider_Transparent_1x1;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProvider_Transparent_2x1;
import com.valdebex.weatheraccurate.forecast.widgets.view.WidgetProvider_Transparent_4x3_circle;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Has no fields and only static methods, so calls share nothing except preference values reached
 * through PreferencesHelper and the system services reached through the Context argument.
 */
public class WeatherUtils {

    /**
     * Asks the service to stop before starting it with the new action, so an instance that was
     * already started is stopped first and the action then arrives through a fresh start request.
     */
    public static void startScreenStateService(Context context, String action) {
        Intent intent = new Intent(context, ScreenStateService.class);
        intent.setAction(action);
        context.stopService(intent);
        context.startService(intent);
    }

    /**
     * Stopping matches the service by its component, so this intent needs no action.
     */
    public static void stopScreenStateService(Context context) {
        Intent intent = new Intent(context, ScreenStateService.class);
        context.stopService(intent);
    }

    /**
     * Reverse-geocodes the point and builds "place, country" text from the first match; an empty
     * string means there was no match or the lookup threw, because every exception is swallowed
     * here.
     */
    public static String getAddressString(double latitude, double longitude, Context mContext) {
        String addressString = "";
        // Locale.getDefault() makes the returned place names follow the device language.
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        List<Address> addresses;
        try {
            // Asks for at most one result; getFromLocation blocks until the lookup finishes and
            // throws IOException when the geocoder cannot be reached.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            // CollectionUtils.isEmpty treats a null list and an empty list alike as no result,
            // which leaves the empty string.
            if (!CollectionUtils.isEmpty(addresses)) {
                // Prefers the most specific area name: sub-locality, then locality, then
                // administrative area. A match with sub-locality X in country Y yields "X, Y" even
                // when a locality is also present.
                String city = addresses.get(0).getSubLocality() != null ? addresses.get(0).getSubLocality() : addresses.get(0).getLocality() != null ? addresses.get(0).getLocality() : addresses.get(0).getAdminArea();
                addressString = city + ", " + addresses.get(0).getCountryName();
            }
        } catch (Exception e) {
        }
        return addressString;
    }

    /**
     * Returns the country code of the first reverse-geocoding match, or an empty string when there
     * is no match or the lookup throws IOException. Other exceptions, such as Geocoder's
     * IllegalArgumentException for a latitude or longitude out of range, are not caught and reach
     * the caller.
     */
    public static String getCountryCode(double latitude, double longitude, Context context) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (CollectionUtils.isEmpty(addresses)) {
                return "";
            } else {
                return addresses.get(0).getCountryCode();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Takes the text after the last comma and keeps its leading space: "Paris, France" gives "
     * France". Text with no comma gives an empty string, and a null address throws inside the try
     * and also ends as an empty string.
     */
    public static String getCountryName(String address) {
        String countryName = "";
        try {
            if (address.contains(",")) {
                // The regex "\\," matches a literal comma; String.split drops trailing empty
                // pieces, so "Paris, France," still yields " France" as the last element.
                String arr[] = address.split("\\,");
                countryName = arr[arr.length - 1];
            }
        } catch (Exception e) {
        }

        return countryName;
    }

    /**
     * Returns the last two comma-separated pieces joined by a comma, keeping their spaces:
     * "Montmartre, Paris, France" gives " Paris, France". When only one non-empty piece is left
     * after splitting, as with "Paris,", indexing arr.length - 2 throws, the exception is logged
     * and the result stays empty.
     */
    public static String getCityCountryName(String address) {
        String countryName = "";
        try {
            if (address.contains(",")) {
                String arr[] = address.split("\\,");
                countryName = arr[arr.length - 2] + "," + arr[arr.length - 1];
            }
        } catch (Exception e) {
            DebugLog.logd(e);
        }

        return countryName;
    }

    /**
     * Decides whether the app screen fetches fresh data: a pending realtime-purchase flag forces
     * one reload, otherwise the cached weather is reloaded once it is older than 30 minutes.
     */
    public static boolean isReloadWeatherInApp(Weather weather, Context context) {
        boolean isRealtimePurchase = PreferencesHelper.getInstances().getBooleanSPR("IS_REALTIME_DATA_PURCHASE", false, context);
        if (isRealtimePurchase) {
            // Clears the flag before returning, so the forced reload happens only on the first
            // check after the flag was set; later checks fall back to the age test.
            PreferencesHelper.getInstances().setBooleanSPR("IS_REALTIME_DATA_PURCHASE", false, context);
            return true;
        }
        // Age in milliseconds against currentTimeMillis: data updated 31 minutes ago gives
        // 1,860,000, above the 1,800,000 threshold, so it reloads. An update time in the future
        // gives a negative age and no reload.
        long time = System.currentTimeMillis() - weather.getUpdatedTime();
        // reload after 30 minutes
        return time > 1800000L ? true : false;
    }

    /**
     * Same age test as isReloadWeatherInApp but with a 10,800,000 ms (three hour) threshold and no
     * purchase flag: data updated 2 hours 59 minutes ago gives 10,740,000 and is kept.
     */
    public static boolean isReloadWeatherForWidgets(Weather weather, Context context) {
        long time = System.currentTimeMillis() - weather.getUpdatedTime();
        // reload after 3 hours
        return time > 10800000L ? true : false;
    }

    /**
     * Builds ten detail rows in a fixed order, each holding only its localized label; the order of
     * the add calls is the order of the returned list.
     */
    public static List<WeatherDetails> getListWeatherDetails(Context context) {
        List<WeatherDetails> weatherDetailsList = new ArrayList<>();
        WeatherDetails weatherDetails1 = new WeatherDetails(context.getString(R.string.lbl_precipitation));
        WeatherDetails weatherDetails2 = new WeatherDetails(context.getString(R.string.lbl_humidity));
        WeatherDetails weatherDetails3 = new WeatherDetails(context.getString(R.string.lbl_wind_chill));
        WeatherDetails weatherDetails4 = new WeatherDetails(context.getString(R.string.lbl_dew_point));
        WeatherDetails weatherDetails5 = new WeatherDetails(context.getString(R.string.lbl_cloud_cover));
        WeatherDetails weatherDetails6 = new WeatherDetails(context.getString(R.string.lbl_pressure));
        WeatherDetails weatherDetails7 = new WeatherDetails(context.getString(R.string.lbl_moon_phase));
        WeatherDetails weatherDetails8 = new WeatherDetails(context.getString(R.string.lbl_uv_index));
        WeatherDetails weatherDetails9 = new WeatherDetails(context.getString(R.string.lbl_wind_speed));
        WeatherDetails weatherDetails10 = new WeatherDetails(context.getString(R.string.lbl_wind_direction));
        weatherDetailsList.add(weatherDetails1);
        weatherDetailsList.add(weatherDetails2);
        weatherDetailsList.add(weatherDetails3);
        weatherDetailsList.add(weatherDetails4);
        weatherDetailsList.add(weatherDetails5);
        weatherDetailsList.add(weatherDetails6);
        weatherDetailsList.add(weatherDetails7);
        weatherDetailsList.add(weatherDetails8);
        weatherDetailsList.add(weatherDetails9);
        weatherDetailsList.add(weatherDetails10);

        return weatherDetailsList;
    }

    /**
     * Home-screen variant with ten rows as well, but it adds visibility, leaves out moon phase and
     * starts with dew point, so the same index points to different rows in the two lists.
     */
    public static List<WeatherDetails> getListWeatherDetailsHome(Context context) {
        List<WeatherDetails> weatherDetailsList = new ArrayList<>();
        WeatherDetails weatherDetails4 = new WeatherDetails(context.getString(R.string.lbl_dew_point));
        WeatherDetails weatherDetails11 = new WeatherDetails(context.getString(R.string.lbl_visibility));
        WeatherDetails weatherDetails3 = new WeatherDetails(context.getString(R.string.lbl_wind_chill));
        WeatherDetails weatherDetails2 = new WeatherDetails(context.getString(R.string.lbl_humidity));
        WeatherDetails weatherDetails6 = new WeatherDetails(context.getString(R.string.lbl_pressure));
        WeatherDetails weatherDetails8 = new WeatherDetails(context.getString(R.string.lbl_uv_index));
        WeatherDetails weatherDetails9 = new WeatherDetails(context.getString(R.string.lbl_wind_speed));
        WeatherDetails weatherDetails10 = new WeatherDetails(context.getString(R.string.lbl_wind_direction));
        WeatherDetails weatherDetails1 = new WeatherDetails(context.getString(R.string.lbl_precipitation));
        WeatherDetails weatherDetails5 = new WeatherDetails(context.getString(R.string.lbl_cloud_cover));

        weatherDetailsList.add(weatherDetails4);
        weatherDetailsList.add(weatherDetails11);
        weatherDetailsList.add(weatherDetails3);
        weatherDetailsList.add(weatherDetails2);
        weatherDetailsList.add(weatherDetails6);
        weatherDetailsList.add(weatherDetails8);
        weatherDetailsList.add(weatherDetails9);
        weatherDetailsList.add(weatherDetails10);
        weatherDetailsList.add(weatherDetails1);
        weatherDetailsList.add(weatherDetails5);
        return weatherDetailsList;
    }

    /**
     * Builds an Address marked as the current location with the given name and coordinates; its id
     * is the creation time in milliseconds.
     */
    public static com.valdebex.weatheraccurate.forecast.data.model.address.Address createAddressCurrentLocation(String addressName, double latitude, double longitude, Context mContext) {
        com.valdebex.weatheraccurate.forecast.data.model.address.Address address = new com.valdebex.weatheraccurate.forecast.data.model.address.Address();
        long id = System.currentTimeMillis();
        address.setId(id);
        address.formatted_address = addressName;
        address.isCurrentAddress = true;
        address.latitude = latitude;
        address.longitude = longitude;
        return address;
    }

    /**
     * Maps a summary string to a shorter search phrase, matching case-sensitively; any summary not
     * listed gives "cloudy", and a null summary throws NullPointerException because a switch on a
     * String dereferences it.
     */
    public static String getTextQueryWeather(String summaryWeather) {
        String text = "cloudy";
        switch (summaryWeather) {
            case "Partly Cloudy":
                text = "Partly cloudy";
                break;
            case "Overcast":
                text = "Overcast";
                break;
            case "Clear":
                text = "Clear";
                break;
            case "Mostly Cloudy":
                text = "Mostly cloudy";
                break;
            case "Drizzle":
                text = "Drizzle";
                break;
            case "Light Rain":
                text = "Light rain";
                break;
            case "Heavy Rain":
                text = "Heavy rain";
                break;
            // A breezy rain summary and plain rain give the same phrase.
            case "Rain and Breezy":
                text = "Rain";
                break;
            case "Rain":
                text = "Rain";
                break;
            case "Foggy":
                text = "Foggy";
                break;
            // All three humid summaries give the same phrase, whatever the cloud cover.
            case "Humid":
                text = "Humidity";
                break;
            case "Humid and Partly Cloudy":
                text = "Humidity";
                break;
            case "Humid and Mostly Cloudy":
                text = "Humidity";
                break;
        }
        return text;
    }

    /**
     * Maps an icon code such as "clear-day" to a full-screen background drawable id; unknown codes
     * keep the cloudy background set before the switch, and a null code throws from the String
     * switch.
     */
    public static int getBackgroundWeather(String text) {
        int int_res = R.drawable.bg_cloudy;
        switch (text) {
            case "partly-cloudy-day":
                int_res = R.drawable.bg_partly_cloudy;
                break;
            case "partly-cloudy-night":
                int_res = R.drawable.bg_partly_cloundy_night;
                break;
            case "clear-night":
                int_res = R.drawable.bg_clear_night;
                break;
            case "clear-day":
                int_res = R.drawable.bg_clear_day;
                break;
            case "cloudy":
                int_res = R.drawable.bg_cloudy;
                break;
            case "rain":
                int_res = R.drawable.bg_rain;
                break;
            case "fog":
                int_res = R.drawable.bg_foggy;
                break;
            case "wind":
                int_res = R.drawable.bg_wind;
                break;
            // Sleet has no background of its own here and reuses the light-rain image.
            case "sleet":
                int_res = R.drawable.bg_light_rain;
                break;
            case "snow":
                int_res = R.drawable.bg_snow;
                break;
        }
        return int_res;
    }

    /**
     * Notification variant of the icon-code mapping; its default branch shares the cloudy case, so
     * every unknown code ends at the cloudy notification image.
     */
    public static int getBackgroundWeatherNotification(String text) {
        int int_res = R.drawable.notification_clear_night;
        switch (text) {
            case "partly-cloudy-day":
                int_res = R.drawable.notification_partly_cloudy;
                break;
            // Partly cloudy at night reuses the clear-night notification image.
            case "partly-cloudy-night":
                int_res = R.drawable.notification_clear_night;
                break;
            case "clear-night":
                int_res = R.drawable.notification_clear_night;
                break;
            case "clear-day":
                int_res = R.drawable.notification_clear_day;
                break;
            case "rain":
                int_res = R.drawable.notification_rain;
                break;
            case "fog":
                int_res = R.drawable.notification_foggy;
                break;
            case "wind":
                int_res = R.drawable.notification_wind;
                break;
            case "sleet":
                int_res = R.drawable.notification_sleet;
                break;
            case "snow":
                int_res = R.drawable.notificaiton_snow;
                break;
            case "cloudy":
            default:
                int_res = R.drawable.notification_cloudy;
                break;
        }
        return int_res;
    }

    /**
     * Returns an asset path to an animation JSON file under weathermin/; unknown codes get
     * cloud.json.
     */
    public static String getJsonWeatherWithTextIcon(String text) {
        String jsonPath = "weathermin/cloud.json";
        switch (text) {
            case "partly-cloudy-day":
                jsonPath = "weathermin/suncloud.json";
                break;
            case "partly-cloudy-night":
                jsonPath = "weathermin/cloud.json";
                break;
            // Both night codes use the cloud animation, the same as plain cloudy.
            case "clear-night":
                jsonPath = "weathermin/cloud.json";
                break;
            case "clear-day":
                jsonPath = "weathermin/sun.json";
                break;
            case "cloudy":
                jsonPath = "weathermin/cloud.json";
                break;
            // Rain maps to the flurries file.
            case "rain":
                jsonPath = "weathermin/flurries.json";
                break;
            case "fog":
                jsonPath = "weathermin/fog.json";
                break;
            // Wind has no animation of its own and reuses the fog file.
            case "wind":
                jsonPath = "weathermin/fog.json";
                break;
            case "sleet":
                jsonPath = "weathermin/sleet.json";
                break;
            case "snow":
                jsonPath = "weathermin/snow.json";
                break;
        }
        return jsonPath;
    }

    /**
     * Large status icon per icon code; unknown codes keep the day-cloudy icon set before the
     * switch.
     */
    public static int getIconWeatherLarge(String text) {
        int int_res = R.drawable.ic_status_day_cloudy_svg;
        switch (text) {
            case "partly-cloudy-day":
                int_res = R.drawable.ic_status_day_sun_cloud;
                break;
            case "partly-cloudy-night":
                int_res = R.drawable.ic_status_partly_cloudy_night;
                break;
            case "clear-night":
                int_res = R.drawable.ic_status_clear_night_svg;
                break;
            case "clear-day":
                int_res = R.drawable.ic_status_clear_day_svg;
                break;
            case "cloudy":
                int_res = R.drawable.ic_status_cloudy;
                break;
            case "rain":
                int_res = R.drawable.ic_status_day_heavy_rain;
                break;
            case "fog":
                int_res = R.drawable.ic_status_fog;
                break;
            case "wind":
                int_res = R.drawable.ic_status_day_wind_cloud;
                break;
            case "sleet":
                int_res = R.drawable.ic_status_day_sleet;
                break;
            case "snow":
                int_res = R.drawable.ic_status_day_snow;
                break;
        }
        return int_res;
    }

    /**
     * Unlike getBackgroundWeather, this returns a drawable name as text rather than a resource id,
     * and it also knows the "thunderstorm" and "tornado" codes; any code not listed yields
     * "bg_tornado".
     */
    public static String endsWithBackgroundWeather(String text) {
        String imageBg = "bg_tornado";
        switch (text) {
            case "cloudy":
                imageBg = "bg_cloudy";
                break;
            case "clear-day":
                imageBg = "bg_clear_day";
                break;
            case "clear-night":
                imageBg = "bg_clear_night";
                break;
            case "rain":
                imageBg = "bg_rain";
                break;
            case "snow":
                imageBg = "bg_snow";
                break;
            // Sleet gets the default background name instead of a weather-specific one.
            case "sleet":
                imageBg = "bg_default";
                break;
            case "wind":
                imageBg = "bg_windy";
                break;
            case "fog":
                imageBg = "bg_foggy";
                break;
            case "thunderstorm":
                imageBg = "bg_thunderstorm";
                break;
            case "tornado":
                imageBg = "bg_thunderstorm";
                break;
            case "partly-cloudy-day":
                imageBg = "bg_partly_cloudy";
                break;
            case "partly-cloudy-night":
                imageBg = "bg_partly_cloudy_night";
                break;
        }
        return imageBg;
    }

    /**
     * Large weather icon per icon code; clear-night and partly-cloudy-night share the cloudy icon,
     * as do unknown codes.
     */
    public static int getIconWeatherLargeAnimation(String text) {
        int int_res = R.drawable.ic_weather_large_cloudy;
        switch (text) {
            case "partly-cloudy-day":
                int_res = R.drawable.ic_weather_large_partly_cloudy;
                break;
            case "partly-cloudy-night":
                int_res = R.drawable.ic_weather_large_cloudy;
                break;
            case "clear-night":
                int_res = R.drawable.ic_weather_large_cloudy;
                break;
            case "clear-day":
                int_res = R.drawable.ic_weather_large_sun_day;
                break;
            case "cloudy":
                int_res = R.drawable.ic_weather_large_cloudy;
                break;
            case "rain":
                int_res = R.drawable.ic_weather_large_rain;
                break;
            case "fog":
                int_res = R.drawable.ic_weather_large_fog;
                break;
            case "wind":
                int_res = R.drawable.ic_weather_large_wind;
                break;
            case "sleet":
                int_res = R.drawable.ic_weather_large_sleet;
                break;
            case "snow":
                int_res = R.drawable.ic_weather_large_snow;
                break;
        }
        return int_res;
    }

    /**
     * Small summary icon per icon code, with a separate drawable for each of the ten listed codes
     * and the cloudy icon for anything else.
     */
    public static int geIconSummaryWeather(String text) {
        int int_res = R.drawable.ic_weather_cloudy;
        switch (text) {
            case "partly-cloudy-day":
                int_res = R.drawable.ic_weather_partly_cloudy_day;
                break;
            case "partly-cloudy-night":
                int_res = R.drawable.ic_weather_partly_cloudy_night;
                break;
            case "clear-night":
                int_res = R.drawable.ic_weather_clear_night;
                break;
            case "clear-day":
                int_res = R.drawable.ic_weather_clear_day;
                break;
            case "cloudy":
                int_res = R.drawable.ic_weather_cloudy;
                break;
            case "rain":
                int_res = R.drawable.ic_weather_rain;
                break;
            case "fog":
                int_res = R.drawable.ic_weather_fog;
                break;
            case "wind":
                int_res = R.drawable.ic_weather_wind;
                break;
            case "sleet":
                int_res = R.drawable.ic_weather_sleet;
                break;
            case "snow":
                int_res = R.drawable.ic_weather_snow;
                break;
        }
        return int_res;
    }

    /**
     * Formats the current pressure in the user's unit. The raw value is treated as millibar: it is
     * only rounded for the millibar unit and converted first for the others. Each test compares
     * appUnits.pressure case-insensitively with one unit type, and a unit that matches none of
     * them leaves an empty string.
     */
    public static String getPressure(Weather weather, AppUnits appUnits) {
        String pressure = "";
        if (UnitModel.Pressure.PRESSURE_MINI_BAR.getType().equalsIgnoreCase(appUnits.pressure)) {
            double valuePressure = weather.getCurrently().getPressure();
            // Math.round returns a long, so the text never carries decimals: 1013.6 becomes 1014,
            // then a space and the unit text as stored in appUnits.
            pressure = Math.round(valuePressure) + " " + appUnits.pressure;
        }

        if (UnitModel.Pressure.PRESSURE_HPA.getType().equalsIgnoreCase(appUnits.pressure)) {
            double valuePressure = weather.getCurrently().getPressure();
            pressure = Math.round(Utils.convertMbarToHpa(valuePressure)) + " " + appUnits.pressure;
        }

        if (UnitModel.Pressure.PRESSURE_INHG.getType().equalsIgnoreCase(appUnits.pressure)) {
            double valuePressure = weather.getCurrently().getPressure();
            pressure = Math.round(Utils.convertMbarToInHg(valuePressure)) + " " + appUnits.pressure;
        }

        if (UnitModel.Pressure.PRESSURE_MMHG.getType().equalsIgnoreCase(appUnits.pressure)) {
            double valuePressure = weather.getCurrently().getPressure();
            pressure = Math.round(Utils.convertMbarToMmHg(valuePressure)) + " " + appUnits.pressure;
        }
        return pressure;
    }

    public static String getWindSpeed(Weather weather, AppUnits appUnits) {
        String valueWindSpeed = "";
        // The speed comes in m/s and is turned into miles per hour, as the other wind callers do:
        // it is shown unconverted for mph and passed through a converter for every other unit.
        double mValue = Utils.convertMsToMih(weather.getCurrently().getWindSpeed());
        // The km and kph units are handled separately, each through its own converter from miles
        // per hour; as in getPressure, the unit text is matched case-insensitively and an
        // unmatched unit leaves an empty result.
        if (UnitModel.WindSpeed.WIND_SPEED_KM.getType().equalsIgnoreCase(appUnits.windspeed)) {
            valueWindSpeed = Math.round(Utils.convertMiToKm(mValue)) + " " + appUnits.windspeed;
        }

        if (UnitModel.WindSpeed.WIND_SPEED_MPH.getType().equalsIgnoreCase(appUnits.windspeed)) {
            // For mph the converted value is only rounded.
            valueWindSpeed = Math.round(mValue) + " " + appUnits.windspeed;
        }

        if (UnitModel.WindSpeed.WIND_SPEED_KPH.getType().equalsIgnoreCase(appUnits.windspeed)) {
            valueWindSpeed = Math.round(Utils.convertMiToKph(mValue)) + " " + appUnits.windspeed;
        }

        if (UnitModel.WindSpeed.WIND_SPEED_MS.getType().equalsIgnoreCase(appUnits.windspeed)) {
            valueWindSpeed = Math.round(Utils.convertMihToMs(mValue)) + " " + appUnits.windspeed;
        }

        if (UnitModel.WindSpeed.WIND_SPEED_FT.getType().equalsIgnoreCase(appUnits.windspeed)) {
            valueWindSpeed = Math.round(Utils.convertMihToFts(mValue)) + " " + appUnits.windspeed;
        }

        return valueWindSpeed;
    }

    /**
     * Translates a summary string into a localized status text; null text or a null context gives
     * an empty string, and a summary with no case here, such as "Humid and Mostly Cloudy", is
     * returned unchanged.
     */
    public static String geTextSummaryWeather(String text, Context mContext) {
        if (text == null) {
            return "";
        }
        if (mContext == null) return "";
        String textStatus = text;
        switch (text) {
            case "Partly Cloudy":
                textStatus = mContext.getString(R.string.status_partly_cloudy);
                break;
            case "Overcast":
                textStatus = mContext.getString(R.string.status_overcast);
                break;
            case "Clear":
                textStatus = mContext.getString(R.string.status_clear);
                break;
            case "Mostly Cloudy":
                textStatus = mContext.getString(R.string.status_mostly_cloudy);
                break;
            case "Drizzle":
                textStatus = mContext.getString(R.string.status_dizzle);
                break;
            case "Light Rain":
                textStatus = mContext.getString(R.string.status_light_rain);
                break;
            case "Heavy Rain":
                textStatus = mContext.getString(R.string.status_heavy_rain);
                break;
            case "Rain and Breezy":
                textStatus = mContext.getString(R.string.status_rain_breezy);
                break;
            case "Rain":
                textStatus = mContext.getString(R.string.status_rain);
                break;
            case "Foggy":
                textStatus = mContext.getString(R.string.status_foggy);
                break;
            case "Humid":
                textStatus = mContext.getString(R.string.status_humid);
                break;
            case "Humid and Partly Cloudy":
                textStatus = mContext.getString(R.string.status_humid_cloudy);
                break;
        }
        return textStatus;
    }

    /**
     * Converts a bearing in degrees to one of 16 localized compass points, each covering 22.5
     * degrees, starting at north and going clockwise.
     */
    public static String windDirectionFromDegress(double deg, Context mContext) {
        String[] windDirections = new String[]{
                mContext.getString(R.string.direction_north),
                mContext.getString(R.string.direction_north_north_east),
                mContext.getString(R.string.direction_north_east),
                mContext.getString(R.string.direction_east_north_east),
                mContext.getString(R.string.direction_east),
                mContext.getString(R.string.direction_east_south_east),
                mContext.getString(R.string.direction_south_east),
                mContext.getString(R.string.direction_south_south_east),
                mContext.getString(R.string.direction_south),
                mContext.getString(R.string.direction_south_south_west),
                mContext.getString(R.string.direction_south_west),
                mContext.getString(R.string.direction_west_south_west),
                mContext.getString(R.string.direction_west),
                mContext.getString(R.string.direction_west_north_west),
                mContext.getString(R.string.direction_north_west),
                mContext.getString(R.string.direction_north_norh_west)};
        // Adding 11.25 centres each sector on its point, the cast truncates and % 16 folds 360
        // back to north: 350 gives 361.25 / 22.5 = 16.05, index 16 % 16 = 0, north; 100 gives
        // 4.94, index 4, east. Truncation toward zero also sends -20 to north, but -33.75 or less
        // gives a negative index, so the input must stay above that.
        int windIndex = (int) ((deg + 11.25) / 22.5) % 16;
        return windDirections[windIndex];
    }

    /**
     * Converts a speed given in miles per hour into the user's unit and rounds it, returning the
     * whole number as a double: 10 mph under the mph unit returns 10.0. A unit matching none of
     * the five types gives 0.
     */
    public static double windSpeedWithAppUnits(AppUnits appUnits, double windSpeed) {
        double mValue = 0;
        if (UnitModel.WindSpeed.WIND_SPEED_KM.getType().equalsIgnoreCase(appUnits.windspeed)) {
            mValue = Math.round(Utils.convertMiToKm(windSpeed));
        }

        if (UnitModel.WindSpeed.WIND_SPEED_MPH.getType().equalsIgnoreCase(appUnits.windspeed)) {
            mValue = Math.round(windSpeed);
        }

        if (UnitModel.WindSpeed.WIND_SPEED_KPH.getType().equalsIgnoreCase(appUnits.windspeed)) {
            mValue = Math.round(Utils.convertMiToKph(windSpeed));
        }

        if (UnitModel.WindSpeed.WIND_SPEED_MS.getType().equalsIgnoreCase(appUnits.windspeed)) {
            mValue = Math.round(Utils.convertMihToMs(windSpeed));
        }

        if (UnitModel.WindSpeed.WIND_SPEED_FT.getType().equalsIgnoreCase(appUnits.windspeed)) {
            mValue = Math.round(Utils.convertMihToFts(windSpeed));
        }

        return mValue;
    }

    /**
     * Builds "direction speed unit - description" with the speed rounded: "NE", "Breezy" and 12.6
     * give "NE 13", then the unit text, then " - Breezy". The speed is not converted here, so it
     * must already be in the unit named by appUnits.windspeed.
     */
    public static String detailsWind(String windDirection, String windDirectionText, double windSpeedValue, AppUnits appUnits) {
        String details = "";
        long windSpeedCurrent = Math.round(windSpeedValue);
        details = windDirection + " " + windSpeedCurrent + " " + appUnits.windspeed
                + " - " + windDirectionText;
        return details;
    }

    /**
     * TAB PRECIPITATION
     */

    public static List<Double> getListPrecipitation(List<DataHour> dataHourList) {
        // Reads the precipitation probability of the first 24 hours, which DataHour holds as text,
        // so the list needs at least 24 entries. Fewer entries throw IndexOutOfBoundsException,
        // and a non-numeric value throws NumberFormatException.
        List<Double> doubleList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            double precipProbability = Double.parseDouble(dataHourList.get(i).getPrecipProbability());
            doubleList.add(precipProbability);
        }
        return doubleList;
    }

    /**
     * Returns six axis labels, one every fourth hour (indices 0, 4, 8, 12, 16 and 20), as many as
     * the averages from getListPrecipitationWithFourHour. Hour times are epoch seconds and are
     * multiplied by 1000 before TimeUtils formats them.
     */
    public static List<String> getValueXAxis(List<DataHour> dataHourList, int offset, Context context) {
        List<String> listXAxis = new ArrayList<>();
        for (int i = 0; i < 24; i = i + 4) {
            // The device's 12/24-hour setting picks the pattern: "h a" gives labels like 3 PM,
            // "HH:mm" gives labels like 15:00.
            if (!android.text.format.DateFormat.is24HourFormat(context)) {
                String textXAxis = TimeUtils.getDateTimeByOffSet(dataHourList.get(i).getTime() * 1000L, offset, "h a");
                listXAxis.add(textXAxis);
            } else {
                String textXAxis = TimeUtils.getDateTimeByOffSet(dataHourList.get(i).getTime() * 1000L, offset, "HH:mm");
                listXAxis.add(textXAxis);
            }
        }
        return listXAxis;
    }

    /**
     * Averages precipitation intensity over six consecutive four-hour blocks covering indices 0 to
     * 23, so at least 24 hours are required.
     */
    public static List<Double> getListPrecipitationWithFourHour(List<DataHour> dataHourList) {
        List<Double> doubleList = new ArrayList<>();
        // Each block is summed and divided by 4: intensities 0, 0.2, 0.4 and 0.2 give 0.8 / 4 =
        // 0.2.
        double value1 = dataHourList.get(0).getPrecipIntensity() + dataHourList.get(1).getPrecipIntensity() + dataHourList.get(2).getPrecipIntensity() + dataHourList.get(3).getPrecipIntensity();
        value1 = value1 / 4;
        double value2 = dataHourList.get(4).getPrecipIntensity() + dataHourList.get(5).getPrecipIntensity() + dataHourList.get(6).getPrecipIntensity() + dataHourList.get(7).getPrecipIntensity();
        value2 = value2 / 4;
        double value3 = dataHourList.get(8).getPrecipIntensity() + dataHourList.get(9).getPrecipIntensity() + dataHourList.get(10).getPrecipIntensity() + dataHourList.get(11).getPrecipIntensity();
        value3 = value3 / 4;
        double value4 = dataHourList.get(12).getPrecipIntensity() + dataHourList.get(13).getPrecipIntensity() + dataHourList.get(14).getPrecipIntensity() + dataHourList.get(15).getPrecipIntensity();
        value4 = value4 / 4;
        double value5 = dataHourList.get(16).getPrecipIntensity() + dataHourList.get(17).getPrecipIntensity() + dataHourList.get(18).getPrecipIntensity() + dataHourList.get(19).getPrecipIntensity();
        value5 = value5 / 4;
        double value6 = dataHourList.get(20).getPrecipIntensity() + dataHourList.get(21).getPrecipIntensity() + dataHourList.get(22).getPrecipIntensity() + dataHourList.get(23).getPrecipIntensity();
        value6 = value6 / 4;
        doubleList.add(value1);
        doubleList.add(value2);
        doubleList.add(value3);
        doubleList.add(value4);
        doubleList.add(value5);
        doubleList.add(value6);
        return doubleList;
    }

    /**
     * SUMMARY MOON PHASE
     */

    public static String getTextMoonPhaseWeather(double moonPhase, Context context) {
        String text = "";
        // A null context yields an empty string rather than throwing.
        if (context == null) return text;
        // The four quarter points and 1 match only by exact equality, so 0.2501 already counts as
        // waxing gibbous; values below 0 or above 1 fail every test and give an empty string.
        if (moonPhase == 0) {
            text = context.getString(R.string.txt_new_moon);
        } else if (0 < moonPhase && moonPhase < 0.25) {
            text = context.getString(R.string.txt_waxing_crescent);
        } else if (moonPhase == 0.25) {
            text = context.getString(R.string.txt_first_quarter);
        } else if (0.25 < moonPhase && moonPhase < 0.5) {
            text = context.getString(R.string.txt_waxing_gibbous);
        } else if (moonPhase == 0.5) {
            text = context.getString(R.string.txt_full_moon);
        } else if (0.5 < moonPhase && moonPhase < 0.75) {
            text = context.getString(R.string.txt_waning_gibbous);
        } else if (moonPhase == 0.75) {
            text = context.getString(R.string.txt_third_quarter);
        } else if (0.75 < moonPhase && moonPhase < 1) {
            text = context.getString(R.string.txt_waning_crescent);
        } else if (moonPhase == 1) {
            text = context.getString(R.string.txt_dark_moon);
        }
        return text;
    }

    /**
     * Estimates the next new-moon date from an epoch-seconds time and a phase from 0 to 1,
     * formatted as day/month by TimeUtils with the given offset.
     */
    public static String datePhaseNewMoon(int offset, long time, double moonPhase) {
        // milliseconds in a lunar month (29.53 days)
        double mmSec = 29.53 * 86400000L;
        // Adds (1 - phase) of a lunar month: phase 0.25 gives 0.75 * 29.53, about 22.1 days later,
        // and phase 0 gives a full 29.53 days later rather than the same day.
        long timeCalculated = time * 1000 + (long) ((1 - moonPhase + 0) * mmSec);
        String dateTime = TimeUtils.getDateTimeByOffSet(timeCalculated, offset, "dd/MM");
        return dateTime;
    }

    /**
     * Same approach as datePhaseNewMoon but aimed at phase 0.5, with the result again as a dd/MM
     * string.
     */
    public static String datePhaseFullMoon(int offset, long time, double moonPhase) {
        // milliseconds in a lunar month (29.53 days)
        double mmSec = 29.53 * 86400000L;
        // The full-moon date is (0.5 - phase) of a lunar month after the given time, or (1.5 - phase)
        // from phase 0.5 on. For example, phase 0.25 gives about 7.4 days later and phase 0.75
        // gives 0.75 * 29.53, which is about 22.1 days later.
        long timeCalculated = time * 1000 + (long) (((moonPhase < 0.5 ? 0 : 1) - moonPhase + 0.5) * mmSec);
        String dateTime = TimeUtils.getDateTimeByOffSet(timeCalculated, offset, "dd/MM");
        return dateTime;
    }

    /**
     * Bands the UV index: below 3 low, below 6 moderate, below 8 high, below 11 very high,
     * otherwise extreme. Each bound is exclusive, so 2.99 is low and 3 is moderate; NaN fails
     * every comparison and lands in extreme.
     */
    public static String getUVIndexDescription(Context context, float uvIndex) {

        if (uvIndex < 3) {
            return context.getString(R.string.lbl_low);
        } else if (uvIndex < 6) {
            return context.getString(R.string.lbl_moderate);
        } else if (uvIndex < 8) {
            return context.getString(R.string.lbl_high);
        } else if (uvIndex < 11) {
            return context.getString(R.string.lbl_very_high);
        } else {
            return context.getString(R.string.lbl_extreme);
        }
    }

    /**
     * AIR QUALITY
     */

    public static String getTitleAirQuality(Context context, int aqi) {
        // The bands are 0 to 50, 51 to 100, 101 to 150, 151 to 200, 201 to 300 and above 300, each
        // upper bound inclusive, so 100 is moderate and 101 unhealthy. Only the first test checks
        // the lower bound; a negative aqi fails it and matches the second band.
        if (aqi >= 0 && aqi <= 50) {
            // green
            return context.getString(R.string.title_air_quality_good);
        } else if (aqi <= 100) {
            // yellow
            return context.getString(R.string.title_air_quality_moderated);
        } else if (aqi <= 150) {
            // orange
            return context.getString(R.string.title_air_quality_unhealthy);
        } else if (aqi <= 200) {
            // red
            return context.getString(R.string.title_air_quality_unhealthy_2);
        } else if (aqi <= 300) {
            // purple
            return context.getString(R.string.title_air_quality_very_unhealthy);
        } else {
            // dark red
            return context.getString(R.string.title_air_quality_hazardous);
        }
    }

    /**
     * Same bands and order as getTitleAirQuality, returning the longer description text; the
     * title, description and color methods must keep identical bounds so the three agree for any
     * aqi.
     */
    public static String getDescriptionAriQuality(Context context, int aqi) {
        if (aqi >= 0 && aqi <= 50) {
            // green
            return context.getString(R.string.description_air_quality_good);
        } else if (aqi <= 100) {
            // yellow
            return context.getString(R.string.description_air_quality_moderated);
        } else if (aqi <= 150) {
            // orange
            return context.getString(R.string.description_air_quality_unhealthy);
        } else if (aqi <= 200) {
            // red
            return context.getString(R.string.description_air_quality_unhealthy_2);
        } else if (aqi <= 300) {
            // purple
            return context.getString(R.string.description_air_quality_very_unhealthy);
        } else {
            // dark red
            return context.getString(R.string.description_air_quality_hazardous);
        }
    }

    /**
     * Same bands once more, returning the packed color value of the matching resource.
     */
    public static int getColorAriQuality(Context context, int aqi) {
        if (aqi >= 0 && aqi <= 50) {
            // green
            return context.getResources().getColor(R.color.air_green);
        } else if (aqi <= 100) {
            // yellow
            return context.getResources().getColor(R.color.air_yellow);
        } else if (aqi <= 150) {
            // orange
            return context.getResources().getColor(R.color.air_orange);
        } else if (aqi <= 200) {
            // red
            return context.getResources().getColor(R.color.air_red);
        } else if (aqi <= 300) {
            // purple
            return context.getResources().getColor(R.color.air_purple);
        } else {
            // dark red
            return context.getResources().getColor(R.color.air_dark_red);
        }
    }

    /**
     * Picks the daily-notification title for a precipitation type; "rain" and any unlisted type
     * share the rain text, and a null type throws NullPointerException from the String switch.
     */
    public static String precipitationFromPrecipType(Context context, String precipType) {
        String title = "";
        switch (precipType) {
            case "rain":
                title = context.getString(R.string.daily_noti_rain_today);
                break;
            case "snow":
                title = context.getString(R.string.daily_noti_snow_today);
                break;
            case "sleet":
                title = context.getString(R.string.daily_noti_mix_rain_and_snow_today);
                break;
            default:
                title = context.getString(R.string.daily_noti_rain_today);
        }
        return title;
    }

    /**
     * Returns the localized distance label; an enum constant without a case falls back to
     * kilometres, and a null argument throws from the enum switch.
     */
    public static String getDistance(Context context, UnitModel.Distance distance) {
        switch (distance) {
            case DISTANCE_KM:
                return context.getString(R.string.lbl_km);
            case DISTANCE_MI:
                return context.getString(R.string.lbl_mi);
        }
        return context.getString(R.string.lbl_km);
    }

    /**
     * Same pattern for temperature, with Celsius as the fallback.
     */
    public static String getTemperature(Context context, UnitModel.Temperature temperature) {
        switch (temperature) {
            case TEMPERATURE_C:
                return context.getString(R.string.lbl_temperature_c);
            case TEMPERATURE_F:
                return context.getString(R.string.lbl_temperature_f);
        }
        return context.getString(R.string.lbl_temperature_c);
    }

    /**
     * Maps the current time between start and end to an angle that falls from 180 to 0; from the
     * end time on it is pinned to 0. All three times must be in the same unit.
     */
    public static int angleProgress(long currentTime, long endTime, long starTime) {
        if (currentTime >= endTime) return 0;
        // Elapsed time divided by the span per degree: start 06:00, end 18:00 and now 12:00 give
        // 6h / (12h / 180) = 90, so 180 - 90 = 90. A time before the start gives more than 180,
        // such as 195 one hour early.
        return 180 - (int) Math.round((currentTime - starTime) / ((endTime - starTime) / 180d));
    }

    /**
     * Share of the span already passed, as a percentage, and 100 once the end is reached: with
     * start 06:00 and end 18:00, 09:00 gives 3h / (12h / 100) = 25. Times before the start give
     * negative values, since there is no lower clamp.
     */
    public static int endTimeProgress(long currentTime, long endTime, long starTime) {
        if (currentTime >= endTime) return 100;
        return (int) Math.round((currentTime - starTime) / ((endTime - starTime) / 100d));
    }

    /**
     * Sends ACTION_APPWIDGET_UPDATE to each of the eleven widget providers, one after another,
     * each time with the ids of that provider's placed widgets so the provider receives the ids it
     * has to redraw.
     */
    public static void refreshWidgets(Context context) {
        // One try covers all eleven blocks, so an exception in any block skips the providers after
        // it, with nothing logged.
        try {
            // The intent names the provider class explicitly, so only that provider receives this
            // broadcast.
            Intent intentWidget = new Intent(context, WidgetProviderInfo4x2.class);
            intentWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = mgr.getAppWidgetIds(new ComponentName(context, WidgetProviderInfo4x2.class));
            // A provider with no placed widgets gets no broadcast at all.
            if (appWidgetIds != null && appWidgetIds.length > 0) {
                intentWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
                context.sendBroadcast(intentWidget);
            }

            Intent intentWidgetDraw4x2 = new Intent(context, WidgetProviderInfo_Draw4x2.class);
            intentWidgetDraw4x2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager mgr1 = AppWidgetManager.getInstance(context);
            int[] appWidgetIds1 = mgr1.getAppWidgetIds(new ComponentName(context, WidgetProviderInfo_Draw4x2.class));
            if (appWidgetIds1 != null && appWidgetIds1.length > 0) {
                intentWidgetDraw4x2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds1);
                context.sendBroadcast(intentWidgetDraw4x2);
            }

            Intent intent1 = new Intent(context, WidgetProviderInfo4x1.class);
            intent1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager mgr7 = AppWidgetManager.getInstance(context);
            int[] appWidgetIds7 = mgr7.getAppWidgetIds(new ComponentName(context, WidgetProviderInfo4x1.class));
            if (appWidgetIds7 != null && appWidgetIds7.length > 0) {
                intent1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds7);
                context.sendBroadcast(intent1);
            }

            Intent intent2 = new Intent(context, WidgetProviderInfo_4x2_Black.class);
            intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager mgr2 = AppWidgetManager.getInstance(context);
            int[] appWidgetIds2 = mgr2.getAppWidgetIds(new ComponentName(context, WidgetProviderInfo_4x2_Black.class));
            if (appWidgetIds2 != null && appWidgetIds2.length > 0) {
                intent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds2);
                context.sendBroadcast(intent2);
            }

            Intent intentWidgetDailly = new Intent(context, WidgetProviderDaily4x2.class);
            intentWidgetDailly.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager mgr3 = AppWidgetManager.getInstance(context);
            int[] appWidgetIds3 = mgr3.getAppWidgetIds(new ComponentName(context, WidgetProviderDaily4x2.class));
            if (appWidgetIds3 != null && appWidgetIds3.length > 0) {
                intentWidgetDailly.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds3);
                context.sendBroadcast(intentWidgetDailly);
            }

            Intent intentWidgetHourly = new Intent(context, WidgetProviderHourly5x1.class);
            intentWidgetHourly.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager mgr4 = AppWidgetManager.getInstance(context);
            int[] appWidgetIds4 = mgr4.getAppWidgetIds(new ComponentName(context, WidgetProviderHourly5x1.class));
            if (appWidgetIds4 != null && appWidgetIds4.length > 0) {
                intentWidgetHourly.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds4);
                context.sendBroadcast(intentWidgetHourly);
            }

            Intent intentWidgetTransparrent = new Intent(context, WidgetProvider_Transparent4x2.class);
            intentWidgetTransparrent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager mgr5 = AppWidgetManager.getInstance(context);
            int[] appWidgetIds5 = mgr5.getAppWidgetIds(new ComponentName(context, WidgetProvider_Transparent4x2.class));
            if (appWidgetIds5 != null && appWidgetIds5.length > 0) {
                intentWidgetTransparrent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds5);
                context.sendBroadcast(intentWidgetTransparrent);
            }

            Intent intentWidgetTransparrent2_4x2 = new Intent(context, WidgerProvider_Transparent_2_4x2.class);
            intentWidgetTransparrent2_4x2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager mgr6 = AppWidgetManager.getInstance(context);
            int[] appWidgetIds6 = mgr6.getAppWidgetIds(new ComponentName(context, WidgerProvider_Transparent_2_4x2.class));
            if (appWidgetIds6 != null && appWidgetIds6.length > 0) {
                intentWidgetTransparrent2_4x2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds6);
                context.sendBroadcast(intentWidgetTransparrent2_4x2);
            }

            Intent intentWidgetTransparent1x1 = new Intent(context, WidgetProvider_Transparent_1x1.class);
            intentWidgetTransparent1x1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager mgr8 = AppWidgetManager.getInstance(context);
            int[] appWidgetIds8 = mgr8.getAppWidgetIds(new ComponentName(context, WidgetProvider_Transparent_1x1.class));
            if (appWidgetIds8 != null && appWidgetIds8.length > 0) {
                intentWidgetTransparent1x1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds8);
                context.sendBroadcast(intentWidgetTransparent1x1);
            }

            Intent intentWidgetTransparent2x1 = new Intent(context, WidgetProvider_Transparent_2x1.class);
            intentWidgetTransparent2x1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager mgr9 = AppWidgetManager.getInstance(context);
            int[] appWidgetIds9 = mgr9.getAppWidgetIds(new ComponentName(context, WidgetProvider_Transparent_2x1.class));
            if (appWidgetIds9 != null && appWidgetIds9.length > 0) {
                intentWidgetTransparent2x1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds9);
                context.sendBroadcast(intentWidgetTransparent2x1);
            }

            Intent intentWidgetTransparent4x3Circle = new Intent(context, WidgetProvider_Transparent_4x3_circle.class);
            intentWidgetTransparent4x3Circle.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            AppWidgetManager mgr10 = AppWidgetManager.getInstance(context);
            int[] appWidgetIds10 = mgr10.getAppWidgetIds(new ComponentName(context, WidgetProvider_Transparent_4x3_circle.class));
            if (appWidgetIds10 != null && appWidgetIds10.length > 0) {
                intentWidgetTransparent4x3Circle.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds10);
                context.sendBroadcast(intentWidgetTransparent4x3Circle);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Tells the widget host that the data behind the list_daily_widget collection view of one
     * widget changed, so its RemoteViewsFactory gets onDataSetChanged and reloads the rows; any
     * failure is swallowed.
     */
    public static void refreshWidgetDailyItem(Context context, int widgetId) {
        try {
            AppWidgetManager appWidgetMgr = AppWidgetManager.getInstance(context);
            appWidgetMgr.notifyAppWidgetViewDataChanged(widgetId, R.id.list_daily_widget);
        } catch (Exception e) {
        }
    }

    public static void refreshWidgetTransparentDailyItem(Context context, int widgetId) {
        try {
            AppWidgetManager.getInstance(context);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }


    /**
     * CHECK DISTANCE
     */
    public static boolean isDistanceBetweenPoints(Location locationInternalSave, Location locationAfter, Context context) {
        // Reads the threshold in whole kilometres from the KEY_REMOTE_DISTANCE preference,
        // defaulting to 1, and casts the long to int.
        long distanceLongValue = PreferencesHelper.getInstances().getLongSPR("KEY_REMOTE_DISTANCE", context, 1);
        int distance = (int) distanceLongValue;
        // Location.distanceTo returns meters whatever the variable name says, which is why the
        // threshold is multiplied by 1000 below.
        float distanceFromMToKm = locationInternalSave.distanceTo(locationAfter);
        // km to meters
        int kmValue = distance * 1000;
        // Strictly greater: with the default of 1 km, points 1000 m apart give false and 1000.5 m
        // apart give true.
        if (distanceFromMToKm > kmValue) {
            return true;
        }
        return false;
    }

    /**
     * Classifies the current hour at the given offset as day or night: the "H" pattern gives the
     * hour from 0 to 23, and 06:00 through 17:59 count as day, so 18:00 is night.
     */
    public static String getSummaryTime(int offset) {
        String day = TimeUtils.getHourTimeByOffset(offset, "H");
        int dayInt = Integer.parseInt(day);
        if (dayInt >= 6 && dayInt <= 17) {
            return "day";
        }
        return "night";
    }

    /**
     * Builds the four settings rows; each holds a title, a comma-separated preview of what the row
     * contains, and an action key string that identifies the row.
     */
    public static List<Settings> getListSettings(Context context) {
        String listFeatures = context.getString(R.string.lbl_details) + ", " + context.getString(R.string.lbl_next_24_hour) + ", " + context.getString(R.string.lbl_next_7_days) + ", "
                + context.getString(R.string.lbl_chance_of_precipitation) + ", " + context.getString(R.string.lbl_air_quality_index) + ", "
                + context.getString(R.string.lbl_sun) + ", " + context.getString(R.string.lbl_moon_phase) + ", " + context.getString(R.string.lbl_wind) + ", " + context.getString(R.string.lbl_radar);

        String listLabelUnits = context.getString(R.string.lbl_temperature) + ", " + context.getString(R.string.distance) + ", " + context.getString(R.string.lbl_wind_speed) + ", " + context.getString(R.string.lbl_pressure);
        String listLabelNotifications = context.getString(R.string.lbl_summary_notification_settings);
        String listLabelAlert = context.getString(R.string.lbl_temperature) + ", " + context.getString(R.string.lbl_description_alerts);

        Settings settings1 = new Settings(context.getString(R.string.lbl_features), listFeatures, "ACTION_FEATURES");
        Settings settings2 = new Settings(context.getString(R.string.lbl_units), listLabelUnits, "ACTION_UNITS");
        Settings settings3 = new Settings(context.getString(R.string.lbl_title_notification_settings), listLabelNotifications, "ACTION_NOTIFICATION");
        Settings settings4 = new Settings(context.getString(R.string.lbl_alerts), listLabelAlert, "ACTION_ALERTS");
        List<Settings> list = new ArrayList<>();
        list.add(settings1);
        list.add(settings2);
        list.add(settings3);
        list.add(settings4);
        return list;
    }

    /**
     * Averages precipitation intensity over four consecutive four-hour blocks from the first 16
     * hours, so at least 16 entries are needed; it gives four values, as many as the labels from
     * getKeyPrecipitationAddress.
     */
    public static List<Double> getListPrecipitationByHourly(List<DataHour> dataHourList) {
        List<Double> doubleList = new ArrayList<>();
        double value1 = dataHourList.get(0).getPrecipIntensity() + dataHourList.get(1).getPrecipIntensity() + dataHourList.get(2).getPrecipIntensity() + dataHourList.get(3).getPrecipIntensity();
        value1 = value1 / 4;
        double value2 = dataHourList.get(4).getPrecipIntensity() + dataHourList.get(5).getPrecipIntensity() + dataHourList.get(6).getPrecipIntensity() + dataHourList.get(7).getPrecipIntensity();
        value2 = value2 / 4;
        double value3 = dataHourList.get(8).getPrecipIntensity() + dataHourList.get(9).getPrecipIntensity() + dataHourList.get(10).getPrecipIntensity() + dataHourList.get(11).getPrecipIntensity();
        value3 = value3 / 4;
        double value4 = dataHourList.get(12).getPrecipIntensity() + dataHourList.get(13).getPrecipIntensity() + dataHourList.get(14).getPrecipIntensity() + dataHourList.get(15).getPrecipIntensity();
        value4 = value4 / 4;
        doubleList.add(value1);
        doubleList.add(value2);
        doubleList.add(value3);
        doubleList.add(value4);
        return doubleList;
    }

    public static String[] getKeyPrecipitationAddress(long time, String timezone, Context context) {
        // Picks four period labels, starting at the period that contains the given time and
        // stepping forward with wrap-around: at 14:30 the key is 3, giving afternoon, evening,
        // night and overnight.
        int keyCurrentTime = getKeyTime(time, timezone);
        // The empty array would be returned only for a key outside 0 to 5, which getKeyTime never
        // produces.
        String[] addressKey = {};
        switch (keyCurrentTime) {
            case 0:
                addressKey = new String[]{context.getString(R.string.txt_over_night), context.getString(R.string.txt_early_morning), context.getString(R.string.txt_morning), context.getString(R.string.txt_afternoon)};
                break;
            case 1:
                addressKey = new String[]{context.getString(R.string.txt_early_morning), context.getString(R.string.txt_morning), context.getString(R.string.txt_afternoon), context.getString(R.string.txt_evening)};
                break;
            case 2:
                addressKey = new String[]{context.getString(R.string.txt_morning), context.getString(R.string.txt_afternoon), context.getString(R.string.txt_evening), context.getString(R.string.txt_night)};
                break;
            case 3:
                addressKey = new String[]{context.getString(R.string.txt_afternoon), context.getString(R.string.txt_evening), context.getString(R.string.txt_night), context.getString(R.string.txt_over_night)};
                break;
            case 4:
                addressKey = new String[]{context.getString(R.string.txt_evening), context.getString(R.string.txt_night), context.getString(R.string.txt_over_night), context.getString(R.string.txt_early_morning)};
                break;
            case 5:
                addressKey = new String[]{context.getString(R.string.txt_night), context.getString(R.string.txt_over_night), context.getString(R.string.txt_early_morning), context.getString(R.string.txt_morning)};
                break;
        }
        return addressKey;
    }

    /**
     * Returns the period index 0 to 5 for the hour of an epoch-milliseconds time;
     * SimpleDateFormat.format accepts the long as a Number of milliseconds.
     */
    public static int getKeyTime(long time, String timezone) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        int key = 0;
        // A null timezone keeps the device default, and an unrecognised id makes
        // TimeZone.getTimeZone return GMT.
        if (timezone != null) {
            sdf.setTimeZone(TimeZone.getTimeZone(timezone));
        }
        String hour = sdf.format(time);
        int hourInt = Integer.parseInt(hour);
        if (hourInt >= 0 && hourInt <= 3) {
            // 00:00 - 03:59
            key = 0;
        } else if (hourInt <= 6) {
            // 04:00 - 06:59
            key = 1;
        } else if (hourInt <= 12) {
            // 07:00 - 12:59
            key = 2;
        } else if (hourInt > 17) {
            // Hours 18 to 20 give key 4 and hours 21 to 23 give key 5.
            key = hourInt <= 20 ? 4 : 5;
        } else {
            // Only hours 13 to 17 remain here, as key 3.
            key = 3;
        }
        return key;
    }

    /**
     * Chooses a rain icon for a probability on a 0 to 100 scale in ten-point bands, each icon
     * named after the lower bound of its band: 25 is above 20 and at most 30, so it gives
     * rain_ico_20. Only exactly 100 or more reaches rain_ico_100, and 99.9 still gives
     * rain_ico_90.
     */
    public static int getIconPrecipitation(double probability) {
        int resource = R.drawable.rain_ico_0;
        if (0 <= probability && probability <= 10) {
            resource = R.drawable.rain_ico_0;
        } else if (probability <= 20) {
            resource = R.drawable.rain_ico_10;
        } else if (probability <= 30) {
            resource = R.drawable.rain_ico_20;
        } else if (probability <= 40) {
            resource = R.drawable.rain_ico_30;
        } else if (probability <= 50) {
            resource = R.drawable.rain_ico_40;
        } else if (probability <= 60) {
            resource = R.drawable.rain_ico_50;
        } else if (probability <= 70) {
            resource = R.drawable.rain_ico_60;
        } else if (probability <= 80) {
            resource = R.drawable.rain_ico_70;
        } else if (probability <= 90) {
            resource = R.drawable.rain_ico_80;
        } else if (probability < 100) {
            resource = R.drawable.rain_ico_90;
        } else {
            resource = R.drawable.rain_ico_100;
        }
        return resource;
    }

    /**
     * Moon icon using the same phase tests as getTextMoonPhaseWeather; both waning ranges reuse
     * the waxing_gibbous_r drawable, phase 1 reuses the new-moon icon, and a phase outside 0 to 1
     * returns 0, which is not a drawable id.
     */
    public static int getIconWaxingWeather(double moonPhase) {
        int resourcesID = R.drawable.ic_moon_waxing_gibbous_r;
        if (moonPhase == 0) {
            resourcesID = R.drawable.ic_moon_new_moon;
        } else if (0 < moonPhase && moonPhase < 0.25) {
            resourcesID = R.drawable.ic_moon_waxing_crescent;
        } else if (moonPhase == 0.25) {
            resourcesID = R.drawable.ic_moon_first_quarter;
        } else if (0.25 < moonPhase && moonPhase < 0.5) {
            resourcesID = R.drawable.ic_moon_waxing_gibbous;
        } else if (moonPhase == 0.5) {
            resourcesID = R.drawable.ic_moon_full_moon;
        } else if (0.5 < moonPhase && moonPhase < 0.75) {
            resourcesID = R.drawable.ic_moon_waxing_gibbous_r;
        } else if (moonPhase == 0.75) {
            resourcesID = R.drawable.ic_moon_third_quarter;
        } else if (0.75 < moonPhase && moonPhase < 1) {
            resourcesID = R.drawable.ic_moon_waxing_gibbous_r;
        } else if (moonPhase == 1) {
            resourcesID = R.drawable.ic_moon_new_moon;
        } else {
            resourcesID = 0;
        }
        return resourcesID;
    }

    /**
     * Shifts the direction by half a degree without wrapping, so 359.8 becomes 360.3.
     */
    public static double windDirectionRotation(double windDirection) {
        return (double) windDirection + 0.5;
    }
}

/*
 * Fills a 4x3 circular widget with a clock in the location's time zone, the weekday and the city.
 * It also shows current and feels-like temperature, daily max and min, summary, wind, pressure and
 * UV index. updateWidget loads address, unit settings and weather through WidgetHelper, and uses
 * remoteViewEmpty to dash out the fields when no address is stored. On both paths it then attaches
 * a click PendingIntent to view_circle_widget and pushes the views through AppWidgetManager.
 * Temperature fields follow the unit setting in two separate passes, one for the main and daily
 * values and a later one for the feels-like value.
 */
package com.valdebex.weatheraccurate.forecast.widgets.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.utils.TimeUtils;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;
import com.valdebex.weatheraccurate.forecast.widgets.BaseAppWidget;
import com.valdebex.weatheraccurate.forecast.widgets.helper.WidgetHelper;

public class WidgetProvider_Transparent_4x3_circle extends BaseAppWidget {
    /**
     * Rebuilt on each updateWidget call, so it holds the helper from the latest update only.
     */
    private WidgetHelper mWidgetHelper;

    @Override
    public void showLoading(Context context, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_provider_transparent_4x3_circle);
    }

    @Override
    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        mWidgetHelper = new WidgetHelper(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        Address address = mWidgetHelper.getCurrentAddress();
        AppUnits appUnits = mWidgetHelper.getAppUnit();
        // A null address means no weather lookup happens at all; every field comes from the
        // placeholder builder instead.
        if (address == null) {
            remoteViews = remoteViewEmpty(context, appWidgetId);
        } else {
            refreshWidgets(context, address);
            Weather weather = mWidgetHelper.getWeatherByAddress(address);
            float valueOffet = Float.parseFloat(weather.getOffset());
            // RemoteViews.setString makes the widget host call setTimeZone(String) on the hour
            // view with the weather's time zone id. The view must allow that method to be called
            // remotely, or applying the views fails.
            remoteViews.setString(R.id.tv_time_hour_widget, "setTimeZone", weather.getTimezone());
            // Milliseconds are divided by 1000 so the helper receives epoch seconds, which it
            // resolves to a weekday in the weather's time zone.
            remoteViews.setTextViewText(R.id.tv_day_widget_circle, TimeUtils.getDayOfWeekString(System.currentTimeMillis() / 1000L, weather.getTimezone(), context));
            remoteViews.setTextViewText(R.id.tv_address_name_widget, WeatherUtils.getCityCountryName(address.formatted_address));
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
                // The main figure carries no unit; tv_temperature_type_circle shows "°C"
                // separately, while max and min append the unit string. Max and min both come from
                // the first entry of the daily data.
                remoteViews.setTextViewText(R.id.tv_temperature_widget, String.valueOf(Math.round(weather.getCurrently().getTemperature())));
                remoteViews.setTextViewText(R.id.tv_temp_max_widget_circle, context.getResources().getString(R.string.lbl_max) + " " + Math.round(weather.getDaily().getData().get(0).getTemperatureMax()) + appUnits.temperature);
                remoteViews.setTextViewText(R.id.tv_temp_min_widget_circle, context.getResources().getString(R.string.lbl_min) + " " + Math.round(weather.getDaily().getData().get(0).getTemperatureMin()) + appUnits.temperature);
                remoteViews.setTextViewText(R.id.tv_temperature_type_circle, "°C");
            }
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
                // Same arrangement for Fahrenheit. Each value, including the daily max and min,
                // goes through Utils.convertCtoF before Math.round, so rounding happens after
                // conversion.
                remoteViews.setTextViewText(R.id.tv_temperature_widget, String.valueOf(Math.round(Utils.convertCtoF(weather.getCurrently().getTemperature()))));
                remoteViews.setTextViewText(R.id.tv_temp_max_widget_circle, context.getResources().getString(R.string.lbl_max) + " " + Math.round(Utils.convertCtoF(weather.getDaily().getData().get(0).getTemperatureMax())) + appUnits.temperature);
                remoteViews.setTextViewText(R.id.tv_temp_min_widget_circle, context.getResources().getString(R.string.lbl_min) + " " + Math.round(Utils.convertCtoF(weather.getDaily().getData().get(0).getTemperatureMin())) + appUnits.temperature);
                remoteViews.setTextViewText(R.id.tv_temperature_type_circle, "°F");
            }
            remoteViews.setImageViewResource(R.id.iv_status_weather_widget, WeatherUtils.getIconWeatherLarge(weather.getCurrently().getIcon()));
            remoteViews.setTextViewText(R.id.tv_status_summary_widget, WeatherUtils.geTextSummaryWeather(weather.getCurrently().getSummary(), context));
            // Wind speed and pressure text are built from the whole Weather object together with
            // the unit settings rather than from a single raw number.
            remoteViews.setTextViewText(R.id.tv_wind_speed_widget, WeatherUtils.getWindSpeed(weather, appUnits));
            remoteViews.setTextViewText(R.id.tv_pressure_widget_circle, WeatherUtils.getPressure(weather, appUnits));
            // The UV index is truncated, not rounded. A value of 6.8 becomes 6 and is shown as "6
            // (" plus the description looked up for 6, then ")".
            int index = (int) weather.getCurrently().getUvIndex();
            remoteViews.setTextViewText(R.id.tv_uv_index_widget_circle, index + " (" + WeatherUtils.getUVIndexDescription(context, index) + ")");
            // Second unit pass, for the feels-like text labelled with lbl_wind_chill. As above, a
            // unit matching neither constant leaves this field at its layout default.
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
                remoteViews.setTextViewText(R.id.tv_feelike_widget_circle, context.getString(R.string.lbl_wind_chill) + " " +
                        Math.round(weather.getCurrently().getApparentTemperature()) + appUnits.temperature);
            }
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
                remoteViews.setTextViewText(R.id.tv_feelike_widget_circle, context.getString(R.string.lbl_wind_chill) + " " +
                        Math.round(Utils.convertCtoF(weather.getCurrently().getApparentTemperature())) + appUnits.temperature);
            }
        }
        // Uses the same click target id as remoteViewEmpty, so on the empty path the intent is set
        // twice on one view.
        startActivityWithPendingIntent(context, appWidgetId, R.id.view_circle_widget, remoteViews);
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    private RemoteViews remoteViewEmpty(Context context, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        // Each text field the filled path writes gets "--", except the address, which shows the
        // localized current-location label. The icon and the unit-symbol view keep their layout
        // defaults.
        remoteViews.setTextViewText(R.id.tv_feelike_widget_circle, "--");
        remoteViews.setTextViewText(R.id.tv_temp_min_widget_circle, "--");
        remoteViews.setTextViewText(R.id.tv_temp_max_widget_circle, "--");
        remoteViews.setTextViewText(R.id.tv_pressure_widget_circle, "--");
        remoteViews.setTextViewText(R.id.tv_uv_index_widget_circle, "--");
        remoteViews.setTextViewText(R.id.tv_wind_speed_widget, "--");
        remoteViews.setTextViewText(R.id.tv_status_summary_widget, "--");
        remoteViews.setTextViewText(R.id.tv_time_hour_widget, "--");
        remoteViews.setTextViewText(R.id.tv_day_widget_circle, "--");
        remoteViews.setTextViewText(R.id.tv_address_name_widget, context.getString(R.string.lbl_current_location));
        remoteViews.setTextViewText(R.id.tv_temperature_widget, "--");
        startActivityWithPendingIntent(context, appWidgetId, R.id.view_circle_widget, remoteViews);
        return remoteViews;
    }


    @Override
    public int getLayoutId() {
        return R.layout.widget_provider_transparent_4x3_circle;
    }
}

/*
 * Fills a 1x1 home-screen widget with the current location's rounded temperature, city name and
 * weather icon. updateWidget reads the saved address and unit settings through a WidgetHelper.
 * When no address exists it switches to remoteViewEmpty's placeholder views. On both paths it then
 * attaches a click PendingIntent and hands the views to AppWidgetManager, and both paths inflate
 * the layout returned by getLayoutId.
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
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;
import com.valdebex.weatheraccurate.forecast.widgets.BaseAppWidget;
import com.valdebex.weatheraccurate.forecast.widgets.helper.WidgetHelper;

public class WidgetProvider_Transparent_1x1 extends BaseAppWidget {
    /**
     * Replaced by a fresh WidgetHelper on every updateWidget call; no other method reads it.
     */
    private WidgetHelper mWidgetHelper;

    @Override
    public void showLoading(Context context, int appWidgetId) {

    }

    @Override
    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        mWidgetHelper = new WidgetHelper(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        // Address and units are read before branching. A null address selects the placeholder
        // views, which replace the RemoteViews built just above.
        Address address = mWidgetHelper.getCurrentAddress();
        AppUnits appUnits = mWidgetHelper.getAppUnit();
        if (address == null) {
            remoteViews = remoteViewEmpty(context, appWidgetId);
        } else {
            refreshWidgets(context, address);
            Weather weather = mWidgetHelper.getWeatherByAddress(address);
            // Two independent case-insensitive checks, so a unit matching neither constant leaves
            // the temperature text as the layout default. Celsius shows the raw value rounded,
            // e.g. 21.6 becomes "22" with the unit string appended.
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
                remoteViews.setTextViewText(R.id.tv_temperature_widget, String.valueOf(Math.round(weather.getCurrently().getTemperature())) + appUnits.temperature);
            }
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
                // Fahrenheit passes the value through Utils.convertCtoF first, so rounding happens
                // after conversion.
                remoteViews.setTextViewText(R.id.tv_temperature_widget, String.valueOf(Math.round(Utils.convertCtoF(weather.getCurrently().getTemperature()))) + appUnits.temperature);
            }
            remoteViews.setTextViewText(R.id.tv_address_name_widget, WeatherUtils.getCityCountryName(address.formatted_address));
            remoteViews.setImageViewResource(R.id.iv_status_widget, WeatherUtils.getIconWeatherLarge(weather.getCurrently().getIcon()));
        }
        // Runs on both paths, so the placeholder layout also gets this click target before the
        // update is pushed.
        startActivityWithPendingIntent(context, appWidgetId, R.id.ll_widget_1x2, remoteViews);
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    private RemoteViews remoteViewEmpty(Context context, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        // Fields with no data show "--", while the address slot shows the localized
        // current-location label instead.
        remoteViews.setTextViewText(R.id.tv_time_hour_widget, "--");
        remoteViews.setTextViewText(R.id.tv_time_date_widget, "--");
        remoteViews.setTextViewText(R.id.tv_address_name_widget, context.getString(R.string.lbl_current_location));
        remoteViews.setTextViewText(R.id.tv_temperature_widget, "--");
        startActivityWithPendingIntent(context, appWidgetId, R.id.rl_widget_4x2, remoteViews);
        return remoteViews;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_provider_clock_1x1;
    }
}

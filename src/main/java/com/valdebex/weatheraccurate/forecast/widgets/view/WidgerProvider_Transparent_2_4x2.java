/*
 * Draws a 4x2 widget with the date, a time-zone clock, the city name, today's high and low, and a
 * weather icon for the first saved address. Each update builds a new WidgetHelper and reads the
 * address and the unit settings. With no address it shows a dashed placeholder layout. Otherwise
 * it calls refreshWidgets and fills the views from the cached Weather for that address. Both
 * branches attach the click intent to the root view before handing the views to AppWidgetManager.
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

public class WidgerProvider_Transparent_2_4x2 extends BaseAppWidget {
    private WidgetHelper mWidgetHelper;

    @Override
    public void updateWidget(Context context, AppWidgetManager appWidgetManager,
                             int appWidgetId) {
        this.mWidgetHelper = new WidgetHelper(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        Address address = mWidgetHelper.getCurrentAddress();
        AppUnits appUnits = mWidgetHelper.getAppUnit();

        if (address == null) {
            remoteViews = remoteViewEmpty(context, appWidgetId);
        } else {
            // The views below are filled from the cached Weather read after this call.
            refreshWidgets(context, address);

            // The existing conversion works like this: an offset of "5.5" gives 5.5 × 60 × 60 ×
            // 1000 = 19,800,000 ms, which is passed as the date shift.
            Weather weather = mWidgetHelper.getWeatherByAddress(address);
            // offset is given in hours, converted to milliseconds
            int noOffsetTimeMillis = (int) (Float.parseFloat(weather.getOffset()) *
                    60.0F * 60.0F * 1000.0F);
            // RemoteViews.setString invokes the view's setTimeZone method by name, so the hour
            // view uses the weather's time-zone id.
            remoteViews.setString(R.id.tv_time_hour_widget, "setTimeZone", weather.getTimezone());
            remoteViews.setTextViewText(R.id.tv_time_date_widget,
                    TimeUtils.getCurrentDateWidget(context, noOffsetTimeMillis));

            remoteViews.setTextViewText(R.id.tv_address_name_widget,
                    WeatherUtils.getCityCountryName(address.formatted_address));

            // The Celsius branch shows the stored daily values rounded. A max of 21.6 becomes 22,
            // followed by the appUnits.temperature string. If the unit matches neither C nor F,
            // the high and low keep their layout defaults.
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
                remoteViews.setTextViewText(com.valdebex.weatheraccurate.forecast.R.id.tv_temperature_max_widget,
                        Math.round(weather.getDaily().getData().get(0).getTemperatureMax()) + appUnits.temperature);
                remoteViews.setTextViewText(R.id.tv_temperature_min_widget,
                        Math.round(weather.getDaily().getData().get(0).getTemperatureMin()) + appUnits.temperature);
            }
            // Here the stored values are passed through convertCtoF before rounding, then given
            // the same unit suffix.
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
                remoteViews.setTextViewText(com.valdebex.weatheraccurate.forecast.R.id.tv_temperature_max_widget,
                        Math.round(Utils.convertCtoF(weather.getDaily().getData().get(0).getTemperatureMax())) + appUnits.temperature);
                remoteViews.setTextViewText(R.id.tv_temperature_min_widget,
                        Math.round(Utils.convertCtoF(weather.getDaily().getData().get(0).getTemperatureMin())) + appUnits.temperature);
            }

            // The icon comes from the current conditions, not from the daily entry used for the
            // temperatures.
            remoteViews.setImageViewResource(R.id.iv_status_weather_widget,
                    WeatherUtils.getIconWeatherLarge(weather.getCurrently().getIcon()));
        }

        // In the empty branch remoteViewEmpty has already set this click, so the intent is applied
        // again to the same root view.
        startActivityWithPendingIntent(context, appWidgetId, R.id.rl_widget_4x2, remoteViews);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    private RemoteViews remoteViewEmpty(Context context, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());

        // Dashes mark the time and date as unknown. The name field shows the current-location
        // label instead.
        remoteViews.setTextViewText(R.id.tv_time_hour_widget, "--");
        remoteViews.setTextViewText(R.id.tv_time_date_widget, "--");
        remoteViews.setTextViewText(R.id.tv_address_name_widget, context.getString(R.string.lbl_current_location));

        // Only the single temperature view is dashed. The high and low views of this layout keep
        // their layout defaults.
        remoteViews.setTextViewText(R.id.tv_temperature_widget, "--");

        startActivityWithPendingIntent(context, appWidgetId, R.id.rl_widget_4x2, remoteViews);

        return remoteViews;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_provider_info_transparent_2_4x2;
    }

    @Override
    public void showLoading(Context context, int appWidgetId) {

    }
}

/*
 * Drives the 4x2 weather widget. On each update it reads the stored address and temperature unit
 * through a new WidgetHelper, then fills one RemoteViews. With an address, it sets the location's
 * time zone and date, the place name, the temperature in the chosen unit, the condition
 * background, icon and summary. Without one, it shows dashes and a current-location label. In both
 * cases the base class attaches the click action to the root view before AppWidgetManager receives
 * the views.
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

/**
 * WidgetProviderInfo4x2
 */
public class WidgetProviderInfo4x2 extends BaseAppWidget {

    /**
     * Recreated at the start of every updateWidget call; remoteViewEmpty does not use it.
     */
    private WidgetHelper mWidgetHelper;

    /**
     * Builds a RemoteViews of the 4x2 layout but never passes it to AppWidgetManager, so the
     * visible widget does not change.
     */
    @Override
    public void showLoading(Context context, int appWidgetId) {
        new RemoteViews(context.getPackageName(), R.layout.widget_provider_info_4x2);
    }

    @Override
    public void updateWidget(final Context context, final AppWidgetManager appWidgetManager,
                             final int appWidgetId) {
        mWidgetHelper = new WidgetHelper(context);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        Address currentAddress = mWidgetHelper.getCurrentAddress();
        AppUnits appUnits = mWidgetHelper.getAppUnit();
        if (currentAddress == null) {
            // The placeholder path replaces the views built above with a new RemoteViews, so
            // nothing set earlier in this call carries over.
            remoteViews = remoteViewEmpty(context, appWidgetId);
        } else {
            refreshWidgets(context, currentAddress);

            Weather weather = mWidgetHelper.getWeatherByAddress(currentAddress);
            float timeZoneOffSet = Float.parseFloat(weather.getOffset());
            // Converts the hour offset to milliseconds for the date formatter, e.g. "-4.5" →
            // -16,200,000. The next call sets no text on the hour view; it hands the zone name to
            // that view's setTimeZone(String) by reflection.
            int offSet = (int) (timeZoneOffSet * 60 * 60 * 1000);
            //update time
            remoteViews.setString(R.id.tv_time_hour_widget,"setTimeZone",weather.getTimezone());
            remoteViews.setTextViewText(R.id.tv_time_date_widget, TimeUtils.getCurrentDateWidget(context, offSet));

            //update address name
            String addressName = WeatherUtils.getCityCountryName(currentAddress.formatted_address);
            remoteViews.setTextViewText(R.id.tv_address_name_widget, addressName);

            // Only the two known unit types produce a label. The text is the rounded number with
            // the unit string appended verbatim, e.g. 18.4 → "18" plus unit.
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
                long temperature = Math.round(weather.getCurrently().getTemperature());
                remoteViews.setTextViewText(R.id.tv_temperature_widget,
                        temperature + appUnits.temperature);
            }

            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
                // Celsius-to-Fahrenheit goes through Utils; the double result is cast to float and
                // then rounded, so 64.4 becomes 64.
                float fahrenheit = (float) Utils.convertCtoF(weather.getCurrently().getTemperature());
                long temperature = Math.round(fahrenheit);
                remoteViews.setTextViewText(R.id.tv_temperature_widget,
                        temperature + appUnits.temperature);
            }

            remoteViews.setImageViewResource(R.id.iv_background_widget,
                    WeatherUtils.getBackgroundWeather(weather.getCurrently().getIcon()));

            // Uses the same current icon code as the background, mapped to the large icon set.
            remoteViews.setImageViewResource(R.id.iv_status_weather_widget,
                    WeatherUtils.getIconWeatherLarge(weather.getCurrently().getIcon()));

            remoteViews.setTextViewText(R.id.tv_status_summary_widget,
                    WeatherUtils.geTextSummaryWeather(weather.getCurrently().getSummary(), context));

        }

        // Applies to both outcomes; for placeholder views this repeats the click action
        // remoteViewEmpty already set on the same root id.
        startActivityWithPendingIntent(context, appWidgetId, R.id.rl_widget_4x2, remoteViews);
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * Builds a fresh view tree with dashes for hour, date and temperature and the current-location
     * label. Image and summary views keep their layout defaults. The widget id only feeds the
     * click action.
     */
    private RemoteViews remoteViewEmpty(final Context context, final int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        //update time
        remoteViews.setTextViewText(R.id.tv_time_hour_widget, "--");
        remoteViews.setTextViewText(R.id.tv_time_date_widget, "--");
        remoteViews.setTextViewText(R.id.tv_address_name_widget, context.getString(R.string.lbl_current_location));
        remoteViews.setTextViewText(R.id.tv_temperature_widget, "--");

        startActivityWithPendingIntent(context, appWidgetId, R.id.rl_widget_4x2, remoteViews);
        return remoteViews;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_provider_info_4x2;
    }
}

/*
 * Updates the transparent 4x2 weather widget and wires its tap handling directly instead of
 * through the base class helper. updateWidget reads address and units from a new WidgetHelper.
 * With an address it fills time zone, date, place name, rounded temperature, background, icon and
 * summary. Without one it uses remoteViewEmpty's placeholders, which point the tap at the location
 * search screen. After either branch, updateWidget sets a tap intent for SplashActivity on the
 * root view and hands the views to AppWidgetManager.
 */
package com.valdebex.weatheraccurate.forecast.widgets.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.search.SearchLocationActivity;
import com.valdebex.weatheraccurate.forecast.ui.splash.SplashActivity;
import com.valdebex.weatheraccurate.forecast.utils.TimeUtils;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;
import com.valdebex.weatheraccurate.forecast.widgets.BaseAppWidget;
import com.valdebex.weatheraccurate.forecast.widgets.helper.WidgetHelper;

/**
 * WidgetProvider_Transparent4x2
 */
public class WidgetProvider_Transparent4x2 extends BaseAppWidget {

    /**
     * Created afresh on each updateWidget call; remoteViewEmpty does not touch it.
     */
    private WidgetHelper mWidgetHelper;

    @Override
    public void updateWidget(final Context context, final AppWidgetManager appWidgetManager,
                             final int appWidgetId) {
        mWidgetHelper = new WidgetHelper(context);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        Address currentAddress = mWidgetHelper.getCurrentAddress();
        AppUnits appUnits = mWidgetHelper.getAppUnit();
        if (currentAddress == null) {
            // The placeholder tree replaces the views created above; no weather is looked up.
            remoteViews = remoteViewEmpty(context, appWidgetId);
        } else {
            refreshWidgets(context, currentAddress);

            Weather weather = mWidgetHelper.getWeatherByAddress(currentAddress);
            float timeZoneOffSet = Float.parseFloat(weather.getOffset());
            // Hours to milliseconds, e.g. "1" → 3,600,000 and "-9.5" → -34,200,000. The hour view
            // then gets the zone name through its setTimeZone(String) method by reflection, not as
            // text.
            int offSet = (int) (timeZoneOffSet * 60 * 60 * 1000);
            //update time
            remoteViews.setString(R.id.tv_time_hour_widget,"setTimeZone",weather.getTimezone());
            remoteViews.setTextViewText(R.id.tv_time_date_widget, TimeUtils.getCurrentDateWidget(context, offSet));

            //update address name
            String addressName = WeatherUtils.getCityCountryName(currentAddress.formatted_address);
            remoteViews.setTextViewText(R.id.tv_address_name_widget, addressName);

            // Celsius is shown as stored, rounded; Fahrenheit is converted first. A null or
            // unknown unit matches neither branch and the layout's temperature text stays.
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
                long temperature = Math.round(weather.getCurrently().getTemperature());
                remoteViews.setTextViewText(R.id.tv_temperature_widget,
                        temperature + appUnits.temperature);
            }

            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
                // The conversion result is cast to float before Math.round, so e.g. 98.6 shows as
                // "99" plus the unit.
                float fahrenheit = (float) Utils.convertCtoF(weather.getCurrently().getTemperature());
                long temperature = Math.round(fahrenheit);
                remoteViews.setTextViewText(R.id.tv_temperature_widget,
                        temperature + appUnits.temperature);
            }

            // Background and large icon come from the same icon code of the current conditions.
            remoteViews.setImageViewResource(R.id.iv_background_widget,
                    WeatherUtils.getBackgroundWeather(weather.getCurrently().getIcon()));

            remoteViews.setImageViewResource(R.id.iv_status_weather_widget,
                    WeatherUtils.getIconWeatherLarge(weather.getCurrently().getIcon()));

            remoteViews.setTextViewText(R.id.tv_status_summary_widget,
                    WeatherUtils.geTextSummaryWeather(weather.getCurrently().getSummary(), context));

        }

        // This block runs for both branches. In the placeholder case its click action is applied
        // after the SearchLocationActivity one from remoteViewEmpty on the same root id, so the
        // root ends up opening SplashActivity.
        Intent intentDetail = new Intent(context, SplashActivity.class);
        // Using the widget id as action makes the intents of different widgets unequal under
        // Intent.filterEquals. With request code 0 and FLAG_UPDATE_CURRENT, each widget therefore
        // keeps its own PendingIntent and extras instead of sharing one.
        intentDetail.setAction(String.valueOf(appWidgetId));
        intentDetail.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // NEW_TASK is needed because the launch comes from outside an Activity. SINGLE_TOP with
        // CLEAR_TOP brings back a running instance instead of stacking a new one.
        intentDetail.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 is shared by every widget; only the action set above keeps their
        // PendingIntents apart.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                intentDetail, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.rl_widget_4x2, pendingIntent);
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * Placeholder state: dashes for hour, date and temperature and the localized current-location
     * label. The root tap opens SearchLocationActivity with the widget id, distinguished per
     * widget by the same action trick.
     */
    private RemoteViews remoteViewEmpty(final Context context, final int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        //update time
        remoteViews.setTextViewText(R.id.tv_time_hour_widget, "--");
        remoteViews.setTextViewText(R.id.tv_time_date_widget, "--");
        remoteViews.setTextViewText(R.id.tv_address_name_widget, context.getString(R.string.lbl_current_location));
        remoteViews.setTextViewText(R.id.tv_temperature_widget, "--");

        Intent intentDetail = new Intent(context, SearchLocationActivity.class);
        intentDetail.setAction(String.valueOf(appWidgetId));
        intentDetail.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intentDetail.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                intentDetail, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.rl_widget_4x2, pendingIntent);

        return remoteViews;
    }

    /**
     * Does nothing; this widget has no loading display.
     */
    @Override
    public void showLoading(Context context, int appWidgetId) {

    }

    /**
     * The one layout used for both the filled and placeholder views.
     */
    @Override
    public int getLayoutId() {
        return R.layout.widget_provider_info_transparent_4x2;
    }
}

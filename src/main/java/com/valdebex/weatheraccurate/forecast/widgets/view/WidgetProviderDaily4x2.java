/*
 * Draws a 4x2 widget showing the current temperature with the place name, a time-zone clock, the
 * date, a weather icon, and a daily list whose rows come from WidgetDailyService. With no saved
 * address it builds a bare layout whose click opens SearchLocationActivity. Otherwise it refreshes
 * the data, fills the header from the cached Weather, binds the list adapter and asks for the list
 * rows to reload. The root click intent is then set, but only when an address exists. Finally the
 * views are pushed for the given widget id.
 */
package com.valdebex.weatheraccurate.forecast.widgets.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.search.SearchLocationActivity;
import com.valdebex.weatheraccurate.forecast.utils.TimeUtils;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;
import com.valdebex.weatheraccurate.forecast.widgets.BaseAppWidget;
import com.valdebex.weatheraccurate.forecast.widgets.adapter.WidgetDailyService;
import com.valdebex.weatheraccurate.forecast.widgets.helper.WidgetHelper;

public class WidgetProviderDaily4x2 extends BaseAppWidget {
    private Context mContext;
    private WidgetHelper mWidgetHelper;

    @Override
    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Overwritten on every update, and used only for the daily-item reload call below.
        this.mContext = context;
        this.mWidgetHelper = new WidgetHelper(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId());
        Address address = mWidgetHelper.getCurrentAddress();
        AppUnits appUnits = mWidgetHelper.getAppUnit();

        if (address == null) {
            remoteViews = buildRemoteViewsEmpty(context, appWidgetId);
        } else {

            //refresh data
            refreshWidgets(context, address);

            Weather weather = mWidgetHelper.getWeatherByAddress(address);
            // offset is given in hours, converted to milliseconds
            int noOffsetTimeMillis = (int) (Float.parseFloat(weather.getOffset()) *
                    60.0F * 60.0F * 1000.0F);

            // Example: a current temperature of 18.4 becomes 18, then the unit string, " - ", and
            // the address name stored on the Weather rather than on the Address.
            if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(appUnits.temperature)) {
                remoteViews.setTextViewText(com.valdebex.weatheraccurate.forecast.R.id.tv_temperature_widget,
                        Math.round(weather.getCurrently().getTemperature()) + appUnits.temperature +
                                " - " + weather.getAddressFormatted());
            }
            // The Fahrenheit text converts the current temperature before rounding but uses the
            // same " - " layout.
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(appUnits.temperature)) {
                remoteViews.setTextViewText(com.valdebex.weatheraccurate.forecast.R.id.tv_temperature_widget,
                        Math.round(Utils.convertCtoF(weather.getCurrently().getTemperature()))
                                + appUnits.temperature + " - " + weather.getAddressFormatted());
            }

            // RemoteViews.setString calls setTimeZone on the hour view with the weather's
            // time-zone id.
            remoteViews.setString(R.id.tv_time_hour_widget, "setTimeZone", weather.getTimezone());
            remoteViews.setTextViewText(R.id.tv_time_date_widget,
                    TimeUtils.getCurrentDateWidget(context, noOffsetTimeMillis));

            remoteViews.setImageViewResource(R.id.iv_status_widget,
                    WeatherUtils.getIconWeatherLarge(weather.getCurrently().getIcon()));

            // The adapter is bound to these views before they are pushed below, so the list and
            // header arrive in one update.
            setRemoteDailyAdapter(context, remoteViews, appWidgetId);

            // Asks WeatherUtils to reload the daily rows for this widget id after the adapter is
            // bound.
            WeatherUtils.refreshWidgetDailyItem(mContext, appWidgetId);
        }

        // In the empty case the search click already set on the same view is kept.
        if (address != null) {
            startActivityWithPendingIntent(context, appWidgetId, R.id.ll_widget_daily, remoteViews);
        }
        // Both branches end here, so the widget is always replaced with the views built in this
        // call.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    private void setRemoteDailyAdapter(Context context, RemoteViews views, int appWidgetId) {
        Intent intent = new Intent(context, WidgetDailyService.class);
        // The widget id travels under the ACTION_APPWIDGET_BIND constant used as an extra key, not
        // under EXTRA_APPWIDGET_ID.
        intent.putExtra(AppWidgetManager.ACTION_APPWIDGET_BIND, appWidgetId);
        // Intent matching ignores extras, so the intent's own URI is put into its data. Widgets 5
        // and 7 then get different data, and each gets its own adapter instead of sharing one.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        views.setRemoteAdapter(R.id.list_daily_widget, intent);
        views.setEmptyView(R.id.list_daily_widget, R.layout.widget_empty_view);
    }

    private RemoteViews buildRemoteViewsEmpty(Context context, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutId());

        Intent intent = new Intent(context, SearchLocationActivity.class);
        // Using the widget id as the action, for example "12", keeps each widget's PendingIntent
        // distinct, because all of them use request code 0.
        intent.setAction(String.valueOf(appWidgetId));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // NEW_TASK is needed to start an activity from outside an activity. CLEAR_TOP and
        // SINGLE_TOP reuse an existing SearchLocationActivity at the top of the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent, so the widget id in
        // the extras stays current for this widget.
        views.setOnClickPendingIntent(R.id.ll_widget_daily, PendingIntent.getActivity(context,
                0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        return views;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_provider_daily_4x2;
    }

    @Override
    public void showLoading(Context context, int appWidgetId) {

    }

}

/*
 * Supplies the rows of an hourly-forecast widget list: it loads weather for the current address
 * through WidgetHelper and turns each hour into an item_hourly_widgets row. onCreate and
 * onDataSetChanged both subscribe to the weather observable. Its onNext stores the units, the
 * weather, the location's time offset and the hourly list, which getViewAt reads by position.
 * Times follow the device's 12- or 24-hour setting, and temperatures follow the unit setting.
 */
package com.valdebex.weatheraccurate.forecast.widgets.adapter;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.google.android.gms.common.util.CollectionUtils;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataHour;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.utils.TimeUtils;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;
import com.valdebex.weatheraccurate.forecast.widgets.helper.WidgetHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WidgetHourlyFactory implements RemoteViewsService.RemoteViewsFactory {
    /**
     * Replaced by the hourly data of each loaded Weather; starts empty so getViewAt can test it
     * before any load.
     */
    private List<DataHour> listHourlyWeather = new ArrayList<>();
    private Weather mWeather;
    private RemoteViews remoteViews;
    private Context mContext;
    private WidgetHelper mWidgetHelper;
    private AppUnits mAppUnit;
    /**
     * Location's offset in milliseconds, passed to TimeUtils when formatting hours; 0 until a load
     * succeeds or when the offset cannot be parsed.
     */
    int timeOffsetMillis = 0;
    /**
     * Number of rows the list reports; getViewAt reads hourly entries 0 to 5.
     */
    public static final int MAX_ITEM = 6;
    private int appWidgetId;


    /**
     * Built by WidgetHourlyService for a list adapter intent; the widget id defaults to
     * INVALID_APPWIDGET_ID when the extra is absent, and no data loads until onCreate.
     */
    public WidgetHourlyFactory(Context context, Intent intent) {
        this.mContext = context;
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        mWidgetHelper = new WidgetHelper(mContext);
    }

    @Override
    public void onCreate() {
        loadDataHourly();
    }

    /**
     * Fetches weather for whatever address WidgetHelper reports as current; fields change only
     * inside onNext, so rows built before an emission use the previous data.
     */
    private void loadDataHourly() {
        Address currentAddress = mWidgetHelper.getCurrentAddress();

        mWidgetHelper.getWeatherObservable(currentAddress)
                .subscribe(new Observer<Weather>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Weather weather) {
                        mAppUnit = mWidgetHelper.getAppUnit();

                        mWeather = weather;
                        // The offset is given in hours
                        try {
                            // E.g. "2" gives 2 × 3,600,000 = 7,200,000 ms; the int cast holds real
                            // offsets, as 14 hours is only 50,400,000 ms.
                            timeOffsetMillis = (int) (Float.parseFloat(mWeather.getOffset()) * 60 * 60 * 1000);
                        } catch (NumberFormatException e) {
                            Log.e("WidgetHourlyFactory", "Cannot parse time offset", e);
                            // With an unparsable offset, hours are formatted with no shift, and
                            // the hourly list still loads below.
                            timeOffsetMillis = 0;
                        }
                        listHourlyWeather = mWeather.getHourly().getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logged: the earlier weather, units and list stay, so rows keep
                        // showing the previous load.
                        Log.e("WidgetHourlyFactory", "Failed to load hourly weather", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDataSetChanged() {
        // Called by the widget host after the collection is marked changed; reloading picks up new
        // weather and unit settings.
        loadDataHourly();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public int getCount() {
        return MAX_ITEM;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // A fresh RemoteViews per call, also kept in the field that getLoadingView returns.
        remoteViews = new RemoteViews(mContext.getPackageName(),
                R.layout.item_hourly_widgets);
        if (!CollectionUtils.isEmpty(listHourlyWeather)) {
            DataHour hourlyWeather = listHourlyWeather.get(position);
            if (hourlyWeather != null) {
                // Hour time is in seconds, so it is scaled to milliseconds; e.g. 15:00 shows as
                // "3:00 PM" in 12-hour mode and "15:00" in 24-hour mode.
                if (!DateFormat.is24HourFormat(mContext)) {
                    remoteViews.setTextViewText(R.id.tv_hour_item_widget_hourly, TimeUtils.getDateTimeByOffSet(hourlyWeather.getTime() * 1000l, timeOffsetMillis, "h:mm a"));
                } else {
                    remoteViews.setTextViewText(R.id.tv_hour_item_widget_hourly, TimeUtils.getDateTimeByOffSet(hourlyWeather.getTime() * 1000l, timeOffsetMillis, "HH:mm"));
                }

                remoteViews.setImageViewResource(R.id.iv_summary_item_widget_hourly, WeatherUtils.getIconWeatherLarge(hourlyWeather.getIcon()));

                // In C the temperature is rounded as it is, e.g. 21.6 shows as "22°"; in F it
                // passes through Utils.convertCtoF first. A unit matching neither leaves the
                // temperature view unset.
                if (UnitModel.Temperature.TEMPERATURE_C.getType()
                        .equalsIgnoreCase(mAppUnit.temperature)) {
                    remoteViews.setTextViewText(R.id.tv_temp_item_widget_hourly, String.valueOf(Math.round(hourlyWeather.getTemperature())) + "°");
                }
                if (UnitModel.Temperature.TEMPERATURE_F.getType()
                        .equalsIgnoreCase(mAppUnit.temperature)) {
                    remoteViews.setTextViewText(R.id.tv_temp_item_widget_hourly, String.valueOf(Math.round(Utils.convertCtoF(hourlyWeather.getTemperature()))) + "°");
                }

            }
        }
        // An empty fill-in intent makes the row clickable; the host merges it into the list's
        // pending intent template.
        Intent fillInIntent = new Intent();
        remoteViews.setOnClickFillInIntent(R.id.ll_item_widget_daily, fillInIntent);
        return remoteViews;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returns the last row built, or null before the first getViewAt, in which case the host
        // shows its default loading view.
        return remoteViews;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, and with hasStableIds true a position keeps its id across
        // reloads.
        return i;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}

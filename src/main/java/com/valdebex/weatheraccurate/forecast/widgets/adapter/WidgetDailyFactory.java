/*
 * Supplies the rows of a daily-forecast widget list: it loads weather for the current address
 * through WidgetHelper and turns each day into an item_daily_widgets row. onCreate and
 * onDataSetChanged both subscribe to the weather observable. Its onNext stores the weather, the
 * unit settings, the location's time offset in milliseconds and the daily list, which getViewAt
 * then reads by position. Until that data is present each row is the bare layout with only its
 * click fill-in.
 */
package com.valdebex.weatheraccurate.forecast.widgets.adapter;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.google.android.gms.common.util.CollectionUtils;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.settings.UnitModel;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.utils.TimeUtils;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;
import com.valdebex.weatheraccurate.forecast.widgets.helper.WidgetHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WidgetDailyFactory implements RemoteViewsService.RemoteViewsFactory {
    /**
     * Replaced by the daily data of each loaded Weather; starts empty so getViewAt can test it
     * before any load.
     */
    private List<DataDay> listDailyWeather = new ArrayList<>();
    private Weather mWeather;
    private RemoteViews remoteViews;
    private WidgetHelper mWidgetHelper;
    private Context mContext;
    /**
     * Unit settings read on each load; getViewAt compares its temperature field against the
     * Celsius and Fahrenheit types.
     */
    private AppUnits mAppUnit;
    /**
     * Location's offset in milliseconds, passed to TimeUtils when formatting day names; 0 until a
     * load succeeds.
     */
    int timeOffsetMillis = 0;
    private int appWidgetId;

    /**
     * Built by WidgetDailyService for a list adapter intent; the widget id defaults to
     * INVALID_APPWIDGET_ID when the extra is absent, and no data loads until onCreate.
     */
    public WidgetDailyFactory(Context context, Intent intent) {
        this.mContext = context;
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        mWidgetHelper = new WidgetHelper(mContext);
    }

    @Override
    public void onCreate() {
        loadDataForWidget();
    }

    /**
     * Fetches weather for whatever address WidgetHelper reports as current. Fields change only
     * inside onNext, so rows built before an emission use the previous data, and an error leaves
     * the old data in place.
     */
    private void loadDataForWidget() {
        Address currentAddress = mWidgetHelper.getCurrentAddress();

        mWidgetHelper.getWeatherObservable(currentAddress)
                .subscribe(new Observer<Weather>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Weather t) {
                        mWeather = t;
                        mAppUnit = mWidgetHelper.getAppUnit();
                        // The offset is given in hours
                        timeOffsetMillis = (int) (Float.parseFloat(mWeather.getOffset().trim()) * 60 * 60 * 1000);
                        listDailyWeather = mWeather.getDaily().getData();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDataSetChanged() {
        // Called by the widget host after the collection is marked changed; reloading lets rows
        // reflect the latest weather and units.
        loadDataForWidget();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public int getCount() {
        // Reports six rows however many days were loaded; getViewAt reads the daily list at
        // positions 0 to 5.
        return 6;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        // A fresh RemoteViews per call, also kept in the field that getLoadingView returns.
        remoteViews = new RemoteViews(mContext.getPackageName(),
                R.layout.item_daily_widgets);
        if (!CollectionUtils.isEmpty(listDailyWeather)) {
            DataDay dailyWeather = listDailyWeather.get(position);
            if (dailyWeather != null) {
                // Day time is in seconds, so it is scaled to milliseconds; "EEE" gives a short
                // weekday name such as "Mon".
                remoteViews.setTextViewText(R.id.tv_day_item_widget_daily, TimeUtils.getDateTimeByOffSet(dailyWeather.getTime() * 1000l, timeOffsetMillis, "EEE"));
                remoteViews.setImageViewResource(R.id.iv_summary_item_widget_daily, WeatherUtils.getIconWeatherLarge(dailyWeather.getIcon()));

                // In C the values are rounded as they are, e.g. 21.6 shows as "22°"; in F they
                // pass through Utils.convertCtoF first. A unit matching neither leaves both
                // temperature views unset.
                if (UnitModel.Temperature.TEMPERATURE_C.getType()
                        .equalsIgnoreCase(mAppUnit.temperature)) {
                    remoteViews.setTextViewText(R.id.tv_temp_min_item_widget_daily, String.valueOf(Math.round(dailyWeather.getTemperatureMin())) + "°");
                    remoteViews.setTextViewText(R.id.tv_temp_max_item_widget_daily, String.valueOf(Math.round(dailyWeather.getTemperatureMax())) + "°");
                }
                if (UnitModel.Temperature.TEMPERATURE_F.getType()
                        .equalsIgnoreCase(mAppUnit.temperature)) {
                    remoteViews.setTextViewText(R.id.tv_temp_min_item_widget_daily, String.valueOf(Math.round(Utils.convertCtoF(dailyWeather.getTemperatureMin()))) + "°");
                    remoteViews.setTextViewText(R.id.tv_temp_max_item_widget_daily, String.valueOf(Math.round(Utils.convertCtoF(dailyWeather.getTemperatureMax()))) + "°");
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

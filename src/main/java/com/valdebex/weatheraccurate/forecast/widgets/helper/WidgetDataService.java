/*
 * Runs queued background work that refreshes the weather behind the home-screen widgets. Callers
 * enqueue an intent through enqueueWork. onHandleWork needs that intent to carry WIDGET_REFRESH
 * and ADDRESS_ID, and it resolves the address. refreshWeatherData then checks the cached Weather
 * for that address and goes to the network only when there is none or it is due for reload. A
 * parsed response is stamped and saved on an io thread. Back on the main thread, insertAddress
 * stores the address with the saved weather and then triggers the widget refresh. The helpers used
 * along this path are built in onCreate, which runs before any work is handled.
 */
package com.valdebex.weatheraccurate.forecast.widgets.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;

import com.utility.DebugLog;
import com.valdebex.weatheraccurate.forecast.data.local.ApplicationModules;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.data.network.RequestApi;
import com.valdebex.weatheraccurate.forecast.data.network.RequestCallBack;
import com.valdebex.weatheraccurate.forecast.data.network.api.AppApiHelper;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;
import com.valdebex.weatheraccurate.forecast.utils.analytics.TrackingFirebaseUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Service is used to fetch weather data for widget
 */

public class WidgetDataService extends JobIntentService {
    /**
     * JobIntentService ties queued work to this id, so every enqueue for this class has to pass
     * the same value.
     */
    private static final int JOB_ID = 9999;
    private Context mContext;
    private WidgetHelper mWidgetHelper;
    private AppApiHelper mAppApiHelper;
    private DatabaseHelper mDataBaseHelper;

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent work) {
        // Hides the job id from callers, which pass only a context and the work intent.
        enqueueWork(context, WidgetDataService.class, JOB_ID, work);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The service itself is the context for all three helpers. The single DatabaseHelper
        // created here serves both the weather save and the address insert.
        this.mContext = this;
        this.mWidgetHelper = new WidgetHelper(mContext);
        this.mAppApiHelper = new AppApiHelper(mContext);
        this.mDataBaseHelper = new DatabaseHelper(mContext);

    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Without extras there is no refresh flag or address id to act on, so the work item is
        // dropped.
        if (intent.getExtras() == null) {
            return;
        }

        // Any exception raised while reading the address or starting the request is logged here
        // and does not propagate out of onHandleWork.
        try {
            Bundle args = intent.getExtras();

            // Only the presence of WIDGET_REFRESH matters, not its value. If ADDRESS_ID is absent,
            // Bundle.getLong returns 0.
            if (args.containsKey(WidgetKeys.WIDGET_REFRESH)) {
                long addressId = args.getLong(WidgetKeys.ADDRESS_ID);
                // The lookup goes through the app-wide WidgetHelper from ApplicationModules, not
                // the instance field created in onCreate.
                Address address = ApplicationModules.getInstances().getWidgetHelper().getAddressById(addressId);
                refreshWeatherData(address);
            }

        } catch (Exception e) {
            DebugLog.loge(e);
        }

    }

    /**
     * Fetch weather data base on address from API or local DB
     *
     * @param address
     */
    private void refreshWeatherData(final Address address) {

        //get Weather data from local DB first
        final Weather weather = mWidgetHelper.getWeatherByAddress(address);

        //check whether need to fetch API or not
        if (weather == null || WeatherUtils.isReloadWeatherForWidgets(weather, mContext)) {
            //fetch data from Network
            TrackingFirebaseUtils.subscribeEvent(mContext, "REQUEST_WEATHER_WIDGET");
            // This is reached only when no cached weather exists or WeatherUtils reports it stale.
            // A fresh cache ends the method without any network call. The address coordinates are
            // what the request is built from.
            mAppApiHelper.getWeatherDarkSkyApiCall(address.latitude, address.longitude, new RequestCallBack() {
                @Override
                public void onSuccess(RequestApi requestApi, String response) {

                    // Responses tagged with any other RequestApi are ignored.
                    if (RequestApi.API_WEATHER_DATA.equals(requestApi)) {

                        // A response that parses to null ends the refresh without saving or
                        // redrawing anything.
                        Weather weather = Utils.parserObject(response, Weather.class);
                        if (weather == null) {
                            return;
                        }
                        // The formatted address lets getWeatherWithAddressName find this record by
                        // name later. The current time records when the data was fetched.
                        weather.setAddressFormatted(address.formatted_address);
                        weather.setUpdatedTime(System.currentTimeMillis());

                        // The save runs on the io scheduler, and its result is delivered on the
                        // main thread. The record that onNext emits is the one paired with the
                        // address.
                        mDataBaseHelper.observableSaveWeatherData(weather).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Weather>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Weather weather) {
                                        // With no saved record there is nothing to link, so
                                        // neither the address insert nor the widget refresh
                                        // happens.
                                        if (weather == null) {
                                            return;
                                        }

                                        // The address is inserted only after the weather save has
                                        // emitted, so it is stored alongside a persisted record.
                                        insertAddress(address, weather);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // When the save fails, the error is only logged and
                                        // refreshWidgets is not called.
                                        DebugLog.loge(e);
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                }

                // A failed request leaves the cached data and the widgets unchanged.
                @Override
                public void onFailure(RequestApi requestApi, String response) {

                }
            });
        }

    }

    /**
     * Insert address to DB and update widget
     *
     * @param address address for the new weather
     */
    private void insertAddress(Address address, Weather weather) {
        // Stores the address together with its weather on the io scheduler, and delivers the
        // result on the main thread.
        mDataBaseHelper.addAddressObservable(address, weather).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The emitted Boolean is not checked, so the widgets are refreshed whether
                        // the insert reports true or false.
                        WeatherUtils.refreshWidgets(mContext);
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.loge(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

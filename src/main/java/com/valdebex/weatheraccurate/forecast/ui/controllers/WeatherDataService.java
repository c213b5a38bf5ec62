/*
 * A started, unbound service that, for each start intent, loads a stored address by the id in the
 * intent, requests weather for its latitude and longitude, and parses the response. It then stamps
 * the weather with the address text and the current time and saves it. Once the save emits a
 * non-null result, it writes the address linked to that weather. Both database writes run on the
 * io scheduler and deliver their results on the main thread. The API and database helpers are
 * created once in onCreate and shared by every later start.
 */
package com.valdebex.weatheraccurate.forecast.ui.controllers;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.data.network.RequestApi;
import com.valdebex.weatheraccurate.forecast.data.network.RequestCallBack;
import com.valdebex.weatheraccurate.forecast.data.network.api.AppApiHelper;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WeatherDataService extends Service {
    private AppApiHelper mApiHelper;
    private DatabaseHelper mDatabaseHelper;
    private Context mContext;
    /**
     * Holds the id from the most recent start command; each call to initData overwrites it.
     */
    private long addressId = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        mApiHelper = new AppApiHelper(mContext);
        mDatabaseHelper = new DatabaseHelper(mContext);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        initData(intent);
        // START_STICKY lets the system recreate the service after killing it, and such a restart
        // can pass a null intent, which initData ignores.
        return START_STICKY;
    }

    private void initData(Intent intent) {
        // A null intent comes from a sticky restart, so there is no address id to fetch for.
        if (intent == null)
            return;
        // Bundle.getLong returns 0 when the key is absent, so a start intent without the id looks
        // up address 0.
        addressId = intent.getExtras().getLong("KEY_ADDRESS_ID");
        getWeatherApiCall(mDatabaseHelper.getAddressById(addressId));
    }

    private void getWeatherApiCall(final Address address) {
        // The callback is shared by request types, so success and failure both check for
        // API_WEATHER_DATA and ignore any other value.
        mApiHelper.getWeatherDarkSkyApiCall(address.getLatitude(), address.getLongitude(), new RequestCallBack() {
            @Override
            public void onSuccess(RequestApi requestApi, String response) {
                if (requestApi.equals(RequestApi.API_WEATHER_DATA)) {
                    Weather weather = weatherDataFromResponse(response, address.formatted_address);
                    mDatabaseHelper.observableSaveWeatherData(weather)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Weather>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Weather responseWeather) {
                                    // Only a non-null saved weather triggers the address insert,
                                    // which keeps the address write strictly after the weather
                                    // write it links to.
                                    if (responseWeather == null) return;
                                    insertAddress(address, responseWeather);
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            }

            @Override
            public void onFailure(RequestApi requestApi, String message) {
                if (requestApi.equals(RequestApi.API_WEATHER_DATA)) {

                }
            }
        });
    }

    private void insertAddress(Address address, Weather weather) {
        // The Boolean result is not used; the subscription only makes the insert run on the io
        // scheduler.
        this.mDatabaseHelper.addAddressObservable(address, weather).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean responseValue) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * If Utils.parserObject yields null, that null is returned unchanged; otherwise the address
     * text and the update time in epoch milliseconds are set before returning.
     */
    private Weather weatherDataFromResponse(String response, String addressFormatted) {
        Weather weather = Utils.parserObject(response, Weather.class);
        if (weather != null) {
            weather.setAddressFormatted(addressFormatted);
            weather.setUpdatedTime(System.currentTimeMillis());
        }
        return weather;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Loads weather for the lock screen from the first saved address. The cached row is read from the
 * database, its daily and hourly lists are filled on an io thread, and the result is shown on the
 * main thread; a fresh fetch follows when WeatherUtils judges the data due for reload, and a
 * failed cache read goes straight to the network. Network results come back through onSuccess or
 * onFailure, are parsed, stamped with the address name and current time, saved, then shown.
 * mFormatterAddress links the two halves, so initData must have found an address before a response
 * arrives.
 */
package com.valdebex.weatheraccurate.forecast.ui.lockscreen;

import android.content.Context;

import com.utility.UtilsLib;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataHour;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.data.network.RequestApi;
import com.valdebex.weatheraccurate.forecast.data.network.RequestCallBack;
import com.valdebex.weatheraccurate.forecast.data.network.api.AppApiHelper;
import com.valdebex.weatheraccurate.forecast.ui.base.BasePresenter;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;
import com.valdebex.weatheraccurate.forecast.utils.analytics.TrackingFirebaseUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LockScreenPresenter extends BasePresenter<LockScreenMvp> implements RequestCallBack {

    private Context mContext;
    private DatabaseHelper mDataHelper;
    private AppApiHelper mApiHelper;
    /**
     * Formatted name of the address last loaded by initData, written into each parsed API result;
     * empty until an address is found.
     */
    private String mFormatterAddress = "";
    private List<Address> mListAddress = new ArrayList<>();

    public LockScreenPresenter(Context context) {
        this.mContext = context;
        mDataHelper = new DatabaseHelper(mContext);
        mApiHelper = new AppApiHelper(mContext);
    }

    /**
     * The address list comes from one of two queries, depending on whether current-location use is
     * enabled; the list is refilled, not appended to, on each call.
     */
    public void initData() {
        if (mDataHelper.isEnableCurrentLocation()) {
            mListAddress.clear();
            mListAddress.addAll(mDataHelper.getListAddressLocation());
        } else {
            mListAddress.clear();
            mListAddress.addAll(mDataHelper.getListAddressWithOutCurrentLocation());
        }
        // mListAddress is never null here; an empty list means no saved address, so nothing is
        // loaded and the loading state is left untouched.
        if (mListAddress == null || mListAddress.isEmpty()) {
            return;
        }
        Address mDefaultAddress = mListAddress.get(0);
        mFormatterAddress = mDefaultAddress.formatted_address;
        getWeatherDataByAddress(mDefaultAddress);
    }

    private void getWeatherDataByAddress(final Address mDefaultAddress) {
        if (getMvpView() == null) {
            return;
        }
        // The weather row is queried on the calling thread, since the argument is evaluated before
        // subscribeOn applies; only the list queries inside getDataFromLocalObservable run on io.
        // If that row comes back null, the resulting exception reaches onError and triggers a
        // network fetch.
        getDataFromLocalObservable(mDataHelper.getWeatherWithAddressName(mDefaultAddress.formatted_address))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Weather>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Weather weather) {
                        // The view may detach while the io work runs, so it is checked again on
                        // delivery.
                        if (getMvpView() == null) {
                            return;
                        }
                        if (weather != null) {

                            AppUnits appUnits = mDataHelper.getUnitSetting();

                            getMvpView().setWeatherForView(weather, appUnits);
                            getMvpView().hideLoading();

                            // Cached data is shown first; the network is consulted afterwards only
                            // if needed.
                            getWeatherDataFromApi(weather, mDefaultAddress);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().showLoading();
                        }
                        TrackingFirebaseUtils.subscribeEvent(mContext, "REQUEST_WEATHER_LOCK_SCREEN");
                        mApiHelper.getWeatherDarkSkyApiCall(mDefaultAddress.latitude, mDefaultAddress.longitude, LockScreenPresenter.this);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Reached only from onNext after the view was confirmed attached. Offline, it shows a toast,
     * hides loading and keeps the cached data; online, isReloadWeatherInApp decides whether to
     * request fresh data, whose reply arrives in onSuccess or onFailure.
     */
    private void getWeatherDataFromApi(Weather weather, Address mDefaultAddress) {


        if (!UtilsLib.isNetworkConnect(mContext)) {
            UtilsLib.showToast(mContext, mContext.getString(R.string.network_not_found));
            getMvpView().hideLoading();
            return;
        }

        if (WeatherUtils.isReloadWeatherInApp(weather, mContext)) {
            if (getMvpView() != null) {
                getMvpView().showLoading();
            }
            TrackingFirebaseUtils.subscribeEvent(mContext, "REQUEST_WEATHER_LOCK_SCREEN");
            mApiHelper.getWeatherDarkSkyApiCall(mDefaultAddress.latitude, mDefaultAddress.longitude, LockScreenPresenter.this);
        } else {
            getMvpView().hideLoading();
        }

    }


    /**
     * Fills the weather's hourly and daily data from their tables using the ids stored on it, then
     * emits it once and completes. Any exception, including one from a null weather, becomes
     * onError instead of reaching the caller.
     */
    private Observable<Weather> getDataFromLocalObservable(Weather weather) {
        return Observable.create(subscriber -> {
            try {
                List<DataDay> listDataDailyWeather = mDataHelper.getListDataDailyWeather(weather.getDailyId());
                List<DataHour> listDataHourWeather = mDataHelper.getListDataHourWeather(weather.getHourlyId());
                weather.getHourly().data = listDataHourWeather;
                weather.getDaily().data = listDataDailyWeather;
                subscriber.onNext(weather);
                subscriber.onComplete();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
    }


    @Override
    public void onSuccess(RequestApi request, String jsonData) {
        // Replies to other request kinds are ignored.
        if (request.equals(RequestApi.API_WEATHER_DATA)) {
            Weather weather = Utils.parserObject(jsonData, Weather.class);

            // Unparseable JSON only clears the loading indicator; whatever is already on screen
            // stays.
            if (weather == null) {
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                }
                return;
            }

            weather.setAddressFormatted(mFormatterAddress);
            weather.setUpdatedTime(System.currentTimeMillis());

            // The save runs on io; what it emits is displayed on the main thread with the current
            // unit settings.
            mDataHelper.observableSaveWeatherData(weather)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Weather>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Weather weather) {
                            if (getMvpView() == null) {
                                return;
                            }
                            if (weather != null) {

                                AppUnits appUnits = mDataHelper.getUnitSetting();

                                getMvpView().setWeatherForView(weather, appUnits);
                                getMvpView().hideLoading();
                            }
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
    public void onFailure(RequestApi request, String error) {
        // A failed fetch only hides the loading indicator, leaving cached data, if any, in place.
        if (request.equals(RequestApi.API_WEATHER_DATA)) {
            if (getMvpView() != null) {
                getMvpView().hideLoading();
            }
        }
    }
}

/*
 * Loads weather for the first saved address, passes it to the attached notification view and then
 * tells the view to stop. initData chooses the address list. getWeatherByAddressId uses the stored
 * record unless there is none or WeatherUtils says it must be reloaded. In those cases
 * getWeatherData fetches and saves fresh data, and insertAddress stores the address before the
 * view is updated. Save and request failures fall back to the stored record through
 * setWeatherDataNotification. mFormatterAddress carries the address name between these steps, and
 * all callbacks run on the main thread.
 */
package com.valdebex.weatheraccurate.forecast.notification.base;

import android.content.Context;

import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.data.network.RequestApi;
import com.valdebex.weatheraccurate.forecast.data.network.RequestCallBack;
import com.valdebex.weatheraccurate.forecast.data.network.api.AppApiHelper;
import com.valdebex.weatheraccurate.forecast.ui.base.BasePresenter;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;
import com.valdebex.weatheraccurate.forecast.utils.analytics.TrackingFirebaseUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NotificationPresenter extends BasePresenter<NotificationMvp> {

    private Context mContext;
    private DatabaseHelper mDataHelper;
    private AppApiHelper mApiHelper;
    private AppUnits mAppUnits;

    /**
     * Name of the address being loaded. It is set in getWeatherByAddressId and read by the
     * fallback to find the stored record, and it is empty until the first load.
     */
    private String mFormatterAddress = "";
    private List<Address> listAddressLocation = new ArrayList<>();
    /**
     * Read from settings in initData and passed unchanged to every setWeatherForNotification call.
     */
    int typeOngoingNotification = 0;

    /**
     * Unit settings are read once here, so this instance does not see later changes to them.
     */
    public NotificationPresenter(Context mContext) {
        this.mContext = mContext;
        mDataHelper = new DatabaseHelper(this.mContext);
        mApiHelper = new AppApiHelper(this.mContext);
        mAppUnits = mDataHelper.getUnitSetting();
    }

    /**
     * Called after attachView in BaseNotificationService.onCreate. While no view is attached,
     * results and stop requests are dropped.
     */
    public void initData() {

        boolean enableCurrentLocation = mDataHelper.isEnableCurrentLocation();
        typeOngoingNotification = mDataHelper.getTypeOngoingNotification();
        // The current-location setting decides which list is used. Only the entry at index 0 is
        // ever loaded.
        if (enableCurrentLocation) {
            listAddressLocation.clear();
            listAddressLocation.addAll(mDataHelper.getListAddressLocation());
        } else {
            listAddressLocation.clear();
            listAddressLocation.addAll(mDataHelper.getListAddressWithOutCurrentLocation());
        }
        // With no address, nothing is loaded and the service is stopped.
        if (listAddressLocation.size() == 0) {
            if (getMvpView() != null) getMvpView().onStopSelf();
            return;
        }
        Address address = listAddressLocation.get(0);
        getWeatherByAddressId(address);
    }

    private void getWeatherByAddressId(Address address) {
        mFormatterAddress = address.formatted_address;
        // The stored record is looked up by formatted address name, not by an id.
        Weather weatherData = this.mDataHelper.getWeatherWithAddressName(address.formatted_address);
        if (weatherData == null) {
            TrackingFirebaseUtils.subscribeEvent(mContext, "REQUEST_WEATHER_NOTIFICATION");
            getWeatherData(address);
        } else {
            // Stored record: its hourly and daily lists are read on an io thread, and the
            // callbacks below run on the main thread.
            observableGetWeatherData(weatherData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Weather>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Weather weather) {
                    // A stored record is still fetched again when WeatherUtils judges it must be
                    // reloaded for this context.
                    if (WeatherUtils.isReloadWeatherInApp(weather, mContext)) {
                        TrackingFirebaseUtils.subscribeEvent(mContext, "REQUEST_WEATHER_NOTIFICATION");
                        getWeatherData(address);
                    } else {
                        if (getMvpView() != null) {
                            getMvpView().setWeatherForNotification(weather, mAppUnits, typeOngoingNotification);
                            // The view is stopped right after it gets the weather, so each start
                            // of the service delivers a single update.
                            getMvpView().onStopSelf();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed local load stops the view without trying the network.
                    if (getMvpView() != null) getMvpView().onStopSelf();
                }

                @Override
                public void onComplete() {
                }
            });
        }

    }

    /**
     * Nothing runs until subscription, so both database reads happen on the scheduler chosen by
     * subscribeOn, io here. The passed Weather is changed in place: its hourly and daily data
     * lists are replaced by lists read by their ids.
     */
    private Observable<Weather> observableGetWeatherData(final Weather weatherData) {
        return Observable.create(new ObservableOnSubscribe<Weather>() {
            @Override
            public void subscribe(ObservableEmitter<Weather> e) {
                try {
                    weatherData.getHourly().data = mDataHelper.getListDataHourWeather(weatherData.getHourlyId());
                    weatherData.getDaily().data = mDataHelper.getListDataDailyWeather(weatherData.getDailyId());
                    e.onNext(weatherData);
                    e.onComplete();
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        });
    }

    private void getWeatherData(Address address) {
        // Fetches by the address's coordinates. Both callbacks ignore replies for any RequestApi
        // other than API_WEATHER_DATA.
        mApiHelper.getWeatherDarkSkyApiCall(address.latitude, address.longitude, new RequestCallBack() {
            @Override
            public void onSuccess(RequestApi requestApi, String data) {
                if (requestApi.equals(RequestApi.API_WEATHER_DATA)) {
                    Weather weatherData = Utils.parserObject(data, Weather.class);
                    // If the reply cannot be parsed, nothing is shown and the service is
                    // stopped.
                    if (weatherData == null) {
                        if (getMvpView() != null) getMvpView().onStopSelf();
                        return;
                    }
                    // Tags the fresh record with the address name, which the stored-record path
                    // and the fallback later use to find it, and with the fetch time.
                    weatherData.setAddressFormatted(mFormatterAddress);
                    weatherData.setUpdatedTime(System.currentTimeMillis());
                    // The record is saved first, and the Weather emitted by the save is what
                    // insertAddress passes to the view.
                    mDataHelper.observableSaveWeatherData(weatherData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Weather>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Weather weather) {
                            insertAddress(address, weather);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // If saving fails, the fallback shows any older record stored under
                            // this address name.
                            setWeatherDataNotification();
                            if (getMvpView() != null) getMvpView().onStopSelf();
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
                    // On request failure, only the stored record is tried. The service stops
                    // whether or not such a record exists.
                    setWeatherDataNotification();
                    if (getMvpView() != null) getMvpView().onStopSelf();
                }
            }
        });
    }

    /**
     * Stores the address together with its weather. The view is updated only after this completes,
     * and the Boolean it emits is not checked.
     */
    private void insertAddress(Address address, final Weather weather) {
        mDataHelper.addAddressObservable(address, weather).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // If the view is gone or the weather is null, nothing is shown and no stop is
                // requested here.
                if (getMvpView() != null && weather != null) {
                    getMvpView().setWeatherForNotification(weather, mAppUnits, typeOngoingNotification);
                    getMvpView().onStopSelf();
                }
            }

            @Override
            public void onError(Throwable e) {
                setWeatherDataNotification();
                if (getMvpView() != null) getMvpView().onStopSelf();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Fallback used after a failed request, save or address insert. It reads the stored record for
     * mFormatterAddress but does not load its hourly and daily lists itself, unlike
     * observableGetWeatherData. It updates and stops the view only when such a record exists.
     * Callers also request a stop themselves, so the view stops even when no record is found.
     */
    private void setWeatherDataNotification() {
        Weather weatherData = mDataHelper.getWeatherWithAddressName(mFormatterAddress);
        if (getMvpView() != null && weatherData != null) {
            getMvpView().setWeatherForNotification(weatherData, mAppUnits, typeOngoingNotification);
            getMvpView().onStopSelf();
        }
    }
}

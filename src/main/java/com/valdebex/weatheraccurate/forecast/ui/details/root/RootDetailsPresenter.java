/*
 * Loads rows for the details screen and pushes them into the attached view. The weather for the
 * address comes from the local database, and the daily and hourly lists are read from it
 * synchronously. The time-machine case first looks for hours stored for that address and time;
 * otherwise it fetches them from the API, writes them on a new thread and reads them back on the
 * main thread. Unit settings are read once when the presenter is built and passed with every
 * delivery, and the asynchronous callbacks check getMvpView() before touching the view.
 */
package com.valdebex.weatheraccurate.forecast.ui.details.root;

import android.content.Context;

import com.google.android.gms.common.util.CollectionUtils;
import com.utility.UtilsLib;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataHour;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.data.network.RequestApi;
import com.valdebex.weatheraccurate.forecast.data.network.RequestCallBack;
import com.valdebex.weatheraccurate.forecast.data.network.api.AppApiHelper;
import com.valdebex.weatheraccurate.forecast.ui.base.BasePresenter;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RootDetailsPresenter extends BasePresenter<RootDetailsMvp> {

    private DatabaseHelper mDatabaseHelper;
    private PreferencesHelper mPreferencesHelper;
    private AppApiHelper mApiHelper;
    private AppUnits mAppUnits;
    private Context mContext;
    private boolean isHasPurchase = false;

    public RootDetailsPresenter(Context context) {

        mContext = context;

        mDatabaseHelper = new DatabaseHelper(mContext);
        mPreferencesHelper = new PreferencesHelper(mContext);
        mApiHelper = new AppApiHelper(mContext);

        // Units stay fixed for the presenter's lifetime; a change made elsewhere shows only once
        // the fragment builds a new presenter.
        mAppUnits = mDatabaseHelper.getUnitSetting();
    }

    @Override
    public void attachView(RootDetailsMvp mvpView) {

        super.attachView(mvpView);
    }

    @Override
    public void detachView() {

        super.detachView();
    }

    public void initData(String formatterAddress, String tagDetails,long timeMachine) {

        // With no stored weather for the address, nothing reaches the view and no loading
        // indicator is shown.
        Weather weather = mDatabaseHelper.getWeatherWithAddressName(formatterAddress);

        if (weather != null) {

            if ("KEY_DAILY_DETAILS".equalsIgnoreCase(tagDetails)) {

                List<DataDay> listDaily = mDatabaseHelper.getListDataDailyWeather(weather.getDailyId());

                if (getMvpView() != null) {

                    getMvpView().setDailyDataForViews(listDaily, weather, mAppUnits);
                }
            }

            if ("KEY_HOURLY_DETAILS".equalsIgnoreCase(tagDetails)) {

                // Hourly rows are looked up with the same daily id as the daily rows.
                List<DataHour> listHourly = mDatabaseHelper.getListDataHourWeather(weather.getDailyId());

                if (getMvpView() != null) {

                    getMvpView().setHourlyDataForViews(listHourly, weather, mAppUnits);
                }
            }

            if ("KEY_TIME_MACHINE_DETAILS".equalsIgnoreCase(tagDetails)) {

                if (getMvpView() != null) {

                    // Loading is shown only for the time-machine case, which may wait on the
                    // network; the cached, empty, success and failure paths below hide it again.
                    getMvpView().showLoading();
                }

                getDetailsWeatherData(weather,timeMachine);
            }
        }
    }

    public void getDetailsWeatherData(Weather weather,long timeMachine) {

        // Being offline only triggers a toast; the method still tries the cache and then the API.
        if (!UtilsLib.isNetworkConnect(mContext)) {

            UtilsLib.showToast(mContext, mContext.getString(R.string.network_not_found));
        }

        // The cache is keyed by the formatted address plus the requested time, the same pair used
        // when saving below.
        List<DataHour> listData = mDatabaseHelper.getListDataHourlyTimeMachineWeather(weather.getAddressFormatted(), timeMachine);

        if (!CollectionUtils.isEmpty(listData)) {

            getMvpView().setHourlyDataForViews(listData, weather, mAppUnits);
            getMvpView().hideLoading();
        } else {

            // Coordinates are stored as strings; Double.parseDouble throws NumberFormatException
            // if they are not numeric.
            double latitude = Double.parseDouble(weather.latitude);
            double longitude = Double.parseDouble(weather.longitude);

            mApiHelper.getWeatherTimeMachineApiCall(latitude, longitude, timeMachine, new RequestCallBack() {

                @Override
                public void onSuccess(RequestApi api, String success) {

                    // Only responses for this request type are handled; other RequestApi values
                    // are ignored.
                    if (api.equals(RequestApi.API_WEATHER_MACHINE_DATA)) {

                        Weather dataResponse = Utils.parserObject(success, Weather.class);

                        if (dataResponse == null) {
                            if (getMvpView() != null) {
                                getMvpView().hideLoading();
                            }
                            return;
                        }

                        // A response without hours ends loading without updating the list.
                        List<DataHour> listData = dataResponse.hourly.data;

                        if (CollectionUtils.isEmpty(listData)) {
                            if (getMvpView() != null) {
                                getMvpView().hideLoading();
                            }
                            return;
                        }

                        // The database write runs on a fresh thread, and the result is observed on
                        // the main thread, where the view may be touched.
                        saveListHourlyWeatherObservable(listData, weather.getAddressFormatted(), timeMachine)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Boolean>() {

                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Boolean saveComplete) {

                                        if (getMvpView() != null && saveComplete) {

                                            // Reads back from the database instead of showing the
                                            // response list, so both the cached path and this path
                                            // show rows from the same query.
                                            List<DataHour> listData = mDatabaseHelper.getListDataHourlyTimeMachineWeather(weather.getAddressFormatted(), timeMachine);

                                            getMvpView().setHourlyDataForViews(listData, weather, mAppUnits);
                                            getMvpView().hideLoading();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                        if (getMvpView() != null) {

                                            getMvpView().hideLoading();
                                        }
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                }

                @Override
                public void onFailure(RequestApi api, String failure) {

                    if (api.equals(RequestApi.API_WEATHER_MACHINE_DATA)) {

                        if (getMvpView() != null) {

                            getMvpView().hideLoading();
                        }

                        // Any failure of this request is reported with the network-not-found
                        // message.
                        UtilsLib.showToast(mContext, mContext.getString(R.string.network_not_found));
                    }
                }
            });
        }
    }

    /**
     * Wraps the save in an Observable that emits a single true and completes, or passes the thrown
     * exception to onError, so the caller's Observer handles both outcomes on the main thread.
     */
    private Observable<Boolean> saveListHourlyWeatherObservable(List<DataHour> listData, String addressFormatted, long timeMachine) {

        return Observable.create(subscriber -> {

            try {

                mDatabaseHelper.saveListDataHourlyTimeMachineWeather(listData, addressFormatted, timeMachine);
                subscriber.onNext(true);
                subscriber.onComplete();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
    }
}

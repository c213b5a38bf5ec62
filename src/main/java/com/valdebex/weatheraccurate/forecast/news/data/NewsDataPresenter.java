/*
 * Decides whether the news screen can open with cached weather or needs a fresh download first,
 * and reports the outcome to an attached NewsDataMvp view. initData reads the stored address and
 * loads its cached weather off the main thread. If WeatherUtils says the weather must be reloaded,
 * or loading fails, it calls getWeatherFromApiCall, which fetches weather for the address
 * coordinates, stamps it, saves it and then calls showNews. mAddress is set by initData and read
 * by every later callback, so initData must run before any of them.
 */
package com.valdebex.weatheraccurate.forecast.news.data;

import android.content.Context;

import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.data.network.RequestApi;
import com.valdebex.weatheraccurate.forecast.data.network.RequestCallBack;
import com.valdebex.weatheraccurate.forecast.data.network.api.AppApiHelper;
import com.valdebex.weatheraccurate.forecast.ui.base.BasePresenter;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;
import com.valdebex.weatheraccurate.forecast.utils.analytics.TrackingFirebaseUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NewsDataPresenter extends BasePresenter<NewsDataMvp> {
    private AppApiHelper mAppApiHelper;
    private DatabaseHelper mDataBaseHelper;
    private Context mContext;
    private Address mAddress;

    /**
     * Builds its own database and API helpers from the given context; the same context is also
     * used for analytics and for the reload check.
     */
    public NewsDataPresenter(Context context) {
        this.mContext = context;

        mDataBaseHelper = new DatabaseHelper(mContext);
        mAppApiHelper = new AppApiHelper(mContext);
    }

    public void initData() {
        // getNewAddress supplies the address whose weather and news are shown; its
        // formatted_address is the key for the cached weather lookup and the name passed to
        // showNews.
        mAddress = mDataBaseHelper.getNewAddress();
        // With no stored address, nothing is fetched, showNews is never called and the service
        // stops.
        if (mAddress == null) {
            if (getMvpView() != null) getMvpView().onStopSelf();
            return;
        }

        Weather addressWeather = mDataBaseHelper.getWeatherWithAddressName(mAddress.formatted_address);

        // The query runs on the io scheduler and its results arrive on the main thread, where the
        // view callbacks are made.
        mDataBaseHelper.getHourlyDailyWeatherObservable(addressWeather)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Weather>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Weather weather) {
                        // Cached data that does not need a reload opens the news screen at once;
                        // otherwise a network request refreshes it first.
                        if (WeatherUtils.isReloadWeatherInApp(weather, mContext)) {
                            getWeatherFromApiCall();
                        } else {
                            getMvpView().showNews(mAddress.formatted_address);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed cache read falls back to the network request.
                        getWeatherFromApiCall();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void getWeatherFromApiCall() {
        TrackingFirebaseUtils.subscribeEvent(mContext, "REQUEST_WEATHER_NEWS");
        // The request uses the stored address coordinates, not its name.
        mAppApiHelper.getWeatherDarkSkyApiCall(mAddress.latitude, mAddress.longitude, new RequestCallBack() {
            @Override
            public void onSuccess(RequestApi requestApi, String result) {
                // Only weather-data responses are handled; callbacks for any other request type do
                // nothing here.
                if (RequestApi.API_WEATHER_DATA.equals(requestApi)) {
                    Weather weather = Utils.parserObject(result, Weather.class);
                    // An unparseable response still opens the news screen with the same address name.
                    if (weather == null) {
                        if (getMvpView() != null) {
                            getMvpView().showNews(mAddress.formatted_address);
                        }
                        return;
                    }

                    // Stamping the address name and the current time gives the saved record the
                    // same name initData looks weather up by.
                    weather.setAddressFormatted(mAddress.formatted_address);
                    weather.setUpdatedTime(System.currentTimeMillis());
                    // showNews fires only from onComplete or onError, so the screen opens after
                    // the save has finished rather than once per emitted item.
                    mDataBaseHelper.observableSaveWeatherData(weather)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Weather>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(Weather item) {
                                }

                                // A save error still opens the news screen with the same address
                                // name.
                                @Override
                                public void onError(Throwable e) {
                                    if (getMvpView() != null) {
                                        getMvpView().showNews(mAddress.formatted_address);
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    if (getMvpView() != null) {
                                        getMvpView().showNews(mAddress.formatted_address);
                                    }
                                }
                            });
                }
            }

            @Override
            public void onFailure(RequestApi requestApi, String result) {
                // A failed weather request still opens the news screen with the same address name.
                if (RequestApi.API_WEATHER_DATA.equals(requestApi)) {
                	if(getMvpView() != null){
						getMvpView().showNews(mAddress.formatted_address);
					}
                }
            }
        });
    }
}

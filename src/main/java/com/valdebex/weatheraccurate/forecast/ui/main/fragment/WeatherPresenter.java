/*
 * Loads a saved address's cached weather from the local database, shows it, and decides whether to
 * fetch fresh data for it from the network. loadAddressById sets the shared mAddress and
 * mFormatterAddress. It then shows the cached Weather. If the device is offline the flow ends with
 * a toast. If WeatherUtils says a reload is due, or reading the cache throws, the API is called,
 * the parsed response is saved, and the address is stored with that saved Weather. Only then is
 * the view refreshed and the loading indicator hidden. The presenter checks for an attached view
 * before using it, because results arrive after asynchronous work.
 */
package com.valdebex.weatheraccurate.forecast.ui.main.fragment;

import android.content.Context;
import android.content.Intent;

import com.utility.UtilsLib;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.data.network.RequestApi;
import com.valdebex.weatheraccurate.forecast.data.network.RequestCallBack;
import com.valdebex.weatheraccurate.forecast.data.network.api.AppApiHelper;
import com.valdebex.weatheraccurate.forecast.ui.base.BasePresenter;
import com.valdebex.weatheraccurate.forecast.utils.Utils;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;
import com.valdebex.weatheraccurate.forecast.wallpaper.WallpaperDataService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WeatherPresenter extends BasePresenter<WeatherMvp> {
    private Context mContext;
    /**
     * Set only by loadAddressById; the network path reads its latitude and longitude, and
     * refreshWeather does nothing while it is null.
     */
    private Address mAddress;
    /**
     * Copied from the loaded address and stamped onto each Weather parsed from an API response.
     */
    private String mFormatterAddress = "";
    /**
     * Wallpaper URL taken from the last cached Weather read; it stays empty until the cache has
     * been read once, and is copied onto fetched data so a network refresh keeps it.
     */
    private String mUrlWallpaper = "";
    private DatabaseHelper mDataHelper;
    private AppApiHelper mApiHelper;


    /**
     * The context is kept for toasts, string resources and preferences, and it also builds the
     * database and API helpers.
     */
    WeatherPresenter(Context mContext) {
        this.mContext = mContext;
        mDataHelper = new DatabaseHelper(mContext);
        mApiHelper = new AppApiHelper(mContext);
    }


    /**
     * An id with no stored address sets mAddress to null and loads nothing, which also turns later
     * refreshWeather calls into no-ops.
     */
    void loadAddressById(long idAddress) {
        mAddress = mDataHelper.getAddressById(idAddress);
        if (mAddress != null) {
            mFormatterAddress = mAddress.getFormatted_address();
            getWeatherDataByAddress();
        }
    }


    /**
     * Re-runs the cache-then-network flow for the current address; it is ignored when no address
     * is loaded or no view is attached.
     */
    void refreshWeather() {
        if (mAddress == null || getMvpView() == null) {
            return;
        }
        getWeatherDataByAddress();
    }


    private void getWeatherDataByAddress() {
        // The stored Weather row is read on the calling thread before subscribeOn applies. Only
        // the hourly and daily lists are read on the io scheduler, and the result is delivered on
        // the main thread.
        getListHourlyAndDailyWeatherObservable(mDataHelper.getWeatherWithAddressName(mAddress.formatted_address)).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Weather>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Weather weather) {
                        if (getMvpView() != null && weather != null) {
                            mUrlWallpaper = weather.getUrl_wallpaper();
                            // Cached data is shown first, so the screen is filled before any
                            // network request starts.
                            getMvpView().setWeatherForViews(weather, mDataHelper.getUnitSetting());
                            // When offline, the cached data stays on screen, a toast explains why,
                            // and loading stops without a refresh.
                            if (!UtilsLib.isNetworkConnect(mContext)) {
                                UtilsLib.showToast(mContext, mContext.getString(R.string.network_not_found));
                                getMvpView().hideLoading();
                                return;
                            } else if (WeatherUtils.isReloadWeatherInApp(weather, mContext)) {
                                // Stale data triggers a fetch; the loading indicator stays up
                                // until the save-then-insert chain finishes or fails.
                                getWeatherApiCall(mAddress.latitude, mAddress.longitude);
                            } else {
                                if (getMvpView() != null) {
                                    getMvpView().hideLoading();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception while filling the cached lists ends here and falls back to
                        // a network fetch; this includes the case where no Weather is stored for
                        // the address, because the input is then null.
                        getWeatherApiCall(mAddress.latitude, mAddress.longitude);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Every failure along the fetch, save and insert chain only hides the loading indicator, so
     * whatever was shown from the cache stays visible.
     */
    private void getWeatherApiCall(double lat, double lon) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        mApiHelper.getWeatherDarkSkyApiCall(lat, lon, new RequestCallBack() {
            @Override
            public void onSuccess(RequestApi requestApi, String responseBody) {
                // Responses for any other request type are ignored.
                if (requestApi.equals(RequestApi.API_WEATHER_DATA)) {
                    Weather weather = buildWeatherWithResponse(responseBody);
                    mDataHelper.observableSaveWeatherData(weather).subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread()).
                            subscribe(new Observer<Weather>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(Weather weather) {
                                    // If the view has detached, the result is dropped, but the
                                    // weather has already been saved by this point.
                                    if (getMvpView() == null || weather == null) {
                                        return;
                                    }
                                    // This weather is the one emitted by the save observable,
                                    // which shadows the parsed one; the address record is written
                                    // only after that save has emitted.
                                    insertAddress(mAddress, weather);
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
            public void onFailure(RequestApi requestApi, String responseBody) {
                // Failures reported for other request types are ignored, and the loading indicator
                // is hidden only when a view is attached.
                if (requestApi.equals(RequestApi.API_WEATHER_DATA) && getMvpView() != null) {
                    getMvpView().hideLoading();
                }
            }
        });
    }


    /**
     * Stores the address together with its weather, then shows that weather. The view is updated
     * whether the store emits or errors, but only an emission counts toward the rate prompt.
     */
    private void insertAddress(Address address, Weather weather) {
        mDataHelper.addAddressObservable(address, weather).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean success) {
                        // onNext runs for any emitted Boolean; the success value itself is not
                        // checked.
                        if (getMvpView() == null) {
                            return;
                        }
                        handleShowDialogRate();
                        getMvpView().setWeatherForViews(weather, mDataHelper.getUnitSetting());
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().setWeatherForViews(weather, mDataHelper.getUnitSetting());
                            getMvpView().hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    private Weather buildWeatherWithResponse(String responseBody) {
        // If parsing fails, the null result is returned unchanged. Otherwise the address name, the
        // current time in milliseconds and the remembered wallpaper URL are stamped on before
        // saving.
        Weather weather = Utils.parserObject(responseBody, Weather.class);
        if (weather != null) {
            weather.setAddressFormatted(mFormatterAddress);
            weather.setUpdatedTime(System.currentTimeMillis());
            weather.setUrl_wallpaper(mUrlWallpaper);
        }
        return weather;
    }


    /**
     * Fills the hourly and daily lists of a Weather read from the database, using their stored
     * ids, and emits it once. Any exception becomes onError, which the caller treats as a reason
     * to fetch from the network.
     */
    private Observable<Weather> getListHourlyAndDailyWeatherObservable(final Weather weatherInput) {
        return Observable.create(emitter -> {
            try {
                weatherInput.getHourly().data = mDataHelper.getListDataHourWeather(weatherInput.getHourlyId());
                weatherInput.getDaily().data = mDataHelper.getListDataDailyWeather(weatherInput.getDailyId());
                emitter.onNext(weatherInput);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }


    /**
     * Reads mAddress.id, so an address must already be loaded; it queues the refresh work on
     * WallpaperDataService.
     */
    private void handleGetWallpaper() {
        Intent sentIntent = new Intent(mContext, WallpaperDataService.class);
        sentIntent.putExtra("WALLPAPER_REFRESH", "WALLPAPER_REFRESH");
        sentIntent.putExtra("ADDRESS_ID", mAddress.id);
        WallpaperDataService.enqueueWork(mContext, sentIntent);
    }


    /**
     * Counts successful address inserts in preferences, using the value read before the increment.
     * With stored values 0, 1, 2, 3, 4, 5, 6, the prompt shows at 2 and 6, then again at 9, 12 and
     * so on; 3 is skipped because the second condition needs a count above 3. The caller has
     * already checked that a view is attached.
     */
    private void handleShowDialogRate() {
        int count = PreferencesHelper.getInstances().getInt("KEY_COUNT_GET_WEATHER_DATA", mContext, 0);
        int count_adder = count + 1;
        PreferencesHelper.getInstances().setIntSPR("KEY_COUNT_GET_WEATHER_DATA", count_adder, mContext);
        if (count == 2 || (count > 3 && (count % 3 == 0))) {
            getMvpView().showDialogRateOnPage();
        }
    }


    @Override
    public void updateUnit() {
        super.updateUnit();
        // After the base update, the current unit settings are re-read and pushed to the view if
        // one is attached.
        AppUnits appUnits = mDataHelper.getUnitSetting();
        if (getMvpView() != null) {
            getMvpView().setAppUnitForView(appUnits);
        }
    }


}

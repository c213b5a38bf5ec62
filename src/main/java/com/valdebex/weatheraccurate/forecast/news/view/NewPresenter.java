/*
 * Looks up the stored Weather for an address name, then has DatabaseHelper fill its hourly and
 * daily lists on an io thread and delivers the result, with the unit setting, to the attached
 * NewsMvp view on the main thread.
 */
package com.valdebex.weatheraccurate.forecast.news.view;

import android.content.Context;

import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the stored weather of one address, with its hourly and daily lists, for the news dialog.
 */
public class NewPresenter extends BasePresenter<NewsMvp> {
    private DatabaseHelper mDataBaseHelper;

    public NewPresenter(Context context) {
        mDataBaseHelper = new DatabaseHelper(context);
    }

    public void bindData(String addressName) {
        // This lookup runs on the calling thread; with no weather stored for the name, nothing is
        // loaded and the view is not called.
        Weather weather = mDataBaseHelper.getWeatherWithAddressName(addressName);
        if (weather == null) {
            return;
        }
        mDataBaseHelper.getHourlyDailyWeatherObservable(weather)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Weather>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Weather data) {
                        // The view may have been detached while the query ran, so it is checked on
                        // each emission.
                        if (getMvpView() != null) {
                            getMvpView().setWeatherForNews(data, mDataBaseHelper.getUnitSetting());
                        }
                    }

                    // An error leaves the view as it is.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

/*
 * Drives the search screen: runs place autocomplete through SearchPlaceHelper and, once a place
 * yields an Address, downloads its weather, saves it and stores the address. Results come back
 * through SearchListener and reach the screen through SearchMvp only while getMvpView() is
 * non-null. The save chain works on the io scheduler and reports on the main thread under a
 * progress dialog, then posts EVENT_INSERT_ADDRESS and closes the screen. attachView also
 * registers for event bus messages until detachView.
 */
package com.valdebex.weatheraccurate.forecast.ui.search;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.location.places.AutocompletePrediction;
import com.utility.UtilsLib;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.data.eventbus.Event;
import com.valdebex.weatheraccurate.forecast.data.eventbus.MessageEvent;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.data.network.RequestApi;
import com.valdebex.weatheraccurate.forecast.data.network.RequestCallBack;
import com.valdebex.weatheraccurate.forecast.data.network.api.AppApiHelper;
import com.valdebex.weatheraccurate.forecast.ui.base.BasePresenter;
import com.valdebex.weatheraccurate.forecast.ui.search.module.SearchPlaceHelper;
import com.valdebex.weatheraccurate.forecast.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchPresenter extends BasePresenter<SearchMvp> implements SearchListener {

	private AppApiHelper mApiHelper;
	private DatabaseHelper mDatabaseHelper;
	private Context mContext;
	private SearchPlaceHelper mSearchHelper;

	public SearchPresenter(Context context) {
		mContext = context;
		mApiHelper = new AppApiHelper(mContext);
		mDatabaseHelper = new DatabaseHelper(mContext);
		// The helper gets this presenter as its SearchListener, so its results come back to the
		// callback methods below.
		mSearchHelper = new SearchPlaceHelper(mContext, this);
	}

	@Override
	public void attachView(SearchMvp mvpView) {
		super.attachView(mvpView);
		EventBus.getDefault().register(this);
	}

	@Override
	public void detachView() {
		super.detachView();
		EventBus.getDefault().unregister(this);
	}

	public void doSearchAddress(String keywords) {
		// Empty text stops here without touching the view, so no loading indicator is shown and
		// earlier results stay.
		if (TextUtils.isEmpty(keywords)) return;
		if (!UtilsLib.isNetworkConnect(mContext)) {
			UtilsLib.showToast(mContext, mContext.getString(R.string.network_not_found));
			return;
		}
		// Shown only after both checks pass; onSuccessAutocompletePrediction and onSearchFailure
		// hide it again.
		if (getMvpView() != null) getMvpView().showLoading();
		mSearchHelper.automationSearchPlaceApi(keywords);
	}

	public void insertAddress(AutocompletePrediction address) {
		if (!UtilsLib.isNetworkConnect(mContext)) {
			UtilsLib.showToast(mContext, mContext.getString(R.string.network_not_found));
			return;
		}
		mSearchHelper.addAddressToDb(address.getPlaceId());
	}

	@Override
	public void onSuccessAutocompletePrediction(ArrayList<AutocompletePrediction> dataResponse) {
		if (getMvpView() != null) {
			getMvpView().setDataForViews(dataResponse);
			getMvpView().hideLoading();
		}
	}

	@Override
	public void onSearchFailure() {
		if (getMvpView() != null) {
			getMvpView().hideLoading();
			getMvpView().onSearchFailure();
		}
	}

	@Override
	public void onFinish() {
		if (getMvpView() != null) getMvpView().finishSearchActivity();
	}

	@Override
	public void handleGetWeatherDataWithAddress(Address address) {
		getWeatherApiCall(address);
	}

	private void getWeatherApiCall(Address address) {
		// This dialog is dismissed in onFailure, after the address insert succeeds, or when a save fails.
		Utils.showProgress(mContext, mContext.getString(R.string.lbl_fetch_location_data));

		// Weather is requested by the address's coordinates; the formatted address text is copied
		// onto the result afterwards.
		mApiHelper.getWeatherDarkSkyApiCall(address.getLatitude(), address.getLongitude(), new RequestCallBack() {
			@Override
			public void onSuccess(RequestApi requestApi, String rawData) {
				if (requestApi.equals(RequestApi.API_WEATHER_DATA)) {

					// May be null when rawData does not parse; see weatherDataFromResponse.
					Weather weather = weatherDataFromResponse(rawData, address.formatted_address);

					mDatabaseHelper.observableSaveWeatherData(weather)
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new Observer<Weather>() {

								@Override
								public void onSubscribe(Disposable d) {

								}

								@Override
								public void onNext(Weather savedWeather) {
									// Stops if the screen was detached in the meantime or nothing
									// was saved, so no address is stored for a closed screen.
									if (getMvpView() == null || savedWeather == null) return;
									// The address insert runs only after the weather is saved, so
									// each stored address comes with its weather record.
									insertAddress(address, savedWeather);
								}

								@Override
								public void onError(Throwable e) {
									Utils.dismissCurrentDialog();
								}

								@Override
								public void onComplete() {

								}
							});
				}
			}

			@Override
			public void onFailure(RequestApi requestApi, String rawData) {
				if (requestApi.equals(RequestApi.API_WEATHER_DATA)) {
					Utils.dismissCurrentDialog();
				}
			}
		});
	}

	private void insertAddress(Address address, Weather dbModel) {
		mDatabaseHelper.addAddressObservable(address, dbModel)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Boolean>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(Boolean aBoolean) {
						Utils.dismissCurrentDialog();
						// Posted before onFinish(); this presenter itself reacts only to
						// EVENT_EXIST_ADDRESS.
						EventBus.getDefault().post(new MessageEvent(Event.EVENT_INSERT_ADDRESS));
						onFinish();
					}

					@Override
					public void onError(Throwable e) {
						Utils.dismissCurrentDialog();
						// The screen closes even when storing the address fails, after the dialog
						// is dismissed.
						onFinish();
					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Returns null when parsing fails; otherwise it stamps the address text and the current epoch
	 * milliseconds as the update time.
	 */
	private Weather weatherDataFromResponse(String rawData, String formatted_address) {
		Weather weather = Utils.parserObject(rawData, Weather.class);
		if (weather != null) {
			weather.setAddressFormatted(formatted_address);
			weather.setUpdatedTime(System.currentTimeMillis());
		}
		return weather;
	}

	/**
	 * Runs on the main thread while the presenter is attached; every event other than
	 * EVENT_EXIST_ADDRESS is ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event) {
		if (event.event == Event.EVENT_EXIST_ADDRESS) {
			UtilsLib.showToast(mContext, mContext.getString(R.string.lbl_exist_address));
		}
	}
}

/*
 * Drives the main screen's list of saved addresses and its current-location flow. attachView
 * subscribes the presenter to the default EventBus and to LocationCenter's location receiver, and
 * detachView undoes both and stops the location service. initData restarts each background feature
 * enabled in the stored settings, then loads the address list into the view pager. LocationCenter
 * reports through the LocationApiListener callbacks: a detected address is written to the database
 * on an io thread, and loading is hidden on the main thread. EventBus events rebuild the shared
 * listAddressLocation from the database and pick which page to show.
 */
package com.valdebex.weatheraccurate.forecast.ui.main;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.util.CollectionUtils;
import com.utility.UtilsLib;
import com.valdebex.weatheraccurate.forecast.data.eventbus.Event;
import com.valdebex.weatheraccurate.forecast.data.eventbus.MessageEvent;
import com.valdebex.weatheraccurate.forecast.data.eventbus.MessageWallpaper;
import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.data.network.api.AppApiHelper;
import com.valdebex.weatheraccurate.forecast.news.WeatherNewsHelper;
import com.valdebex.weatheraccurate.forecast.news.data.NewsJob;
import com.valdebex.weatheraccurate.forecast.notification.daily.TimeSettings;
import com.valdebex.weatheraccurate.forecast.notification.helper.NotificationHelper;
import com.valdebex.weatheraccurate.forecast.ui.base.BasePresenter;
import com.valdebex.weatheraccurate.forecast.ui.controllers.LocationApiListener;
import com.valdebex.weatheraccurate.forecast.ui.controllers.LocationCenter;
import com.valdebex.weatheraccurate.forecast.ui.controllers.LocationJobService;
import com.valdebex.weatheraccurate.forecast.ui.controllers.LocationService;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;
import com.valdebex.weatheraccurate.forecast.utils.analytics.TrackingFirebaseUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainPresenter extends BasePresenter<MainMvp> implements LocationApiListener {

    private Context mContext;
    private DatabaseHelper mDatabaseHelper;
    private LocationCenter mLocationCenter;
    private AppApiHelper mApiHelper;
    private Address mAddress;
    /**
     * Cached copy of the addresses shown in the pager, rebuilt from the database by several
     * methods; startLocationService reads whether its first entry is the current address.
     */
    private List<Address> listAddressLocation = new ArrayList<>();
    private String mFormatterAddress = "";
    private String mUrlWallpaper = "";

    public MainPresenter(Context mContext) {
        this.mContext = mContext;
        mDatabaseHelper = new DatabaseHelper(mContext);
        // LocationCenter gets this presenter as its listener, so the location callbacks below are
        // invoked on it.
        mLocationCenter = new LocationCenter(mContext, this);
        mApiHelper = new AppApiHelper(mContext);
    }

    @Override
    public void attachView(MainMvp mvpView) {
        super.attachView(mvpView);
        // Registration activates the @Subscribe methods below and must be matched by the
        // unregister in detachView, or the bus keeps a reference to this presenter.
        EventBus.getDefault().register(this);
        mLocationCenter.registerReceiverDetectLocation();
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
        stopLocationService();
        // Any exception from unregistering the receiver is swallowed so that detach still
        // completes.
        try {
            mLocationCenter.unregisterReceiverDetectLocation();
        } catch (Exception ignore) {
        }
    }

    public void initData(){
        if (mDatabaseHelper.isLockScreen())
            WeatherUtils.startScreenStateService(mContext, "ACTION_LOCK_SCREEN");
        if (mDatabaseHelper.isWeatherNews()) {
            NewsJob.scheduleNewsMorning();
            WeatherNewsHelper.saveStateShowWeatherNews(mContext, true);
        }
        if (mDatabaseHelper.isDailyNotification()) {
            TimeSettings settings = mDatabaseHelper.getTimeSettings();
            // The daily notification is scheduled twice, once with the morning time and once with
            // the afternoon time from the stored TimeSettings.
            NotificationHelper.startDailyNotificationMorning(settings.hourMorning, settings.minuteMorning);
            NotificationHelper.startDailyNotificationAfterNoon(settings.hourAfternoon, settings.minuteAfternoon);
        }
        if (mDatabaseHelper.isTemperatureNotification()) {
            NotificationHelper.startTemperatureNotification();
        }
        if (mDatabaseHelper.isPrecipitationNotification()) {
            NotificationHelper.startPrecipitationNotification();
        }

        // Loading the list also moves the pager to page 0.
        getListAddress();

        settingNotification();
        if (getMvpView() != null)
            getMvpView().hideLoading();
    }

    private void settingNotification() {
        // Clears the first-install flag the first time initData runs after it was set.
        if (mDatabaseHelper.getFirstInstallApp()) {
            mDatabaseHelper.setFirstInstallApp(false);
        }
    }

    /**
     * Picks the list that includes the current-location entry only when that setting is on, and in
     * that case also asks the view for the location permission; the pager is then always reset to
     * page 0.
     */
    private void getListAddress() {
        if (mDatabaseHelper.isEnableCurrentLocation()) {
            listAddressLocation.clear();
            listAddressLocation.addAll(mDatabaseHelper.getListAddressLocation());
            getMvpView().requestPermissionLocation();
        } else {
            listAddressLocation.clear();
            listAddressLocation.addAll(mDatabaseHelper.getListAddressWithOutCurrentLocation());
        }
        if (getMvpView() != null) {
            getMvpView().setListAddressForViewPager(listAddressLocation);
        }

        setCurrentPage(0);
    }

    /**
     * Same list choice as getListAddress but with no permission request and no page change;
     * callers choose the page themselves.
     */
    private void refreshListAddress() {
        if (mDatabaseHelper.isEnableCurrentLocation()) {
            listAddressLocation.clear();
            listAddressLocation.addAll(mDatabaseHelper.getListAddressLocation());
        } else {
            listAddressLocation.clear();
            listAddressLocation.addAll(mDatabaseHelper.getListAddressWithOutCurrentLocation());
        }
        if (getMvpView() != null) {
            getMvpView().setListAddressForViewPager(listAddressLocation);
        }
    }

    private void setCurrentPage(int position) {
        if (getMvpView() != null) {
            getMvpView().setCurrentViewPager(position);
        }
    }

    /**
     * Synchronized on this presenter so concurrent calls build the Google API client one at a
     * time.
     */
    public synchronized void buildGPSGoogleApi() {
        mLocationCenter.buildGPSGoogleApi();
    }

    public void startLocationService() {
        if (mContext == null) return;
        // Loading is shown only when the first entry is not already the current address and the
        // network is up; an empty list counts as no current address, so an online device shows
        // loading.
        boolean currentAddress = false;
        if (!CollectionUtils.isEmpty(listAddressLocation))
            currentAddress = listAddressLocation.get(0).isCurrentAddress;
        if (getMvpView() != null && !currentAddress && UtilsLib.isNetworkConnect(mContext))
            getMvpView().showLoading();

        Intent service = new Intent(mContext, LocationService.class);
        // Any running instance is stopped first so that the start below always restarts the
        // service.
        mContext.stopService(service);
        // On Android O and later the work goes through JobScheduler instead of starting the
        // service directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startLocationJobService();
        } else {
            mContext.startService(service);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void startLocationJobService(){
        ComponentName serviceName = new ComponentName(mContext, LocationJobService.class);
        int LOCATION_ID = 1002;
        // An override deadline of 0 lets the job run at once, and setPersisted keeps it scheduled
        // across a reboot; reusing id 1002 replaces any pending job that has the same id.
        JobInfo.Builder builder = new JobInfo.Builder(LOCATION_ID, serviceName)
                                        .setOverrideDeadline(0)
                                        .setPersisted(true);
        JobScheduler jobScheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // When the first schedule does not return RESULT_SUCCESS, one more attempt is made and its
        // result is not checked.
        if (jobScheduler != null && jobScheduler.schedule(builder.build()) != JobScheduler.RESULT_SUCCESS){
            jobScheduler.schedule(builder.build());
        }
    }

    private void stopLocationService() {
        Intent service = new Intent(mContext, LocationService.class);
        mContext.stopService(service);
    }

    /*
     * Location Center Callback
     */
    @Override
    public void doConnectGPS() {
        startLocationService();
    }

    @Override
    public void disConnectGPS(Status status) {
        // The Status goes to the view so it can start the resolution flow for the disabled
        // location setting.
        if (getMvpView() != null)
            getMvpView().startResolutionForResult(status);
    }

    @Override
    public void getCurrentLocationWithGoogleApi(Address address) {
        handleInsertCurrentAddress(address);
    }

    @Override
    public void getCurrentLocationWithIpFind(Address address) {
        handleInsertCurrentAddress(address);
    }

    private void handleInsertCurrentAddress(Address address){
        // Nothing is written, and loading is left as it is, unless the database reports that the
        // stored current address should be replaced.
        if(mDatabaseHelper.shouldReplaceCurrentAddress(address)){
            // The insert runs on an io thread, and the result is delivered on the main thread
            // because the observer touches the view.
            insertCurrentAddressObservable(address).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean isResult) {
                            if (getMvpView() != null)
                                getMvpView().hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Loading is hidden on failure too, so the spinner does not stay up
                            // after an error.
                            if (getMvpView() != null)
                                getMvpView().hideLoading();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    private Observable<Boolean> insertCurrentAddressObservable(Address address){
        // create defers the insert until subscription, and any exception it throws is passed on as
        // onError.
        return Observable.create(emitter -> {
            try {
                mDatabaseHelper.inertAddressCurrentLocation(address);
                emitter.onNext(true);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    @Override
    public void onDetectCurrentLocationFailure() {
        // Records an analytics event for the failed detection.
        TrackingFirebaseUtils.subscribeEvent(mContext, "DETECT_CURRENT_LOCATION_FAILURE");
        // Loading is hidden whether or not pages exist. Any existing pages stay on screen.
        if (getMvpView() != null) {
            getMvpView().hideLoading();
        }
    }

    public void handleGoBackMainActivity() {
        if (getMvpView() == null) return;
        listAddressLocation.clear();
        // Reloads the list that includes the current-location entry, whatever the setting, and
        // finishes the activity only when that list is empty.
        listAddressLocation.addAll(mDatabaseHelper.getListAddressLocation());
        if (listAddressLocation.size() == 0) {
            getMvpView().finishMainActivity();
        }
    }

    public void handleCancelDetectCurrentLocation() {
        if (getMvpView() == null) return;
        listAddressLocation.clear();
        // Same reload as handleGoBackMainActivity, but an empty list opens the search screen
        // instead.
        listAddressLocation.addAll(mDatabaseHelper.getListAddressLocation());
        if (listAddressLocation.size() == 0) {
            getMvpView().startSearchActivityIfNeeded();
        }
    }

    public void handleSetCurrentPageFromMyLocation(int currentPage) {
        refreshListAddress();
        boolean isEnableCurrentLocation = mDatabaseHelper.isEnableCurrentLocation();
        // With current location enabled, an empty list asks for the permission, otherwise the
        // requested page is advanced by one (page 2 becomes 3); with it disabled the page is used
        // as given.
        if (isEnableCurrentLocation) {
            if (listAddressLocation.size() == 0) {
                getMvpView().requestPermissionLocation();
            } else {
                setCurrentPage(currentPage + 1);
            }
        } else {
            setCurrentPage(currentPage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The checks are separate ifs rather than else-ifs, so each event value is tested on its
        // own.
        if (event.event == Event.EVENT_REQUEST_PERMISSION) {
            if (getMvpView() != null)
                getMvpView().requestPermissionLocation();
        }
        if (event.event == Event.EVENT_INSERT_ADDRESS) {
            refreshListAddress();
            // Moves to the index equal to the list size, one past the last list index: with 3
            // addresses the pager is sent to page 3.
            setCurrentPage(listAddressLocation.size());
        }
        if (event.event == Event.EVENT_INSERT_ADDRESS_CURRENT
                || event.event == Event.EVENT_DELETE_ADDRESS
                || event.event == Event.EVENT_ON_OFF_CURRENT_LOCATION) {
            refreshListAddress();
            setCurrentPage(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWallpaperEvent(MessageWallpaper event) {
        if (event.event == Event.EVENT_REFRESH_WALLPAER) {
            // Looks up the stored weather for the address named in the event.
            Weather weather = mDatabaseHelper.getWeatherWithAddressName(event.addressName);
            WeatherUtils.getBackgroundWeather(weather.getCurrently().getIcon());
            weather.getUrl_wallpaper();
        }
    }
}

/*
 * Stores saved addresses and their forecasts in a greenDAO database through the shared DaoSession,
 * and reads and writes app settings through PreferencesHelper. Saving a forecast first inserts its
 * child records (currently, quality, hourly, daily and their hour and day rows), then stores the
 * returned ids on the Weather before inserting it. Reading restores the hour and day lists by
 * those ids. Many writes post an EventBus MessageEvent or notify a ConstantObserver publisher, and
 * some setting changes restart notification services and refresh widgets. Most read methods catch
 * exceptions and return an empty list, null or a new default object instead.
 */
package com.valdebex.weatheraccurate.forecast.data.local.database;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.reflect.TypeToken;
import com.valdebex.weatheraccurate.forecast.data.eventbus.Event;
import com.valdebex.weatheraccurate.forecast.data.eventbus.MessageEvent;
import com.valdebex.weatheraccurate.forecast.data.local.ApplicationModules;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;
import com.valdebex.weatheraccurate.forecast.data.model.AppFeatures;
import com.valdebex.weatheraccurate.forecast.data.model.address.Address;
import com.valdebex.weatheraccurate.forecast.data.model.address.AddressDao;
import com.valdebex.weatheraccurate.forecast.data.model.address.DaoSession;
import com.valdebex.weatheraccurate.forecast.data.model.settings.AppUnits;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Daily;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DailyDao;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDayDao;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataHour;
import com.valdebex.weatheraccurate.forecast.data.model.weather.DataHourDao;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Hourly;
import com.valdebex.weatheraccurate.forecast.data.model.weather.HourlyDao;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Quality;
import com.valdebex.weatheraccurate.forecast.data.model.weather.QualityDao;
import com.valdebex.weatheraccurate.forecast.data.model.weather.QualityData;
import com.valdebex.weatheraccurate.forecast.data.model.weather.QualityDataDao;
import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;
import com.valdebex.weatheraccurate.forecast.data.model.weather.WeatherDao;
import com.valdebex.weatheraccurate.forecast.notification.daily.TimeSettings;
import com.valdebex.weatheraccurate.forecast.notification.helper.NotificationHelper;
import com.valdebex.weatheraccurate.forecast.utils.ConstantObserver;
import com.valdebex.weatheraccurate.forecast.utils.WeatherUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Each instance holds its own PreferencesHelper but uses the DaoSession held by
 * ApplicationModules, so database writes from any instance go through that one session.
 */
public class DatabaseHelper {

    private Context mContext;
    private DaoSession mDaoSession;
    private PreferencesHelper mPreferencesHelper;

    public DatabaseHelper(Context context) {
        mContext = context;
        mPreferencesHelper = new PreferencesHelper(context);
        // The session is fetched once here, so ApplicationModules must have built it before any
        // DatabaseHelper is created.
        mDaoSession = ApplicationModules.getInstances().getDaoSession();
    }

    ///////////  address ///////////

    public void addAddress(Address address) {
        // Any exception from the duplicate check or the insert is swallowed, so the caller gets no
        // sign that the save failed.
        try {
            if (isExistAddress(address)) {
                // A matching formatted address stops the insert and only posts this event; because
                // isExistAddress returns false on error, a failed check still lets the insert run.
                EventBus.getDefault().post(new MessageEvent(Event.EVENT_EXIST_ADDRESS));
                return;
            }
            mDaoSession.getAddressDao().insertOrReplace(address);
        } catch (Exception ignore) {
        }
    }

    /**
     * Nothing runs until the Observable is subscribed. Only the Weather row itself is written here
     * through its DAO, not the nested records that insertDataWeather stores.
     */
    public Observable<Boolean> addAddressObservable(Address address, Weather weather) {
        return Observable.create((ObservableOnSubscribe<Boolean>) e -> {
            try {
                AddressDao addressDao = mDaoSession.getAddressDao();
                WeatherDao weatherDao = mDaoSession.getWeatherDao();

                /* insert weather! */
                address.setWeatherId(weatherDao.insertOrReplace(weather));

                /* insert address!*/
                addressDao.insertOrReplace(address);
                e.onNext(true);
                e.onComplete();
            } catch (Exception ex) {
                // Any DAO exception reaches the subscriber through onError rather than being
                // thrown.
                e.onError(ex);
            }
        });
    }

    /**
     * Addresses not flagged as current are ignored without any event.
     */
    public void inertAddressCurrentLocation(Address address) {
        if (address == null) {
            return;
        }
        AddressDao addressDao = mDaoSession.getAddressDao();
        if (address.isCurrentAddress) {
            Address addressOld = getCurrentAddress();
            if (addressOld != null) {
                // Deleting the previous current row first keeps at most one row flagged current,
                // which the unique() query in getCurrentAddress depends on.
                addressDao.delete(addressOld);
            }
            addressDao.insertOrReplace(address);
            EventBus.getDefault().post(new MessageEvent(Event.EVENT_INSERT_ADDRESS_CURRENT));
        }
    }

    /**
     * Returns true when no current address is stored yet. Otherwise the answer comes from
     * WeatherUtils.isDistanceBetweenPoints on the new and stored coordinates; the Location
     * provider strings are only labels.
     */
    public boolean shouldReplaceCurrentAddress(Address address) {
        Address addressAfter = getCurrentAddress();
        if (addressAfter == null) {
            return true;
        }
        Location pointNew = new Location("pointNew");
        pointNew.setLatitude(address.latitude);
        pointNew.setLongitude(address.longitude);
        Location pointAfter = new Location("pointAfter");
        pointAfter.setLatitude(addressAfter.latitude);
        pointAfter.setLongitude(addressAfter.longitude);
        return WeatherUtils.isDistanceBetweenPoints(pointNew, pointAfter, mContext);
    }

    /**
     * greenDAO's unique() throws when more than one row matches; that case is caught and gives
     * null, the same as when no row matches.
     */
    private Address getCurrentAddress() {
        try {
            QueryBuilder<Address> queryBuilder = mDaoSession.getAddressDao().queryBuilder()
                    .where(AddressDao.Properties.IsCurrentAddress.eq(true));

            /* should be one address! */
            return queryBuilder.unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Synchronized on this instance only. LIKE with no wildcard matches the whole string and, in
     * SQLite, ignores ASCII case, so a name differing only by case counts as existing; any % or _
     * in the name acts as a pattern.
     */
    private synchronized boolean isExistAddress(Address address) {
        try {
            List<Address> addresses = mDaoSession.getAddressDao()
                    .queryBuilder()
                    .where(AddressDao.Properties.Formatted_address.like(address.formatted_address))
                    .list();
            return !addresses.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A null address is ignored. The delete event is posted only after the row has been removed.
     */
    public void removeAddress(Address address) {
        if (address == null) {
            return;
        }
        mDaoSession.getAddressDao().delete(address);
        EventBus.getDefault().post(new MessageEvent(Event.EVENT_DELETE_ADDRESS));
    }

    /**
     * Booleans are stored as 1 or 0, so sorting descending puts the current-location address
     * first; getNewAddress relies on this.
     */
    public List<Address> getListAddressLocation() {
        try {
            QueryBuilder<Address> queryBuilder = mDaoSession.getAddressDao()
                    .queryBuilder()
                    .orderDesc(AddressDao.Properties.IsCurrentAddress);
            return queryBuilder.build().list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Same query without the current-location row, used when current location is turned off.
     */
    public List<Address> getListAddressWithOutCurrentLocation() {
        try {
            QueryBuilder<Address> queryBuilder = mDaoSession.getAddressDao()
                    .queryBuilder()
                    .where(AddressDao.Properties.IsCurrentAddress.eq(false));
            return queryBuilder.build().list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public Address getAddressById(long addressID) {
        // Not wrapped in a try, so database errors reach the caller; an unknown id gives null.
        return mDaoSession.getAddressDao().load(addressID);
    }

    ///////////  weather ///////////

    public Observable<Weather> observableSaveWeatherData(Weather weather) {
        // Deferred until subscription; the same Weather instance is emitted after all of its
        // records are written.
        return Observable.create((ObservableOnSubscribe<Weather>) e -> {
            try {
                insertDataWeather(weather);
                e.onNext(weather);
                e.onComplete();
            } catch (Exception ex) {
                e.onError(ex);
            }
        });
    }

    /**
     * Runs inside observableSaveWeatherData, so any exception here, such as a null hourly, daily
     * or data list, becomes onError; rows already inserted before the failure are kept.
     */
    private void insertDataWeather(Weather weather) {
        WeatherDao weatherDao = mDaoSession.getWeatherDao();
        Weather weatherOld = getWeatherWithAddressName(weather.addressFormatted);
        if (weatherOld != null) {
            /* delete key bases on address formatted! */
            weatherDao.deleteByKey(weatherOld.getId());
        }

        /* create currently !! */
        Long idCurrently = mDaoSession.getCurrentlyDao().insertOrReplace(weather.currently);
        // Each child id is set on the weather before the final insert so the stored row points at
        // its children.
        weather.setCurrentlyId(idCurrently);

        /* create quality data! */
        QualityDao qualityDao = mDaoSession.getQualityDao();
        Quality quality = weather.aqicn_data;
        QualityDataDao qualityDataDao = mDaoSession.getQualityDataDao();
        // The quality id is set on the weather only when both the Quality and its QualityData are
        // present; otherwise qualityId is left as it was.
        if (qualityDao != null && quality != null && qualityDataDao != null) {
            Long qualityID = qualityDao.insertOrReplace(quality);
            QualityData qualityData = quality.data;
            if (qualityData != null) {
                // The QualityData row is tied to its parent by the id just returned for the
                // Quality.
                qualityData.setQualityId(qualityID);
                qualityDataDao.insertOrReplace(qualityData);
                weather.setQualityId(qualityID);
            }
        }

        /* create hourly !! */
        HourlyDao hourlyDao = mDaoSession.getHourlyDao();
        Hourly hourly = weather.hourly;
        // The hourly id must exist before its hour rows are saved, because each row stores it as
        // its parent key.
        Long idHourly = hourlyDao.insertOrReplace(hourly);
        saveListDataHourlyWeather(idHourly, hourly);
        weather.setHourlyId(idHourly);

        /* create daily !! */
        DailyDao dailyDao = mDaoSession.getDailyDao();
        Daily daily = weather.daily;
        Long idDaily = dailyDao.insertOrReplace(daily);
        saveListDataDailyWeather(idDaily, daily);
        weather.setDailyId(idDaily);

        /* create weather ! */
        weatherDao.insert(weather);
    }

    /**
     * Tags every hour row with the parent id; insertOrReplace overwrites rows whose key already
     * exists.
     */
    private void saveListDataHourlyWeather(Long idHourly, Hourly weather) {
        DataHourDao dataHourDao = mDaoSession.getDataHourDao();
        for (DataHour dataHour : weather.data) {
            dataHour.setHourlyId(idHourly);
            dataHourDao.insertOrReplace(dataHour);
        }
    }

    /**
     * Same as the hourly version, for day rows linked through DailyId.
     */
    private void saveListDataDailyWeather(Long idDaily, Daily weather) {
        DataDayDao dataDayDao = mDaoSession.getDataDayDao();
        for (DataDay dataday : weather.data) {
            dataday.setDailyId(idDaily);
            dataDayDao.insertOrReplace(dataday);
        }
    }

    /**
     * Returns the rows linked to one Daily id, or an empty list on error, never null.
     */
    public List<DataDay> getListDataDailyWeather(Long id) {
        try {
            return mDaoSession.getDataDayDao()
                    .queryBuilder()
                    .where(DataDayDao.Properties.DailyId.eq(id))
                    .build()
                    .list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Returns the rows linked to one Hourly id, or an empty list on error, never null.
     */
    public List<DataHour> getListDataHourWeather(Long id) {
        try {
            return mDaoSession.getDataHourDao()
                    .queryBuilder()
                    .where(DataHourDao.Properties.HourlyId.eq(id))
                    .build()
                    .list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public Observable<Weather> getHourlyDailyWeatherObservable(Weather weather) {
        // Changes the passed weather in place, filling both data lists from the child tables by
        // its stored ids. If getHourly or getDaily returns null, the exception goes to onError.
        return Observable.create((ObservableOnSubscribe<Weather>) new ObservableOnSubscribe<Weather>() {
            @Override
            public void subscribe(ObservableEmitter<Weather> e) {
                try {
                    weather.getHourly().data = getListDataHourWeather(weather.getHourlyId());
                    weather.getDaily().data = getListDataDailyWeather(weather.getDailyId());
                    e.onNext(weather);
                    e.onComplete();
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        });
    }

    /**
     * Replaces the stored hours for one address and timestamp: the matching rows are removed in
     * one transaction first, then each new row is tagged and inserted. An empty list just clears
     * them.
     */
    public void saveListDataHourlyTimeMachineWeather(List<DataHour> data, String formatterAddress, long timeMachine) {
        DataHourDao dataHourDao = mDaoSession.getDataHourDao();

        /* clear all hour by date! */
        dataHourDao.deleteInTx(getListDataHourlyTimeMachineWeather(formatterAddress, timeMachine));

        for (DataHour dataHour : data) {
            dataHour.setTimeMachine(timeMachine);
            dataHour.setFormatter_address(formatterAddress);
            dataHourDao.insertOrReplace(dataHour);
        }
    }

    /**
     * The two conditions passed to where are combined with AND, so a row must match both the
     * address and the timestamp.
     */
    public List<DataHour> getListDataHourlyTimeMachineWeather(String formatterAddress, Long timeMachine) {
        try {
            return mDaoSession.getDataHourDao()
                    .queryBuilder()
                    .where(
                            DataHourDao.Properties.Formatter_address.like(formatterAddress)
                            , DataHourDao.Properties.TimeMachine.eq(timeMachine))
                    .build()
                    .list();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Matches on the QualityData's own id. Never returns null: no match or an error gives a new
     * empty QualityData.
     */
    public QualityData getQualityData(long id) {
        try {
            List<QualityData> data = mDaoSession.getQualityDataDao()
                    .queryBuilder()
                    .where(QualityDataDao.Properties.Id.eq(id))
                    .build()
                    .list();

            return !CollectionUtils.isEmpty(data) ? data.get(0) : new QualityData();
        } catch (Exception ie) {
            return new QualityData();
        }
    }

    /**
     * Returns the first match when several share the name, or null when none match or the query
     * fails.
     */
    public Weather getWeatherWithAddressName(String addressName) {
        try {
            List<Weather> data = mDaoSession.getWeatherDao()
                    .queryBuilder()
                    .where(WeatherDao.Properties.AddressFormatted.like(addressName))
                    .build()
                    .list();

            return !CollectionUtils.isEmpty(data) ? data.get(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null when no row matches, and also when unique() throws on more than one match.
     */
    public Weather getWeatherById(long id) {
        try {
            return mDaoSession.getWeatherDao()
                    .queryBuilder()
                    .where(WeatherDao.Properties.Id.eq(id))
                    .build()
                    .unique();
        } catch (Exception e) {
            return null;
        }
    }

    ///////////  preference ///////////

    public void setFirstInstallApp(boolean isFirstInstall) {
        mPreferencesHelper.setBooleanSPR("FIRST_INSTALL_APPS", isFirstInstall, mContext);
        // The permission event is posted for either value, not only when the flag becomes false.
        EventBus.getDefault().post(new MessageEvent(Event.EVENT_REQUEST_PERMISSION));
    }

    public boolean getFirstInstallApp() {
        // Defaults to true, so a fresh install with nothing stored reports a first install.
        return mPreferencesHelper.getBooleanSPR("FIRST_INSTALL_APPS", true, mContext);
    }


    /**
     * Order matters: the value is stored before the event and the service restart, so listeners
     * and the ongoing notification read the new setting; widgets are refreshed last.
     */
    public void setEnableCurrentLocation(boolean isEnabled) {
        mPreferencesHelper.setBooleanSPR("KEY_ENABLE_CURRENT_LOCATION", isEnabled, mContext);
        EventBus.getDefault().post(new MessageEvent(Event.EVENT_ON_OFF_CURRENT_LOCATION));
        if (isOnGoingNotification()) {
            NotificationHelper.startOngoingNotificationService(mContext);
        }

        /* refresh widget! */
        WeatherUtils.refreshWidgets(mContext);
    }

    public boolean isEnableCurrentLocation() {
        return mPreferencesHelper.getBooleanSPR("KEY_ENABLE_CURRENT_LOCATION", true, mContext);
    }

    /**
     * Picks the first address to show. With current location on, the current address sorts first
     * when present; otherwise the first non-current row is returned. An empty list gives null.
     */
    public Address getNewAddress() {
        List<Address> addressList;
        if (isEnableCurrentLocation()) {
            addressList = getListAddressLocation();
        } else {
            addressList = getListAddressWithOutCurrentLocation();
        }

        if (addressList != null && !addressList.isEmpty()) {
            return addressList.get(0);
        }

        return null;
    }

    public void setAppFeatures(AppFeatures appFeatures) {
        // Stored as one serialized object, then observers of app features are notified so they can
        // reload it.
        mPreferencesHelper.saveObjectSPR(appFeatures, "KEY_APP_FEATURE", mContext);
        ConstantObserver.publisherAppFeature.notifyObservers();
    }

    public AppFeatures getAppFeatures() {
        // The anonymous TypeToken subclass keeps the generic type at runtime for deserializing.
        Type type = new TypeToken<AppFeatures>() {
        }.getType();
        AppFeatures appFeatures = (AppFeatures) mPreferencesHelper.getObjectSPR("KEY_APP_FEATURE", type, mContext);
        // When nothing is stored yet, a new default AppFeatures is returned, never null.
        return appFeatures != null ? appFeatures : new AppFeatures();
    }

    /**
     * After a unit change the ongoing and daily notifications are rebuilt only when enabled, and
     * widgets are always refreshed so all of them show the new units.
     */
    public void setSettingUnit(AppUnits appUnits) {
        mPreferencesHelper.saveObjectSPR(appUnits, "KEY_APP_UNITS", mContext);
        ConstantObserver.publisherUnit.notifyObservers();
        if (isOnGoingNotification()) {
            NotificationHelper.startOngoingNotificationService(mContext);
        }
        if (isDailyNotification()) {
            NotificationHelper.refreshNotificationDaily(mContext);
        }
        /* refresh widget! */
        WeatherUtils.refreshWidgets(mContext);
    }

    public AppUnits getUnitSetting() {
        Type type = new TypeToken<AppUnits>() {
        }.getType();
        AppUnits appUnits = (AppUnits) mPreferencesHelper.getObjectSPR("KEY_APP_UNITS", type, mContext);
        // Falls back to a new default AppUnits when nothing is stored.
        return appUnits != null ? appUnits : new AppUnits();
    }

    public void setOngoingNotification(boolean isEnabled) {
        mPreferencesHelper.setBooleanSPR("KEY_ONGOING_NOTIFICATION", isEnabled, mContext);
    }

    public boolean isOnGoingNotification() {
        // Ongoing notification defaults to off; its type defaults to 1 through the getter below.
        return mPreferencesHelper.getBooleanSPR("KEY_ONGOING_NOTIFICATION", false, mContext);
    }

    public void setTypeOngoingNotification(int type) {
        mPreferencesHelper.setIntTypeOngoingNotification("KEY_TYPE_ONGOING_NOTIFICATION", type, mContext);
    }

    public int getTypeOngoingNotification() {
        // Returns 1 when no type has been stored.
        return mPreferencesHelper.getIntTypeOngoingNotification("KEY_TYPE_ONGOING_NOTIFICATION", mContext, 1);
    }

    public void setDailyNotification(boolean isEnabled) {
        mPreferencesHelper.setBooleanSPR("KEY_DAILY_NOTIFICATION", isEnabled, mContext);
    }

    public boolean isDailyNotification() {
        // Daily notification defaults to on, unlike the ongoing one.
        return mPreferencesHelper.getBooleanSPR("KEY_DAILY_NOTIFICATION", true, mContext);
    }

    public void saveSyncAdsOnSplashAdsOk(boolean isSync) {
        mPreferencesHelper.setBooleanSPR("KEY_SYNC_ADS", isSync, mContext);
    }

    public boolean isSyncAdsOK() {
        // Defaults to false until saveSyncAdsOnSplashAdsOk stores true.
        return mPreferencesHelper.getBooleanSPR("KEY_SYNC_ADS", false, mContext);
    }

    ////////////////////// OPTIONAL SETTINGS///////////////////////

    public boolean isLockScreen() {
        // Defaults to false; the setter below stores the value without posting any event.
        return mPreferencesHelper.getBooleanSPR("IS_LOCK_SCREEN", false, mContext);
    }

    public void setLockScreen(boolean isLockScreen) {
        mPreferencesHelper.setBooleanSPR("IS_LOCK_SCREEN", isLockScreen, mContext);
    }

    public void setWeatherNews(boolean isEnable) {
        mPreferencesHelper.setBooleanSPR("IS_WEATHER_NEWS", isEnable, mContext);
    }

    public boolean isWeatherNews() {
        // Defaults to true when never set.
        return mPreferencesHelper.getBooleanSPR("IS_WEATHER_NEWS", true, mContext);
    }

    public void setBlurTransformationWallpaper(boolean isBlur) {
        mPreferencesHelper.setBooleanSPR("IS_BLUR_WALLPAPER", isBlur, mContext);
    }

    public boolean isBlurWallpaper() {
        // Defaults to true when never set.
        return mPreferencesHelper.getBooleanSPR("IS_BLUR_WALLPAPER", true, mContext);
    }

    public void setTimeSettings(TimeSettings timeSettings) {
        // The whole TimeSettings object is serialized under this one key.
        mPreferencesHelper.saveObjectSPR(timeSettings, "TIME_HOUR_NOTIFICATION_MORNING", mContext);
    }

    public TimeSettings getTimeSettings() {
        Type type = new TypeToken<TimeSettings>() {
        }.getType();
        TimeSettings settings = (TimeSettings) mPreferencesHelper.getObjectSPR("TIME_HOUR_NOTIFICATION_MORNING", type, mContext);
        // Falls back to a new TimeSettings when nothing is stored.
        return settings != null ? settings : new TimeSettings();
    }

    public void setTemperatureNotification(boolean isEnable) {
        mPreferencesHelper.setBooleanSPR("KEY_TEMPERATURE_NOTIFICATION", isEnable, mContext);
    }

    public boolean isTemperatureNotification() {
        // Defaults to true when never set.
        return mPreferencesHelper.getBooleanSPR("KEY_TEMPERATURE_NOTIFICATION", true, mContext);
    }

    public void setPrecipitationNotification(boolean isEnable) {
        mPreferencesHelper.setBooleanSPR("KEY_PRECIPITATION_NOTIFICATION", isEnable, mContext);
    }

    public boolean isPrecipitationNotification() {
        // Defaults to true when never set.
        return mPreferencesHelper.getBooleanSPR("KEY_PRECIPITATION_NOTIFICATION", true, mContext);
    }

}

/*
 * Gives one DAO per entity, all over the same database. The constructor copies each DAO
 * configuration from DaoMaster's map, gives each copy its own identity scope of the requested
 * type, builds the DAO with a back-reference to this session and registers it under its entity
 * class so the session's generic calls can find it. clear empties the caches without touching
 * stored rows.
 */
package com.valdebex.weatheraccurate.forecast.data.model.address;

import com.valdebex.weatheraccurate.forecast.data.model.weather.Currently;
import com.valdebex.weatheraccurate.forecast.data.model.weather.CurrentlyDao;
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

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity over one database, each with its own identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies kept so clear can reach each DAO's identity scope; no other session
     * shares them.
     */
    private final DaoConfig addressDaoConfig;
    private final DaoConfig weatherDaoConfig;
    private final DaoConfig currentlyDaoConfig;
    private final DaoConfig hourlyDaoConfig;
    private final DaoConfig dailyDaoConfig;
    private final DaoConfig dataHourDaoConfig;
    private final DaoConfig dataDayDaoConfig;
    private final DaoConfig qualityDaoConfig;
    private final DaoConfig qualityDataDaoConfig;

    private final AddressDao addressDao;
    private final WeatherDao weatherDao;
    private final CurrentlyDao currentlyDao;
    private final HourlyDao hourlyDao;
    private final DailyDao dailyDao;
    private final DataHourDao dataHourDao;
    private final DataDayDao dataDayDao;
    private final QualityDao qualityDao;
    private final QualityDataDao qualityDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The database handle goes to the base session; each DAO below gets its own config copy
        // for statements and caching.
        super(db);

        addressDaoConfig = config(daoConfigMap, AddressDao.class, type);
        weatherDaoConfig = config(daoConfigMap, WeatherDao.class, type);
        currentlyDaoConfig = config(daoConfigMap, CurrentlyDao.class, type);
        hourlyDaoConfig = config(daoConfigMap, HourlyDao.class, type);
        dailyDaoConfig = config(daoConfigMap, DailyDao.class, type);
        dataHourDaoConfig = config(daoConfigMap, DataHourDao.class, type);
        dataDayDaoConfig = config(daoConfigMap, DataDayDao.class, type);
        qualityDaoConfig = config(daoConfigMap, QualityDao.class, type);
        qualityDataDaoConfig = config(daoConfigMap, QualityDataDao.class, type);

        // Passing this lets DAOs such as AddressDao attach the session to the entities they load,
        // which lazy relations such as Address.getWeather need.
        addressDao = new AddressDao(addressDaoConfig, this);
        weatherDao = new WeatherDao(weatherDaoConfig, this);
        currentlyDao = new CurrentlyDao(currentlyDaoConfig, this);
        hourlyDao = new HourlyDao(hourlyDaoConfig, this);
        dailyDao = new DailyDao(dailyDaoConfig, this);
        dataHourDao = new DataHourDao(dataHourDaoConfig, this);
        dataDayDao = new DataDayDao(dataDayDaoConfig, this);
        qualityDao = new QualityDao(qualityDaoConfig, this);
        qualityDataDao = new QualityDataDao(qualityDataDaoConfig, this);

        // Maps entity classes to DAOs for the session's generic insert, load and delete methods;
        // an entity class not registered here cannot be used through them.
        registerDao(Address.class, addressDao);
        registerDao(Weather.class, weatherDao);
        registerDao(Currently.class, currentlyDao);
        registerDao(Hourly.class, hourlyDao);
        registerDao(Daily.class, dailyDao);
        registerDao(DataHour.class, dataHourDao);
        registerDao(DataDay.class, dataDayDao);
        registerDao(Quality.class, qualityDao);
        registerDao(QualityData.class, qualityDataDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning leaves the master's config untouched, so two sessions never share an identity
        // scope. A DAO class that DaoMaster did not register makes get return null, and this line
        // then throws a NullPointerException.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        // Example: type Session gives a cache keyed by id; type None leaves the config with no
        // cache, so every load builds a new object.
        config.initIdentityScope(type);
        return config;
    }

    /** Empties every identity scope, so later reads come from the database. */
    public void clear() {
        // Only the caches are emptied: objects already handed out keep their field values, and a
        // later load of the same key builds a new object.
        addressDaoConfig.clearIdentityScope();
        weatherDaoConfig.clearIdentityScope();
        currentlyDaoConfig.clearIdentityScope();
        hourlyDaoConfig.clearIdentityScope();
        dailyDaoConfig.clearIdentityScope();
        dataHourDaoConfig.clearIdentityScope();
        dataDayDaoConfig.clearIdentityScope();
        qualityDaoConfig.clearIdentityScope();
        qualityDataDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance for the life of the session.
     */
    public AddressDao getAddressDao() {
        return addressDao;
    }

    public WeatherDao getWeatherDao() {
        return weatherDao;
    }

    public CurrentlyDao getCurrentlyDao() {
        return currentlyDao;
    }

    public HourlyDao getHourlyDao() {
        return hourlyDao;
    }

    public DailyDao getDailyDao() {
        return dailyDao;
    }

    public DataHourDao getDataHourDao() {
        return dataHourDao;
    }

    public DataDayDao getDataDayDao() {
        return dataDayDao;
    }

    public QualityDao getQualityDao() {
        return qualityDao;
    }

    public QualityDataDao getQualityDataDao() {
        return qualityDataDao;
    }
}

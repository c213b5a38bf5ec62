/*
 * Maps one stored place to a row of the ADDRESS table through AddressDao and links it to a Weather
 * row by weatherId. The link is resolved lazily through the DaoSession that AddressDao attaches
 * when it loads or stores the entity.
 */
package com.valdebex.weatheraccurate.forecast.data.model.address;

import com.valdebex.weatheraccurate.forecast.data.model.weather.Weather;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.ToOne;

/**
 * A stored place. Its id is set by the caller; weatherId points at the place's WEATHER row.
 */
@Entity
@Keep
public class Address {

    @Id
    public Long id;
    public String formatted_address;
    /**
     * Matches the NOT NULL column; as a primitive it is false until set.
     */
    @NotNull
    public boolean isCurrentAddress;
    public double latitude;
    public double longitude;
    public Long weatherId;

    /**
     * Relation cache: weather holds the last loaded row and weather__resolvedKey the id it was
     * loaded for.
     */
    @ToOne(joinProperty = "weatherId")
    private Weather weather;
    private transient Long weather__resolvedKey;
    /**
     * Transient and null until AddressDao attaches a session, so a newly constructed Address gets
     * null from getWeather.
     */
    private transient DaoSession daoSession;

    public Address() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public boolean getIsCurrentAddress() {
        return isCurrentAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Long getWeatherId() {
        return weatherId;
    }

    public void setWeatherId(Long weatherId) {
        this.weatherId = weatherId;
    }

    /** Loads the weather row on first use and again whenever weatherId has changed. */
    public Weather getWeather() {
        // weatherId is read once so the check and the load use the same value. Example: resolved
        // key 5 and weatherId changed to 7 reloads row 7. A null weatherId keeps the cached
        // weather. A missing row caches null until the id changes.
        Long key = weatherId;
        if (daoSession != null && key != null && !key.equals(weather__resolvedKey)) {
            weather = daoSession.getWeatherDao().load(key);
            weather__resolvedKey = key;
        }
        return weather;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}

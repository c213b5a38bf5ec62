/*
 * Holds one place's forecast, both as the parse target of the forecast JSON and as a WEATHER row.
 * The currently, hourly and daily objects are reached through the ids currentlyId, hourlyId and
 * dailyId: once WeatherDao attaches a DaoSession, each getter loads the row for its id and caches
 * it with the id it was loaded for. aqicn_data also joins on qualityId but has no loading getter,
 * so it holds only what was parsed or set.
 */
package com.valdebex.weatheraccurate.forecast.data.model.weather;

import com.valdebex.weatheraccurate.forecast.data.model.address.DaoSession;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.ToOne;

/**
 * One place's forecast: the root of the forecast JSON (keys = field names) and a WEATHER row whose
 * current, hourly, daily and air-quality parts are rows of their own tables.
 */
@Entity
@Keep
public class Weather {

    @Id(autoincrement = true)
    public Long id;
    public String latitude;
    public String longitude;
    public String timezone;
    public String offset;
    /**
     * Join ids into CURRENTLY, HOURLY, DAILY and QUALITY; changing one of the first three makes
     * its getter reload on the next call.
     */
    public Long currentlyId;
    public Long hourlyId;
    public Long dailyId;
    public Long qualityId;
    public String addressFormatted;
    /**
     * A primitive long, so it is never null and its column is NOT NULL; a new Weather starts at 0.
     */
    public long updatedTime;
    public String url_wallpaper;

    @ToOne(joinProperty = "currentlyId")
    public Currently currently;
    @ToOne(joinProperty = "hourlyId")
    public Hourly hourly;
    @ToOne(joinProperty = "dailyId")
    public Daily daily;
    @ToOne(joinProperty = "qualityId")
    public Quality aqicn_data;

    /**
     * The id each relation was last loaded for; it is null until the first load, so with a session
     * and a non-null join id the first call queries.
     */
    private transient Long currently__resolvedKey;
    private transient Long hourly__resolvedKey;
    private transient Long daily__resolvedKey;
    private transient DaoSession daoSession;

    public Weather() {
    }

    public Long getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getOffset() {
        return offset;
    }

    public Long getCurrentlyId() {
        return currentlyId;
    }

    public void setCurrentlyId(Long currentlyId) {
        this.currentlyId = currentlyId;
    }

    public Long getHourlyId() {
        return hourlyId;
    }

    public void setHourlyId(Long hourlyId) {
        this.hourlyId = hourlyId;
    }

    public Long getDailyId() {
        return dailyId;
    }

    public void setDailyId(Long dailyId) {
        this.dailyId = dailyId;
    }

    public Long getQualityId() {
        return qualityId;
    }

    public void setQualityId(Long qualityId) {
        this.qualityId = qualityId;
    }

    public String getAddressFormatted() {
        return addressFormatted;
    }

    public void setAddressFormatted(String addressFormatted) {
        this.addressFormatted = addressFormatted;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getUrl_wallpaper() {
        return url_wallpaper;
    }

    public void setUrl_wallpaper(String url_wallpaper) {
        this.url_wallpaper = url_wallpaper;
    }

    /*
     * The relation getters load their row on first use, and again when the join id has changed.
     * A weather not yet stored (just parsed) gives the parsed part.
     */

    public Currently getCurrently() {
        Long key = currentlyId;
        // Loads only with a session and a non-null id that differs from the cached one. Example:
        // currentlyId 5 loads row 5 and caches key 5; later calls return that object with no query
        // until currentlyId becomes, say, 6.
        if (daoSession != null && key != null && !key.equals(currently__resolvedKey)) {
            currently = daoSession.getCurrentlyDao().load(key);
            currently__resolvedKey = key;
        }
        return currently;
    }

    public Hourly getHourly() {
        Long key = hourlyId;
        if (daoSession != null && key != null && !key.equals(hourly__resolvedKey)) {
            hourly = daoSession.getHourlyDao().load(key);
            hourly__resolvedKey = key;
        }
        return hourly;
    }

    public Daily getDaily() {
        Long key = dailyId;
        if (daoSession != null && key != null && !key.equals(daily__resolvedKey)) {
            daily = daoSession.getDailyDao().load(key);
            daily__resolvedKey = key;
        }
        return daily;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}

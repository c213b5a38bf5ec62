/*
 * Holds one day's forecast values as a greenDAO entity. DataDayDao copies the public fields to and
 * from the DATA_DAY columns by position, and the getters only return them. The one setter,
 * setDailyId, links the day to its Daily row so that Daily.getData finds it.
 */
package com.valdebex.weatheraccurate.forecast.data.model.weather;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

import java.io.Serializable;

/**
 * One day of "daily.data" (times in epoch seconds), stored with the id of its Daily row.
 */
@Entity
@Keep
public class DataDay implements Serializable {

    /**
     * Null until the row is inserted; DataDayDao then stores the generated row id here.
     */
    @Id(autoincrement = true)
    public Long id;
    /**
     * Primitive long and double fields can't be null, so one never set on the object is stored as
     * 0 in its NOT NULL column.
     */
    public long time;
    public String summary;
    public String icon;
    public long sunriseTime;
    public long sunsetTime;
    public double moonPhase;
    public double precipIntensity;
    /**
     * Held as a String, unlike the other numeric values, so it can be null and is stored in a
     * nullable TEXT column.
     */
    public String precipProbability;
    public String precipType;
    public double temperatureMax;
    public double temperatureMin;
    public double apparentTemperatureMax;
    public double dewPoint;
    public double humidity;
    public double pressure;
    public double windSpeed;
    public double windBearing;
    public double cloudCover;
    public double uvIndex;
    /**
     * Matches Daily.id of the owning row. When it is left null, the day belongs to no Daily and no
     * getData query returns it.
     */
    public Long dailyId;

    public DataDay() {
    }

    public Long getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public String getSummary() {
        return summary;
    }

    public String getIcon() {
        return icon;
    }

    public long getSunriseTime() {
        return sunriseTime;
    }

    public long getSunsetTime() {
        return sunsetTime;
    }

    public double getMoonPhase() {
        return moonPhase;
    }

    public double getPrecipIntensity() {
        return precipIntensity;
    }

    public String getPrecipProbability() {
        return precipProbability;
    }

    public String getPrecipType() {
        return precipType;
    }

    public double getTemperatureMax() {
        return temperatureMax;
    }

    public double getTemperatureMin() {
        return temperatureMin;
    }

    public double getApparentTemperatureMax() {
        return apparentTemperatureMax;
    }

    public double getDewPoint() {
        return dewPoint;
    }

    public double getHumidity() {
        return humidity;
    }

    public double getPressure() {
        return pressure;
    }

    public double getWindSpeed() {
        return windSpeed;
    }

    public double getWindBearing() {
        return windBearing;
    }

    public double getCloudCover() {
        return cloudCover;
    }

    public double getUvIndex() {
        return uvIndex;
    }

    public Long getDailyId() {
        return dailyId;
    }

    public void setDailyId(Long dailyId) {
        this.dailyId = dailyId;
    }
}

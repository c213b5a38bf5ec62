/*
 * Holds one hour's forecast values as a greenDAO entity. DataHourDao copies the public fields to
 * and from the DATA_HOUR columns by position, and the getters only return them. The three setters
 * fill the link fields: setHourlyId ties a row to an Hourly row so that Hourly's item query finds
 * it, while setTimeMachine and setFormatter_address give a cached row its own lookup values.
 */
package com.valdebex.weatheraccurate.forecast.data.model.weather;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * One hour of "hourly.data". Rows of a stored forecast carry hourlyId; rows cached from a
 * time-machine answer carry timeMachine and formatter_address instead.
 */
@Entity
@Keep
public class DataHour {

    /**
     * Null until inserted; DataHourDao then writes the generated row id here.
     */
    @Id(autoincrement = true)
    public Long id;
    public long time;
    public String summary;
    public String icon;
    /**
     * Primitive fields have no null state, so one never set is stored as 0 in its NOT NULL column.
     */
    public double precipIntensity;
    public String precipProbability;
    public String precipType;
    public double temperature;
    public double apparentTemperature;
    public double dewPoint;
    public double humidity;
    public double pressure;
    public double windSpeed;
    public double windBearing;
    public double cloudCover;
    public double uvIndex;
    /**
     * Left null on cached rows, so no Hourly item query returns them.
     */
    public Long hourlyId;
    /**
     * A primitive long, so a forecast row that never calls setTimeMachine is stored with
     * TIME_MACHINE 0.
     */
    public long timeMachine;
    /**
     * Nullable text, stored as NULL on rows that never set it.
     */
    public String formatter_address;

    public DataHour() {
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

    public double getPrecipIntensity() {
        return precipIntensity;
    }

    public String getPrecipProbability() {
        return precipProbability;
    }

    public String getPrecipType() {
        return precipType;
    }

    public double getTemperature() {
        return temperature;
    }

    public double getApparentTemperature() {
        return apparentTemperature;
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

    public Long getHourlyId() {
        return hourlyId;
    }

    public void setHourlyId(Long hourlyId) {
        this.hourlyId = hourlyId;
    }

    public long getTimeMachine() {
        return timeMachine;
    }

    public void setTimeMachine(long timeMachine) {
        this.timeMachine = timeMachine;
    }

    public String getFormatter_address() {
        return formatter_address;
    }

    public void setFormatter_address(String formatter_address) {
        this.formatter_address = formatter_address;
    }
}

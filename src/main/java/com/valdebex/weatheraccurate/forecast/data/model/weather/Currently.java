/*
 * A plain entity that CurrentlyDao reads and writes field by field. The fields are public so the
 * DAO sets them directly, their order matches the CURRENTLY columns, and the getters only read
 * them.
 */
package com.valdebex.weatheraccurate.forecast.data.model.weather;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

/**
 * The current conditions ("currently" in the forecast JSON): °C, hPa, m/s, epoch seconds and
 * 0..1 fractions.
 */
@Entity
@Keep
public class Currently {

    /**
     * With AUTOINCREMENT, a new row's id never reuses one from a deleted row, and a null id lets
     * the database choose it.
     */
    @Id(autoincrement = true)
    public Long id;
    /**
     * Primitive, so an unset value is 0, not null; the same holds for the doubles below, which map
     * to NOT NULL columns.
     */
    public long time;
    public String summary;
    public String icon;
    public double temperature;
    public double apparentTemperature;
    public double dewPoint;
    public double humidity;
    public double pressure;
    public double windSpeed;
    public double windBearing;
    public double cloudCover;
    public double uvIndex;
    public double visibility;
    public double precipIntensity;
    /**
     * Kept as text, so it may be null, and reading it as a number needs a parse step.
     */
    public String precipProbability;
    /**
     * May be null; it maps to a nullable TEXT column.
     */
    public String precipType;

    public Currently() {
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

    public double getVisibility() {
        return visibility;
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
}

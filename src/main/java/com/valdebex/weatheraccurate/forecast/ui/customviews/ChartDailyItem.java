/*
 * A serializable holder for one column of the daily chart. It carries that day's max and min
 * temperature and the extreme max and min across the whole chart. It also holds progressMax, the
 * scale ChartItemView divides by to turn degrees into pixels, plus the source day and its time
 * zone. The fields are public, and ChartItemView reads some of them directly.
 */
package com.valdebex.weatheraccurate.forecast.ui.customviews;

import com.valdebex.weatheraccurate.forecast.data.model.weather.DataDay;

import java.io.Serializable;

public class ChartDailyItem implements Serializable {
    public double maxTemperature;
    public double minTemperature;
    public double maxMaxTemperature, minMinTemperature;
    public int progressMax;
    public DataDay dataDay;
    public String timeZone;

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public DataDay getDataDay() {
        return dataDay;
    }

    public void setDataDay(DataDay dataDay) {
        this.dataDay = dataDay;
    }

    /**
     * Only the day's max and min are set here; the extremes and progressMax stay 0 until their
     * setters run.
     */
    public ChartDailyItem(double max, double min) {
        maxTemperature = max;
        minTemperature = min;
    }

    /**
     * Must be set to a positive value before ChartItemView.setChartData, which divides by it.
     */
    public void setProgressMax(int max) {
        this.progressMax = max;
    }

    /**
     * Takes an int, so the stored double always holds a whole number of degrees.
     */
    public void setMaxMaxTemperature(int maxMaxTemperature) {
        this.maxMaxTemperature = maxMaxTemperature;
    }

    public void setMinMinTemperature(int minMinTemperature) {
        this.minMinTemperature = minMinTemperature;
    }

    public int getProgressMax() {
        return progressMax;
    }

    public double getMaxTemperature() {
        return maxTemperature;
    }

    public double getMinTemperature() {
        return minTemperature;
    }

    public double getMaxMaxTemperature() {
        return maxMaxTemperature;
    }

    public double getMinMinTemperature() {
        return minMinTemperature;
    }
}

/*
 * Holds shared publisher instances for app features, temperature, wind speed and units in static
 * fields, created when the class loads, so every user of this class reaches the same publishers.
 */
package com.valdebex.weatheraccurate.forecast.utils;

import com.valdebex.weatheraccurate.forecast.observer.distance.PublisherAppFeature;
import com.valdebex.weatheraccurate.forecast.observer.temperature.PublisherTemperature;
import com.valdebex.weatheraccurate.forecast.observer.units.PublisherUnit;
import com.valdebex.weatheraccurate.forecast.observer.windspeed.PublisherWindSpeed;

public class ConstantObserver {
    /**
     * Not final, so any code can replace these instances for all users.
     */
    public static PublisherAppFeature publisherAppFeature = new PublisherAppFeature();
    public static PublisherTemperature publisherTemperature = new PublisherTemperature();
    public static PublisherWindSpeed publisherWindSpeed = new PublisherWindSpeed();
    public static PublisherUnit publisherUnit = new PublisherUnit();
}

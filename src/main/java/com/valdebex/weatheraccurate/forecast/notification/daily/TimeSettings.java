/*
 * Serializable holder for two times of day, each an hour and a minute, with defaults of 6:00 for
 * morning and 18:00 for afternoon.
 */
package com.valdebex.weatheraccurate.forecast.notification.daily;

import java.io.Serializable;

public class TimeSettings implements Serializable {

    public int hourMorning;
    public int minuteMorning;
    public int hourAfternoon;
    public int minuteAfternoon;

    public TimeSettings() {
        this.hourMorning = 6;
        this.minuteMorning = 0;
        this.hourAfternoon = 18;
        this.minuteAfternoon = 0;
    }
}

/*
 * Setting kinds, two in all, wrapped by MessageEventSettings.
 */
package com.valdebex.weatheraccurate.forecast.data.eventbus;

public enum  EventSettings {

    EVENT_VIBRATE,
    EVENT_BEEP
}

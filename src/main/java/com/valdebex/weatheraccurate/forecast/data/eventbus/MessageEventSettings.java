/*
 * Wraps one EventSettings value, kept in a private field set only by the constructor.
 */
package com.valdebex.weatheraccurate.forecast.data.eventbus;

public class MessageEventSettings {

    private EventSettings eventSettings;

    public MessageEventSettings(EventSettings eventSettings) {
        this.eventSettings = eventSettings;
    }
}

/*
 * Pairs an Event with an address name, both public fields filled in by the constructor.
 */
package com.valdebex.weatheraccurate.forecast.data.eventbus;

public class MessageWallpaper {

    public String addressName;
    public Event event;

    public MessageWallpaper(Event event, String addressName) {
        this.event = event;
        this.addressName = addressName;
    }
}

package com.valdebex.weatheraccurate.forecast.data.eventbus;

/**
 * Wraps one Event in a public field so it can be passed around.
 */
public class MessageEvent {

    public Event event;

    public MessageEvent(Event event) {
        this.event = event;
    }
}

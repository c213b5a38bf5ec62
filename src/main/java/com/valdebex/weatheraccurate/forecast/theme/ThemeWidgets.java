/*
 * Serializable value that pairs a preview drawable resource id with an optional widget provider
 * class; the one-argument constructor leaves clazz null.
 */
package com.valdebex.weatheraccurate.forecast.theme;

import java.io.Serializable;

public class ThemeWidgets implements Serializable {
    public Class<?> clazz;
    public int thumbnailWidget;

    public ThemeWidgets(Class<?> clazz, int thumbnailWidget) {
        this.clazz = clazz;
        this.thumbnailWidget = thumbnailWidget;
    }

    public ThemeWidgets(int thumbnailWidget) {
        this.thumbnailWidget = thumbnailWidget;
    }
}

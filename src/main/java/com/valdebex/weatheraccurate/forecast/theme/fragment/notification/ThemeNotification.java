/*
 * Plain holder for a notification preview value and a checked position, both public ints.
 */
package com.valdebex.weatheraccurate.forecast.theme.fragment.notification;

public class ThemeNotification {
    public int previewNotification;
    public int isCheckedPosition;

    public ThemeNotification() {
    }

    public ThemeNotification(int previewNotification) {
        this.previewNotification = previewNotification;
    }
}

/*
 * Callback that DialogUtils.showWatchVideoDialog calls when the watch-video button is tapped, just
 * before it dismisses the dialog.
 */
package com.valdebex.weatheraccurate.forecast.utils;

public interface DialogListener {
    void onWatchVideo();
}

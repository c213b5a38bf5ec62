package com.valdebex.weatheraccurate.forecast.ui.base;

/**
 * Marker for every view a presenter can be attached to.
 */
public interface MvpView {
}

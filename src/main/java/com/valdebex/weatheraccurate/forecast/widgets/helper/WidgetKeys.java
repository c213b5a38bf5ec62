/*
 * String keys for widget intent extras, two of which WidgetDataService reads.
 */
package com.valdebex.weatheraccurate.forecast.widgets.helper;

public interface WidgetKeys {
    String WIDGET_REFRESH = "WIDGET_REFRESH";
    String WIDGET_ACTION = "WIDGET_ACTION";
    String ADDRESS_ID = "ADDRESS_ID";
}

/*
 * Gives each widget adapter request a new WidgetDailyFactory built from the request intent.
 */
package com.valdebex.weatheraccurate.forecast.widgets.adapter;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WidgetDailyService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetDailyFactory(this, intent);
    }


}

/*
 * WidgetBroadcastReceiver's onReceive takes no action on any context or intent it is given.
 */
package com.valdebex.weatheraccurate.forecast.widgets.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WidgetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

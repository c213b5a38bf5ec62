/*
 * Broadcast receiver that calls NotificationHelper.updateRemoteVies on every broadcast, ignoring
 * the context and the intent's action and extras.
 */
package com.valdebex.weatheraccurate.forecast.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valdebex.weatheraccurate.forecast.notification.helper.NotificationHelper;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationHelper.updateRemoteVies();
    }
}

package com.valdebex.weatheraccurate.forecast.ui.lockscreen.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.valdebex.weatheraccurate.forecast.data.local.database.DatabaseHelper;
import com.valdebex.weatheraccurate.forecast.ui.lockscreen.LockScreenActivity;
import com.valdebex.weatheraccurate.forecast.utils.Constants;

/**
 * Runs while the lock-screen setting is on: it listens for the screen turning off and on (these
 * broadcasts can only be received by a registered receiver) and then shows the lock screen.
 */
public class ScreenStateService extends Service {
    private DatabaseHelper mDataHelper;
    private boolean isRegistered;

    private final BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!mDataHelper.isLockScreen()) {
                stopSelf();
                return;
            }
            Intent lockScreen = new Intent(context, LockScreenActivity.class);
            lockScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(lockScreen);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mDataHelper = new DatabaseHelper(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart comes with a null intent and keeps the receiver as long as the setting is on.
        String action = intent != null ? intent.getAction() : Constants.Action.ACTION_LOCK_SCREEN;
        if (!mDataHelper.isLockScreen() || !Constants.Action.ACTION_LOCK_SCREEN.equals(action)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        if (!isRegistered) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            registerReceiver(mScreenReceiver, filter);
            isRegistered = true;
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (isRegistered) {
            unregisterReceiver(mScreenReceiver);
            isRegistered = false;
        }
        super.onDestroy();
    }
}

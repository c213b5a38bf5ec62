// Stand-in for the app's bundled helper library com.utility (not served): debug and error logging.
package com.utility;

import android.util.Log;

public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void logd(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void loge(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}

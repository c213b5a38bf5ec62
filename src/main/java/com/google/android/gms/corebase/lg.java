/*
 * Writes debug log lines, logging the text "null" when the message is null.
 */
package com.google.android.gms.corebase;

import android.util.Log;

public class lg {

    public static void logs(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}

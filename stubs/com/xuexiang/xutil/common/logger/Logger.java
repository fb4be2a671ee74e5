package com.xuexiang.xutil.common.logger;

import android.util.Log;

/** Stand-in for XUtil's Logger: error lines to Logcat. */
public final class Logger {
    private static final String TAG = "XUtil";

    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}

package com.orhanobut.logger;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for orhanobut Logger: fans each message out to the added adapters. */
public final class Logger {
    private static final String TAG = "Logger";
    private static final List<LogAdapter> ADAPTERS = new CopyOnWriteArrayList<>();

    public static void addLogAdapter(LogAdapter adapter) {
        ADAPTERS.add(adapter);
    }

    public static void d(String message) {
        log(Log.DEBUG, message);
    }

    public static void e(String message) {
        log(Log.ERROR, message);
    }

    private static void log(int priority, String message) {
        // Every adapter gets every message here, while the real Logger first asks each adapter's
        // isLoggable.
        for (LogAdapter a : ADAPTERS) {
            a.log(priority, TAG, message);
        }
    }
}

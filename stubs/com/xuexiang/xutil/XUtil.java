package com.xuexiang.xutil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for XUtil's entry point: holds the application and tracks its open activities. */
public final class XUtil {
    private static Application sApp;
    private static final List<Activity> sActivities = new ArrayList<>();

    public static void init(Application app) {
        sApp = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { sActivities.add(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { sActivities.remove(a); sActivities.add(a); }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { sActivities.remove(a); }
        });
    }

    public static Context getContext() {
        return sApp;
    }

    /** The most recently resumed (or created) activity that is still alive, or null. */
    public static Activity getTopActivity() {
        return sActivities.isEmpty() ? null : sActivities.get(sActivities.size() - 1);
    }

    /** Finishes every open activity. */
    public static void exitApp() {
        for (Activity a : new ArrayList<>(sActivities)) {
            a.finish();
        }
    }
}

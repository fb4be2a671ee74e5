package com.xuexiang.xutil.data;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for XUtil's BaseSPUtil: typed access to the app's default SharedPreferences. */
public class BaseSPUtil {
    private final SharedPreferences mSp;

    public BaseSPUtil(Context context) {
        mSp = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }
}

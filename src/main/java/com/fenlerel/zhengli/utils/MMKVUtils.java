/*
 * Wraps one private SharedPreferences file named "mmkv" behind static getters and setters. init
 * must run first, because every static call reads the instance it sets; before that sMMKV is null
 * and they throw a NullPointerException. Writes use apply, so reads see them at once while the
 * disk write is queued.
 */
package com.fenlerel.zhengli.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 键值存储: the app's key-value store, kept in one SharedPreferences file.
 */
public final class MMKVUtils {

    private static MMKVUtils sMMKV;
    private final SharedPreferences preferences;

    private MMKVUtils(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static void init(Context context) {
        sMMKV = new MMKVUtils(context.getSharedPreferences("mmkv", Context.MODE_PRIVATE));
    }

    public static MMKVUtils getsMMKV() {
        return sMMKV;
    }

    /**
     * Stores a String or a boolean; other values are stored as their text.
     */
    public static void put(String key, Object value) {
        // Booleans are stored as booleans, and anything else as String.valueOf, so an Integer 5 is
        // read back with getString as "5". A null value stores null, which SharedPreferences
        // treats as removing the key.
        SharedPreferences.Editor editor = sMMKV.preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    public static String getString(String key, String defaultValue) {
        return sMMKV.preferences.getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sMMKV.preferences.getBoolean(key, defaultValue);
    }

    public static void remove(String key) {
        sMMKV.preferences.edit().remove(key).apply();
    }

    /**
     * Unlike the others this is an instance method, reached through getsMMKV().clearAll().
     */
    public void clearAll() {
        preferences.edit().clear().apply();
    }
}

package com.fenlerel.zhengli.utils;

import android.content.Context;

import com.inuker.bluetooth.library.BluetoothClient;

/**
 * The app's one BluetoothKit client, made from the application context on first use.
 */
public class BluetoothClientUtil {
    private static BluetoothClient mClient;

    public static synchronized BluetoothClient getInstance(Context context) {
        if (mClient == null) {
            mClient = new BluetoothClient(context.getApplicationContext());
        }
        return mClient;
    }
}

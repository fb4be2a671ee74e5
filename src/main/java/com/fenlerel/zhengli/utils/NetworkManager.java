/*
 * Registers itself as the system's default-network callback and passes its two events to one
 * listener as a boolean: true when a default network becomes available, false when it is lost.
 * setListener can be called before or after start. Events that arrive while no listener is set are
 * dropped.
 */
package com.fenlerel.zhengli.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import com.fenlerel.zhengli.listener.NetWorkListener;

/**
 * 网络状态监听: tells the listener when the default network comes and goes.
 */
public class NetworkManager extends ConnectivityManager.NetworkCallback {

    public enum NetworkState {
        CONNECTED, DISCONNECTED
    }

    private NetWorkListener listener;

    public void start(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        manager.registerDefaultNetworkCallback(this);
    }

    public void setListener(NetWorkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAvailable(Network network) {
        if (listener != null) {
            listener.onAvailable(true);
        }
    }

    @Override
    public void onLost(Network network) {
        if (listener != null) {
            listener.onAvailable(false);
        }
    }
}

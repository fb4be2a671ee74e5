/*
 * Single callback reporting network availability as a connected boolean.
 */
package com.fenlerel.zhengli.listener;

public interface NetWorkListener {
    void onAvailable(boolean isConnected);
}

/*
 * Single callback that delivers an integer version code to its listener.
 */
package com.fenlerel.zhengli.listener;

public interface UpdataListener {
    void onAvailable(int versionCode);
}

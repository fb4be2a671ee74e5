/*
 * Wi-Fi operation callbacks: start, success, and failure carrying an integer code.
 */
package com.fenlerel.zhengli.listener;

public interface  WifiListener {
    void success();
    void start();
    void fail(int  code);
}

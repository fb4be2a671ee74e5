/*
 * Reads the phone's current Wi-Fi connection and its scan results through one WifiManager, taken
 * from the application context. getSSID strips the double quotes that surround a readable SSID,
 * and GetSSID and getConnectWifiSsid return the same value. startScan only requests a scan;
 * getWifiList returns whatever results the system holds at that moment.
 */
package com.fenlerel.zhengli.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * 手机Wi-Fi: the current network's SSID (without quotes) and BSSID, and the scan list.
 */
public class WifiUtil {

    private final WifiManager wifiManager;

    public WifiUtil(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public String getSSID() {
        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = info == null || info.getSSID() == null ? "" : info.getSSID();
        // The length check stops a lone quote character from being treated as a quoted name:
        // "\"Home\"" becomes Home, while "\"" is left as it is.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public String GetSSID() {
        return getSSID();
    }

    public String getConnectWifiSsid() {
        return getSSID();
    }

    public String GetBSSID() {
        WifiInfo info = wifiManager.getConnectionInfo();
        return info == null ? "" : info.getBSSID();
    }

    public void startScan() {
        wifiManager.startScan();
    }

    public List<ScanResult> getWifiList() {
        return wifiManager.getScanResults();
    }
}

/*
 * Holds state shared across the app through static fields: fixed server endpoints and packet
 * lengths, plus mutable defaults such as the Wi-Fi name and password, connection type, language
 * and a receive buffer. It also holds one shared HTTP request builder and cached device, setting
 * and error lists, which start null until other code assigns them. All of it is process-wide and
 * unsynchronized.
 */
package com.fenlerel.zhengli;

import android.app.Activity;

import com.fenlerel.zhengli.adapter.ErrorMessage;
import com.fenlerel.zhengli.adapter.entity.DevicesType;
import com.fenlerel.zhengli.adapter.entity.SettingItem;
import com.fenlerel.zhengli.entity.DevicesItem;
import com.fenlerel.zhengli.entity.DevicesTabType;
import com.fenlerel.zhengli.entity.SelectAppCommon;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.request.CustomRequest;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class Constants {
    public static final String BASE_URL = "https://smartpump.example/";
    public static final String WS = "ws://203.0.113.10:18070/webSocket/";
    public static String WIFI_NAME = "DY123";
    public static String WIFI_PASSWORD = "1234567890";
    public static int connectType = 0;
    public static long THIS_DOWN_TIME;
    public static final int newDataLength = 329;
    public static final int oldDataLength = 230;
    public static final int uselessDataLength = 500;

    /**
     * The buffer is sized once, when the class initializes. If dataLength later changes to
     * oldDataLength (230), bytes keeps its 329 slots unless it is reassigned.
     */
    public static int dataLength = newDataLength;
    public static byte[] bytes = new byte[dataLength];
    public static CustomRequest request= XHttp.custom();
    public static SelectAppCommon selectAppCommon=null;
    public static DevicesItem devicesItem=new DevicesItem();
    public static List<DevicesTabType> devicesTabTypes=null;
    public static String language = "EN";//语言
    public static Map<String, List<DevicesType>> stringLocatListMap = null;
    public static Map<String, List<SettingItem>> stringLocatListMapSetting = null;
    public static List<ErrorMessage> errorMessage = null;
    /**
     * A HashSet keeps each activity once and has no order, so iterating it gives no launch
     * sequence.
     */
    public static HashSet<Activity> activityList = new HashSet<>();
}

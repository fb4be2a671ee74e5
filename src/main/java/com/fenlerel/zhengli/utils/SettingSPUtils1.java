/*
 * Keeps the app's settings and its saved device list in SharedPreferences through BaseSPUtil's get
 * and put calls, with one lazily created shared instance. Flags and strings each sit under their
 * own key, with a default for when nothing is stored, while the device-type list and the saved
 * devices are kept as fastjson arrays. Saved devices are also cached in devicesList: getDevices()
 * reloads it from storage, the filtering overloads load it only when it is null, and the add,
 * delete and update methods change the list and then rewrite the whole array. delectItemDevice and
 * updataItemDevice work on the cache alone, so it must be loaded before they run.
 */
package com.fenlerel.zhengli.utils;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlerel.zhengli.adapter.entity.DevicesType;
import com.fenlerel.zhengli.entity.Devices;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.data.BaseSPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences配置工具类
 */
public class SettingSPUtils1 extends BaseSPUtil {

    /**
     * 是否第一次进入APP应用
     */
    private final String IS_FIRST_OPEN_KEY = "is_first_open_key";

    /**
     * 是否同意APP隐私协议
     */
    private final String IS_AGREE_PRIVACY_KEY = "is_agree_privacy_key";

    /**
     * 是否使用自定义主题
     */
    private final String IS_USE_CUSTOM_THEME_KEY = "is_use_custom_theme_key";

    /**
     * 是否使用自定义APP字体
     */
    private final String IS_USE_CUSTOM_FONT_KEY = "is_use_custom_font_key";

    /**
     * 保存蓝牙的mac地址
     */
    private final String IS_SAVE_BLUETOOTH_ADDRESS = "is_save_bluetooth_address";
    /**
     * 保存wifi的mac地址
     */
    private final String IS_SAVE_WIFI_ADDRESS = "is_save_wifi_address";
    /**
     * wifi的名字
     */
    private final String WIFI_NAME = "wifi_name";
    /**
     * 设备类型列表
     */
    private final String DEVICES_LIST_ITEM = "devices_list_item";
    /**
     * 语言 中文 英文
     */
    private final String LANGUAGE = "language";

    private final String USER_ID = "user_id";
    /**
     * 已保存的设备列表
     */
    private final String DEVICES_ITEM = "devices_Item";

    /**
     * Volatile, so the double-checked creation in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile SettingSPUtils1 sInstance = null;


    /**
     * In-memory copy of the saved devices, shared by the methods below and null until a getDevices
     * call, addDevices or updataAllItemDevice sets it. Being public, it can be changed from
     * outside without the change being saved.
     */
    public List<Devices> devicesList = null;


    private SettingSPUtils1(Context context) {
        super(context);
    }


    public static SettingSPUtils1  getInstance() {
        if (sInstance == null) {
            synchronized (SettingSPUtils1 .class) {
                if (sInstance == null) {
                    // The context comes from XUtil.getContext() on the first call only, so XUtil
                    // must already be able to return one by then; later calls return this same
                    // object.
                    sInstance = new SettingSPUtils1(XUtil.getContext());
                }
            }
        }
        return sInstance;
    }

    /*boolean*/
    /**
     * @return 是否第一次进入APP
     */
    public boolean isFirstOpen(){
        // Defaults to true, so a fresh install counts as a first open until setIsFirstOpen(false)
        // is stored.
        return getBoolean(IS_FIRST_OPEN_KEY,true);
    }

    /**
     * 设置APP是否第一次进入
     * @param isFirst
     */
    public void setIsFirstOpen(boolean isFirst) {
        putBoolean(IS_FIRST_OPEN_KEY, isFirst);
    }

    /**
     * 设置蓝牙的MAC地址
     * @param IsBlueToothMacid
     */
    public void setIsBlueToothAddRess(String IsBlueToothMacid) {
        putString(IS_SAVE_BLUETOOTH_ADDRESS, IsBlueToothMacid);
    }

    /**
     * 设置wifi的MAC地址和名字
     * @param IsBlueToothMacid
     */
    public void setIsWifiAddRess(String IsBlueToothMacid,String wifiname) {
        // The MAC goes under the same key that setWifiMac writes, so each call replaces the
        // other's value; the name has its own key, and only this method sets it.
        putString(IS_SAVE_WIFI_ADDRESS, IsBlueToothMacid);
        putString(WIFI_NAME, wifiname);
    }

    /**
     * 获取wifi的名字
     */
    public String getWifiName() {
        return getString(WIFI_NAME, "");
    }
    /**
     * 获取wifimac地址
     */
    public String getWifiMac() {
        return getString(IS_SAVE_WIFI_ADDRESS, "");
    }

    /**
     * 设置wifi的MAC地址
     * @param Mac 地址
     */
    public void setWifiMac(String Mac) {
        putString(IS_SAVE_WIFI_ADDRESS, Mac);
    }

    /**
     * 获取蓝牙的MAC地址
     */
    public String getBlueToothAddRess() {
        return getString(IS_SAVE_BLUETOOTH_ADDRESS, "");
    }

    /**
     * @return 是否同意APP隐私协议
     */
    public boolean isAgreePrivacy(){
        return getBoolean(IS_AGREE_PRIVACY_KEY,false);
    }

    /**
     * 设置APP是否同意隐私协议
     * @param isAgree
     */
    public void setIsAgreePrivacy(boolean isAgree) {
        putBoolean(IS_AGREE_PRIVACY_KEY, isAgree);
    }

    /**
     * @return 是否使用自定义主题
     */
    public boolean isUseCustomTheme(){
        return getBoolean(IS_USE_CUSTOM_THEME_KEY,false);
    }

    /**
     * 设置是否使用自定义APP主题
     * @param isUse
     */
    public void setIsUseCustomTheme(boolean isUse) {
        putBoolean(IS_USE_CUSTOM_THEME_KEY, isUse);
    }

    /**
     * @return 是否使用自定义字体
     */
    public boolean isUseCustomFont(){
        return getBoolean(IS_USE_CUSTOM_FONT_KEY,false);
    }

    /**
     * 设置是否使用自定义APP字体
     * @param isUse
     */
    public void setIsUseCustomFont(boolean isUse) {
        putBoolean(IS_USE_CUSTOM_FONT_KEY, isUse);
    }


    /**
     * 保存设备类型列表
     */
    public void setDevicesListItem(List<DevicesType> devicesTypeList)  {
        putString(DEVICES_LIST_ITEM, JSONObject.toJSONString(devicesTypeList));
    }

    /**
     * 获取设备类型列表
     */
    public List<DevicesType> getDevicesListItem(){
        return JSONObject.parseArray(getString(DEVICES_LIST_ITEM, ""),DevicesType.class);
    }

    /**
     * 设置语言
     */
    public void setLanguage(String language)  {
        putString(LANGUAGE, language);
    }

    /**
     * 获取语言，默认EN
     */
    public String getLanguage(){
        return getString(LANGUAGE, "EN");
    }
    /**
     * 设置用户ID
     */
    public void setUserID(String user_id)  {
        putString(USER_ID, user_id);
    }

    /**
     * 获取用户ID
     */
    public String getUserID(){
        return getString(USER_ID, "");
    }


    /**
     * Reloads the saved list from storage and refuses a device whose MAC and connect type both
     * match an entry; otherwise it appends the device, caches the list and rewrites it. Example:
     * with {MAC A, type 1} saved, {A, 1} returns false and nothing is written, while {A, 2} is
     * added and returns true.
     */
    public boolean addDevices(Devices devices){
        List<Devices> devices1 = getDevices();
        if (devices1 == null){
            devices1 = new ArrayList<>();
        }
        boolean isAdd = true;
        for (int i = 0; i < devices1.size(); i++) {
            // The scan does not stop at a match; any match turns isAdd off.
            if (devices1.get(i).getMacid().equals(devices.getMacid())&& devices1.get(i).getConnectType() == devices.getConnectType()){
                isAdd = false;
            }
        }
        if (false == isAdd){
            return  false;
        }
        devices1.add(devices);
        devicesList = devices1;
        putString(DEVICES_ITEM, JSONArray.toJSONString(devices1));
        return  true;
    }

    /**
     * Removes the first element equal to the argument under Devices.equals and saves what is left.
     * It works on devicesList as it stands, so a getDevices call, addDevices or
     * updataAllItemDevice must have set the list first.
     */
    public void  delectItemDevice(Devices devices){
       devicesList.remove(devices);
        putString(DEVICES_ITEM, JSONArray.toJSONString(devicesList));
    }

    /**
     * The caller's list becomes the cache itself, not a copy, so later changes the caller makes to
     * it show up here but are not saved until the next write.
     */
    public void updataAllItemDevice(List<Devices> devices){
        this.devicesList = devices;
        putString(DEVICES_ITEM, JSONArray.toJSONString(devices));
    }

    /**
     * Matches by MAC only, so every saved entry with that MAC changes, whatever its connect type.
     * Power and speed are stored as decimal strings: 1500 becomes "1500". The array is rewritten
     * even when nothing matched.
     */
    public void updataItemDevice(String macid,int devicestype,int gonglv,int speed){
        for (Devices devices: devicesList){
            if (devices.getMacid().equals(macid)){
                devices.setMacid(macid);
                devices.setDevicesType(devicestype);
                devices.setGonglv(String.valueOf(gonglv));
                devices.setZhuansu(String.valueOf(speed));

            }
        }
        putString(DEVICES_ITEM, JSONArray.toJSONString(devicesList));




    }
    /**
     * Keeps devices whose connect type equals connec, plus any whose connect type is 0. Example:
     * with connect types 1, 2 and 0 saved, getDevices(2) returns the second and third.
     */
    public List<Devices> getDevices(int connec) {
        List<Devices> devicesList1 = new ArrayList<>();
        if (devicesList == null){
            devicesList = getDevices();
        }

        for (Devices  device: devicesList){
            if (device.getConnectType() != connec){
                if (device.getConnectType() != 0){
                    continue;
                }
            }
            devicesList1.add(device);


        }


        return  devicesList1;
    }

    /**
     * Needs an exact connect-type match, with no wildcard for 0; a devices_type of 0 keeps every
     * type. Example: from (connect 1, type 3), (connect 1, type 4) and (connect 0, type 3),
     * getDevices(1, 3) returns only the first, and getDevices(1, 0) returns the first two.
     */
    public List<Devices> getDevices(int connec,int devices_type) {
        List<Devices> devicesList1 = new ArrayList<>();
        if (devicesList == null){
            devicesList = getDevices();
        }

        for (Devices  device: devicesList){
            if (!(devices_type == 0) && devices_type != device.getDevicesType()){
                continue;
            }
            if (device.getConnectType() == connec){
                devicesList1.add(device);
            }


        }


        return  devicesList1;
    }

    public List<Devices> getDevices(int connec,int devices_type,List<Devices> devicesList) {
        List<Devices> devicesList1 = new ArrayList<>();
        for (Devices  device: devicesList){
          // Exact connect-type match. Unlike getDevices(int), connect type 0 is not a wildcard, and
          // the list passed in is used instead of the cache. A devices_type of 0 turns the type
          // filter off.
          if (device.getConnectType() == connec
                  && (devices_type == 0 || devices_type == device.getDevicesType())){
              devicesList1.add(device);
          }
        }


        return  devicesList1;
    }
    public  List<Devices> getDevices() {
       // Always re-reads storage and replaces the cache, dropping any in-memory change not yet
       // written. With nothing saved, the list is empty.
       devicesList= JSONArray.parseArray(getString(DEVICES_ITEM, ""),Devices.class);
       if (devicesList == null){
           devicesList = new ArrayList<>();
       }

        return  devicesList;
    }


}

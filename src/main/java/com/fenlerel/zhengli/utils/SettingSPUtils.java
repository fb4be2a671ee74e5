/*
 * Persists app settings, user info, error messages and bound devices as key-value pairs through
 * MMKVUtils. Lists and maps are stored as JSON strings: fastjson for the DevicesType list, and
 * JsonUtil with Gson TypeTokens everywhere else. The static devicesList and devicesWifiList act as
 * in-memory caches of the two stored device lists. The getters without filters reload them from
 * storage, and the add, update and replace methods write the cache and storage together. The
 * delete and parameter-edit methods work only on the cache, so it must be loaded first, for
 * example by getDevices().
 */
package com.fenlerel.zhengli.utils;

import com.alibaba.fastjson.JSONObject;
import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.adapter.ErrorMessage;
import com.fenlerel.zhengli.adapter.entity.DevicesType;
import com.fenlerel.zhengli.adapter.entity.SettingItem;
import com.fenlerel.zhengli.entity.Devices;
import com.fenlerel.zhengli.entity.DevicesTabType;
import com.fenlerel.zhengli.entity.SelectAppCommon;
import com.fenlerel.zhengli.entity.UserInfo;
import com.google.gson.reflect.TypeToken;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SettingSPUtils {

    private static final String IS_FIRST_OPEN_KEY = "is_first_open_key";
    private static final String IS_SAVE_BLUETOOTH_ADDRESS = "is_save_bluetooth_address";
    private static final String IS_AGREE_PRIVACY_KEY = "is_agree_privacy_key";
    private static final String IS_USE_CUSTOM_THEME_KEY = "is_use_custom_theme_key";
    private static final String STRING_LOCAT_LIST_MAP = "string_locat_list_map";
    private static final String STRING_LOCAT_LIST_MAP_1 = "string_locat_list_map_1";
    private static final String IS_USE_CUSTOM_FONT_KEY = "is_use_custom_font_key";
    private static final String IS_SAVE_WIFI_ADDRESS = "is_save_wifi_address";
    private static final String WIFI_NAME = "wifi_name";
    private static final String DEVICES_LIST_ITEM= "devices_list_item";
    private static final String DEVICES_TAB_TYPE= "devices_tab_type";
    private static final String DEVICES_TAB_TYPE_ITEM= "devices_tab_type_item";
    private static final String USER_ID = "user_id";
    private static final String USER_INFO = "user_info";
    private static final String ERROR_MESSAGE = "error_message";
    private static final String DEVICES_ITEM = "devices_Item";
    private static final String DEVICES_WIFI_ITEM = "devices_WIFI_Item";
    private static final String SELECT_APP_COMMON = "select_appcommon";
    private static final String LANGUAGE = "language";

    /**
     * Cache of the DEVICES_ITEM list. It is reassigned by getDevices(), addDevices, updateDevices
     * and updataAllItemDevice, and read by the filtering getters.
     */
    public static List<Devices> devicesList;
    /**
     * Cache of the DEVICES_WIFI_ITEM list, kept apart from devicesList. getDevicesWifi() does not
     * read it.
     */
    public static List<Devices> devicesWifiList;


    /**
     * Throwing here blocks instantiation even through reflection, so the class is used only
     * through its static members.
     */
    private SettingSPUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean isFirstOpen() {
        // Defaults to true when the key is absent, so a fresh install reports a first open until
        // setIsFirstOpen(false) is stored.
        return MMKVUtils.getBoolean(IS_FIRST_OPEN_KEY, true);
    }

    public static void setIsFirstOpen(boolean isFirstOpen) {
        MMKVUtils.put(IS_FIRST_OPEN_KEY, isFirstOpen);
    }

    public static void setIsBlueToothAddRess(String isAddRess){
        MMKVUtils.put(IS_SAVE_BLUETOOTH_ADDRESS,isAddRess);
    }
    /**
     * Saves the address and the network name under two separate keys. getWifiName reads back only
     * the name.
     */
    public static void setIsWifiAddRess(String isAddRess,String name){
        MMKVUtils.put(IS_SAVE_WIFI_ADDRESS,isAddRess);
        MMKVUtils.put(WIFI_NAME,name);
    }
    public static String getWifiName(){
        return MMKVUtils.getString(WIFI_NAME,"");
    }

    public static String getBlueToothAddRess(){
        return MMKVUtils.getString(IS_SAVE_BLUETOOTH_ADDRESS,"");
    }

    public static boolean isAgreePrivacy(){
        return MMKVUtils.getBoolean(IS_AGREE_PRIVACY_KEY,false);
    }

    public static void setIsAgreePrivacy(boolean isAgree){
        MMKVUtils.put(IS_AGREE_PRIVACY_KEY,isAgree);
    }

    public static boolean isUseCustomTheme(){
        return MMKVUtils.getBoolean(IS_USE_CUSTOM_THEME_KEY,false);
    }

    public static void setIsUseCustomTheme(boolean isUse){
        MMKVUtils.put(IS_USE_CUSTOM_THEME_KEY,isUse);
    }

    public static boolean isUseCustomFont(){
        return MMKVUtils.getBoolean(IS_USE_CUSTOM_FONT_KEY,false);
    }

    public static void setIsUseCustomFont(boolean isUse){
        MMKVUtils.put(IS_USE_CUSTOM_FONT_KEY,isUse);
    }

    public static void setDevicesListItem(List<DevicesType> devicesList){
        MMKVUtils.put(DEVICES_LIST_ITEM, JSONObject.toJSONString(devicesList));
    }
    /**
     * This list is stored and read with fastjson, unlike the other collections here, which use
     * JsonUtil.
     */
    public static List<DevicesType> getDevicesListItem(){
        return JSONObject.parseArray(MMKVUtils.
                getString(DEVICES_LIST_ITEM, ""),
                DevicesType.class);
    }

    public static void setLanguage(String language){
        MMKVUtils.put(LANGUAGE, language);
    }

    public static void setTabList(List<DevicesTabType> list) {
        MMKVUtils.put(DEVICES_TAB_TYPE, JsonUtil.toJson(list));
    }
    /**
     * Unlike getTabListItem, this passes the empty default straight to JsonUtil without first
     * checking for it.
     */
    public static List<DevicesTabType> getTabList(){
        return JsonUtil.fromJson(MMKVUtils.getString(
                DEVICES_TAB_TYPE,""),
                new TypeToken<List<DevicesTabType>>(){}.getType());
    }

    public static void setTabListItem(Map<String,List<DevicesType>> list) {
        MMKVUtils.put(DEVICES_TAB_TYPE_ITEM, JsonUtil.toJson(list));
    }
    public static void setTabListItemSetting(Map<String,List<SettingItem>> list) {
        MMKVUtils.put(STRING_LOCAT_LIST_MAP_1, JsonUtil.toJson(list));
    }

    /**
     * An absent key yields a new empty HashMap, so callers can iterate without checking for null.
     */
    public static Map<String,List<SettingItem>> getTabListItemSetting(){
        String string =  MMKVUtils.getString(STRING_LOCAT_LIST_MAP_1, "");
        if (string == null || string.equals("")){
            return new HashMap<>();
        }else {
            return JsonUtil.fromJson(string,
                    new TypeToken<Map<String,List<SettingItem>>>(){}.getType());
        }

    }

    public static void selectAppCommon(SelectAppCommon selectAppCommon) {
        MMKVUtils.put(SELECT_APP_COMMON, JsonUtil.toJson(selectAppCommon));
    }
    public static SelectAppCommon getSelectAppCommon(){
        return JsonUtil.fromJson(MMKVUtils.getString(
                SELECT_APP_COMMON, ""),
                SelectAppCommon.class);
    }

    ///保存定位
    public static void setTabLocatListItem(Map<String,List<DevicesType>> list) {
        MMKVUtils.put(STRING_LOCAT_LIST_MAP, JsonUtil.toJson(list));
    }
    /**
     * The stored map is read only to test whether s is one of its keys. The list goes into the
     * shared Constants.stringLocatListMap, and that whole map, not the one just read, is then
     * saved. For example, with stored keys a and b and s equal to b, entry b of the shared map is
     * replaced and the full shared map is written back. s must not be null.
     */
    public static void setTabLocatListItem(List<DevicesType> list,String s) {
        Map<String,List<DevicesType>> map = getTabLocatListItem();
         for ( String key: map.keySet()){
             if (s.equals(key)){
                 Constants.stringLocatListMap.put(key,list);
             }
         }
         setTabLocatListItem(Constants.stringLocatListMap);
    }
    public static Map<String,List<DevicesType>> getTabLocatListItem(){
        String string =  MMKVUtils.getString(STRING_LOCAT_LIST_MAP, "");
        if (string == null || string.equals("")){
            return new HashMap<>();
        }else {
            return JsonUtil.fromJson(string,
                    new TypeToken<Map<String,List<DevicesType>>>(){}.getType());
        }

    }
    /**
     * The key is checked against the stored map, but the value comes from
     * Constants.stringLocatListMap. A key that is not stored gives null. s must not be null.
     */
    public static List<DevicesType> getTabLocatListItem(String s){
        Map<String,List<DevicesType>> map = getTabLocatListItem();
        for ( String key : map.keySet()){
            if (s.equals(key)){
                return Constants.stringLocatListMap.get(key);
            }
        }
        return null;

    }

    public static Map<String,List<DevicesType>> getTabListItem(){
        String string =  MMKVUtils.getString(DEVICES_TAB_TYPE_ITEM, "");
        if (string == null || string.equals("")){
            return new HashMap<>();
        }else {
            return JsonUtil.fromJson(string,
                    new TypeToken<Map<String,List<DevicesType>>>(){}.getType());
        }

    }

    public static String getLanguage(){
        return MMKVUtils.getString(LANGUAGE, "");
    }

    public static String getUserID(){
        // Each call to getUserInfo parses the stored JSON again. No stored user gives an empty id.
        if (getUserInfo() == null){
            return "";
        }else {
            return getUserInfo().getId();
        }
    }

    //  修改绑定设备DEVICES_ITEM

    public static void updateDevices(Devices devices) {
        // Entries match on both macid and connectType. Every stored entry must have a non-null
        // macid, because equals is called on it.
        List<Devices> list = SettingSPUtils.getDevices();
        if (null == list) {
            list = new ArrayList<>();
        }
            for (int i = 0; i < list.size(); i++) {
                // When a match is found, name and wifi_name are both set from devices.getName().
                // With no match, neither the cache nor storage changes.
                if (list.get(i).getMacid().equals(devices.getMacid())&& list.get(i).getConnectType() == devices.getConnectType()) {
                    list.get(i).setName(devices.getName());
                    list.get(i).setWifi_name(devices.getName());
                    //修改数据
                    devicesList = list;
                    // Storage is rewritten once for each matching entry.
                    MMKVUtils.put(DEVICES_ITEM, JsonUtil.toJson(list));
                }
            }
    }
    public static void updateDevicesWifi(Devices devices) {
        // Reads and writes DEVICES_WIFI_ITEM; devicesWifiList follows.
        List<Devices> list = SettingSPUtils.getWifiDevices();
        if (null == list) {
            list = new ArrayList<>();
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMacid().equals(devices.getMacid())&& list.get(i).getConnectType() == devices.getConnectType()) {
                list.get(i).setName(devices.getName());
                list.get(i).setWifi_name(devices.getName());
                //修改数据
                devicesWifiList = list;
                MMKVUtils.put(DEVICES_WIFI_ITEM, JsonUtil.toJson(list));
            }
        }
    }

    //  添加删除绑定设备DEVICES_ITEM
        public static boolean addDevices(Devices devices){
        // Returns true only when the device is appended. An entry with the same macid and connect
        // type is updated in place (name, is_top, wifi_name), and the call returns false.
        List<Devices> list = SettingSPUtils.getDevices();
        if (null == list){
            list = new ArrayList<>();
        }

        boolean add = true;

        for (int i = 0;i < list.size();i++){
            if (list.get(i).getMacid().equals(devices.getMacid())&& list.get(i).getConnectType() == devices.getConnectType()){
                add = false;
                list.get(i).setName(devices.getName());
                list.get(i).setIs_top(devices.getIs_top());
                list.get(i).setWifi_name(devices.getName());
                //修改数据
                devicesList = list;
                MMKVUtils.put(DEVICES_ITEM,JsonUtil.toJson(list));
            }
        }
        if(!add){
            return false;
        }
        // A new device is appended at the end, and the cache and storage are updated together.
        list.add(devices);
        devicesList = list;
        MMKVUtils.put(DEVICES_ITEM,JsonUtil.toJson(list));
        return true;
        }

    public static boolean addDevicesWifi(Devices devices){
        // Only devices with connectType 2 are accepted. Any other type returns false without
        // reading or writing storage.
        if(devices.getConnectType() != 2){
            return false;
        }
        List<Devices> list = SettingSPUtils.getWifiDevices();
        if (null == list){
            list = new ArrayList<>();
        }

        boolean add = true;

        for (int i = 0;i < list.size();i++){
            if (list.get(i).getMacid().equals(devices.getMacid())&& list.get(i).getConnectType() == devices.getConnectType()){
                add = false;
                list.get(i).setName(devices.getName());
                list.get(i).setWifi_name(devices.getName());
                //修改数据
                devicesWifiList = list;
                MMKVUtils.put(DEVICES_WIFI_ITEM,JsonUtil.toJson(list));
            }
        }
        if(!add){
            return false;
        }
        list.add(devices);
        devicesWifiList = list;
        MMKVUtils.put(DEVICES_WIFI_ITEM,JsonUtil.toJson(list));
        return true;
    }


        /**
         * Removal goes through Devices.equals on the cache, and then the cache is saved.
         * devicesList must already be loaded, or this throws a NullPointerException.
         */
        public static void delectItemDevice(Devices devices){
        devicesList.remove(devices);
        MMKVUtils.put(DEVICES_ITEM,JsonUtil.toJson(devicesList));
        }
    /**
     * The same cache-first rule holds here: devicesWifiList must be loaded before this call.
     */
    public static void delectItemDeviceWifi(Devices devices){
        devicesWifiList.remove(devices);
        MMKVUtils.put(DEVICES_WIFI_ITEM,JsonUtil.toJson(devicesWifiList));
    }
    public static void delectDeviceWifi(){
        // Only the stored key is removed. devicesWifiList keeps whatever it held until
        // getWifiDevices() reloads it.
        MMKVUtils.remove(DEVICES_WIFI_ITEM);
    }



        public static void updataAllItemDevice(List<Devices> list){
        // The caller's list becomes the cache by reference, so later changes the caller makes to
        // it also show in the cache.
        devicesList = list;
        MMKVUtils.put(DEVICES_ITEM,JsonUtil.toJson(devicesList));
        }
    public static void updataAllItemDeviceWifi(List<Devices> list){
        devicesWifiList = list;
        MMKVUtils.put(DEVICES_WIFI_ITEM,JsonUtil.toJson(devicesWifiList));
    }
        ///修改设备参数
        public static void updataItemDevice(String macid, int type,int gonglv,int zhuansu){
        // Matches on macid alone, across all connect types, and works on the cache, so devicesList
        // must be loaded. Power and speed are stored as strings, so 1500 becomes "1500".
        for (Devices devices :devicesList){
            if (devices.getMacid().equals(macid)){
                devices.setMacid(macid);
                devices.setDevicesType(type);
                devices.setGonglv(String.valueOf(gonglv));
                devices.setZhuansu(String.valueOf(zhuansu));
            }
        }
        MMKVUtils.put(DEVICES_ITEM,JsonUtil.toJson(devicesList));
    }

        ///获取当前连接方式的设备列表
        public static List<Devices> getDevices(int connectType) {
        List<Devices> list = new ArrayList<>();
        // Storage is reloaded only when the cache is null. An empty cache is used as it is.
        if(devicesList == null){
            devicesList = getDevices();
        }

        if(devicesList != null){
            for (Devices devices : devicesList) {
                // Requests for type 2 or 3 include devices of connect types 0 through 3. Any other
                // request needs an exact match. For example, a request for 2 over stored types 1,
                // 2 and 4 returns the devices of types 1 and 2.
                if(connectType == 2 || connectType == 3){
                    if(devices.getConnectType() == 2
                            || devices.getConnectType() == 3
                            || devices.getConnectType() == 0
                            || devices.getConnectType() == 1){
                        list.add(devices);
                    }
                }else  if(devices.getConnectType() == connectType
                ){
                    list.add(devices);
                }
            }
        }else {
            return new ArrayList<>();
        }
        return list;
    }
       // 只显示当前类型的设备
    public static List<Devices> getDevices1(int type,int connectType) {
        List<Devices> list = new ArrayList<>();
        // Storage is reloaded when the cache is null or empty.
        if(devicesList == null || devicesList.size() == 0){
            devicesList = getDevices();
        }

        if(devicesList != null){
            for (Devices devices : devicesList) {
                // For example, with type 5 and connectType 2, a device (conn 3, type 0) and a
                // device (conn 2, type 5) are kept, while one with conn 1 and type 5 is dropped.
                if(connectType == 1 &&
                devices.getConnectType() == 1){
                    if(devices.getDevicesType() == 0){
                        list.add(devices);
                    }else if(devices.getDevicesType() == type){
                        list.add(devices);
                    }
                }else if(connectType == 2 || connectType == 3){
                    if (devices.getConnectType() != 1){
                        if(devices.getDevicesType() == 0){
                            list.add(devices);
                        }else if(devices.getDevicesType() == type){
                            list.add(devices);
                        }
                    }
                }
            }
        }else {
            return new ArrayList<>();
        }
        return list;
    }
    /**
     * Filters the main devicesList for connectType 2. It does not use devicesWifiList.
     */
    public static List<Devices> getDevicesWifi( ) {
        List<Devices> list = new ArrayList<>();
        if(devicesList == null || devicesList.size() == 0){
            devicesList = getDevices();
        }
        if(devicesList != null){
            for (Devices devices : devicesList) {
                if(devices.getConnectType() == 2
                ){
                    list.add(devices);
                }
            }
        }else {
            return new ArrayList<>();
        }
        return list;
    }

    public static List<Devices> getDevices(int connectType,int devicesType) {
        List<Devices> list = new ArrayList<>();
        if(devicesList == null){
            devicesList = getDevices();
        }

        if(devicesList != null){
            for (Devices devices : devicesList) {
                // A devicesType of 0 accepts any device type, while connectType must always match
                // exactly.
                if (devicesType == 0 || devicesType == devices.getDevicesType()
                ){
                    if (devices.getConnectType() == connectType){
                        list.add(devices);
                    }
                }
            }
        }else {
            return new ArrayList<>();
        }
        return list;
    }
    public static List<Devices> getDevices(int connectType, int devicesType, List<Devices> list1) {
        List<Devices> list = new ArrayList<>();
        // A null source list gives a new empty list. A devicesType of 0 turns the type filter off.
        if (list1 == null) {
            return new ArrayList<>();
        }
        // Only the given list is read, so the static caches are left untouched.
        for (Devices devices : list1) {
            if (devices.getConnectType() == connectType
                    && (devicesType == 0 || devicesType == devices.getDevicesType())) {
                list.add(devices);
            }
        }
        return list;
    }



    public static List<Devices> getDevices() {
        // Each call overwrites the cache with the stored copy, which throws away edits made only
        // to the cache.
        devicesList = JsonUtil.fromJson(MMKVUtils.getString(
                DEVICES_ITEM, ""),
                new TypeToken<List<Devices>>(){}.getType());
        return devicesList;
    }
    public static List<Devices> getWifiDevices() {
         // Each call replaces devicesWifiList with the stored copy in the same way.
         devicesWifiList = JsonUtil.fromJson(MMKVUtils.getString(
                DEVICES_WIFI_ITEM, ""),
                new TypeToken<List<Devices>>(){}.getType());
        return devicesWifiList;
    }


    public static void setUserInfo(UserInfo userInfo){
        MMKVUtils.put(USER_INFO, JsonUtil.toJson(userInfo));
    }

    public static void setErrorMessage(List<ErrorMessage> list){
        MMKVUtils.put(ERROR_MESSAGE, JsonUtil.toJson(list));
    }

    public static void clearErrorMessage(){
        // Clearing stores an empty JSON array rather than removing the key.
        List<ErrorMessage> list = new ArrayList<>();
        MMKVUtils.put(ERROR_MESSAGE, JsonUtil.toJson(list));
    }

    public static List<ErrorMessage> getErrorMessage(){
            List<ErrorMessage> list = JsonUtil.fromJson(MMKVUtils.getString(
                    ERROR_MESSAGE, ""),
                    new TypeToken<List<ErrorMessage>>(){}.getType());
            // A null parse result becomes an empty list, so callers can add to the result
            // directly.
            if(list == null){
                list = new ArrayList<>();
            }
            return list;

    }
    /**
     * Appends one message by reading the stored list, adding to it and rewriting the whole list.
     */
    public static void setErrorMessage(ErrorMessage errorMessage){
        List<ErrorMessage> list = getErrorMessage();
        if(null == list){
            list = new ArrayList<>();
        }
        list.add(errorMessage);
        MMKVUtils.put(ERROR_MESSAGE, JsonUtil.toJson(list));

    }

    public static UserInfo getUserInfo(){
        String s = MMKVUtils.getString(USER_INFO, "");
        // Returns null when no user is stored, and getUserID relies on that check.
        if(s == null || s.equals("")){
            return null;
        }else {
            return JsonUtil.fromJson(s,
                    UserInfo.class);
        }

    }

    public static void clearAll(){
        // Wipes every key in the MMKV instance, not only the ones defined here. The static device
        // caches are not cleared.
        MMKVUtils.getsMMKV().clearAll();
    }
    public static void clearInfo(){
        // Removes only the user record, after which getUserInfo returns null and getUserID returns
        // an empty string.
        MMKVUtils.remove(USER_INFO);
    }
}

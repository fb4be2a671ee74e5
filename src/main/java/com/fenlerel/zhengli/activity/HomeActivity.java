/*
 * Home screen that loads device configuration and routes the user to the other screens. onCreate
 * starts a network monitor and wires the click listeners. Each onStart re-reads the language, the
 * login state and the cached tab data from SettingSPUtils into Constants statics, then asks the
 * server for the type list, each type's parameter and setting lists, and the common app data.
 * Parameter replies collect in stringListMap until every type id has answered; the map is then
 * saved and merged by getTab, which keeps the locally chosen show and unit values. onClick gates
 * navigation on isLogin and on isLoadSetting, which reads those shared Constants fields.
 */
package com.fenlerel.zhengli.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.adapter.entity.DevicesType;
import com.fenlerel.zhengli.adapter.entity.SettingItem;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.core.http.api.ApiService;
import com.fenlerel.zhengli.core.http.entity.CustomApiResult;
import com.fenlerel.zhengli.core.http.entity.CustomApiResultList;
import com.fenlerel.zhengli.core.http.subscriber.NoTipRequestSubscriber;
import com.fenlerel.zhengli.core.http.subscriber.TipProgressLoadingSubscriber;
import com.fenlerel.zhengli.databinding.ActivityHomeBinding;
import com.fenlerel.zhengli.entity.DevicesTabType;
import com.fenlerel.zhengli.entity.SelectAppCommon;
import com.fenlerel.zhengli.entity.UserInfo;
import com.fenlerel.zhengli.listener.NetWorkListener;
import com.fenlerel.zhengli.log.MyLog;
import com.fenlerel.zhengli.utils.ClickUtil;
import com.fenlerel.zhengli.utils.NetworkManager;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.fenlerel.zhengli.utils.Utils;
import com.fenlerel.zhengli.utils.WifiUtil;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomeActivity extends BaseActivity<ActivityHomeBinding> implements View.OnClickListener, NetWorkListener {


    /**
     * Created and started in initData; the same instance is handed to unregisterNetworkCallback in
     * onDestroy.
     */
    private NetworkManager networkManager = null;
    private NetworkManager.NetworkState networkState;
    /**
     * Recomputed on every onStart from the saved user id; my_info and wifi_connect read it.
     */
    private boolean isLogin = false;
    private UserInfo userInfo;
    private IProgressLoader mIProgressLoader;
    /**
     * Collects fresh parameter lists keyed by type id string. Each type-list reply replaces it
     * with a new map, and its size is compared with the type count to know when every reply is in.
     */
    private Map<String, List<DevicesType>> stringListMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the settings map empty at creation; initViews in onStart then replaces it with
        // the saved copy.
        Constants.stringLocatListMapSetting = new HashMap<String, List<SettingItem>>();
        initData();
        initListeners();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void initListeners() {
        binding.homeLoginBtn.setOnClickListener(this);
        binding.tvDevicesList.setOnClickListener(this);
        binding.wifiConnect.setOnClickListener(this);
        binding.tvBluetoothConnect.setOnClickListener(this);
        binding.tvDevicesBluetoothList.setOnClickListener(this);
        binding.myInfo.setOnClickListener(this);
        binding.caozuo.setOnClickListener(this);
        binding.wifiHotspot.setOnClickListener(this);
        binding.wifiHotspotList.setOnClickListener(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart rather than once, so coming back from login or another screen
        // refreshes the login state and repeats the server requests.
        initViews();
    }

    @Override
    protected ActivityHomeBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityHomeBinding.inflate(inflater);
    }

    private void initViews() {

        // An empty saved language falls back to the device locale, upper-cased (for example "en"
        // becomes "EN"). It is written back so later starts find it saved.
        String language = SettingSPUtils.getLanguage().toUpperCase();
        if (language == null || language.equals("")) {
            language = Locale.getDefault().getLanguage().toUpperCase();
        }
        Constants.language = language;
        SettingSPUtils.setLanguage(Constants.language);
        userInfo = SettingSPUtils.getUserInfo();


        // Login.
        if (userInfo == null || userInfo.getId() == null || userInfo.getId().equals("")) {
            // A missing user, or one whose id is null or empty, counts as logged out and shows the
            // login button; any non-empty id counts as logged in.
            isLogin = false;
            binding.homeBottomPhone.setImageDrawable(getDrawable(R.mipmap.home_no_network_phone));
            binding.homeTips.setText(getString(R.string.home_login_tips));
            binding.homeLoginBtn.setVisibility(View.VISIBLE);
        } else {
            isLogin = true;
            binding.homeBottomPhone.setImageDrawable(getDrawable(R.mipmap.home_phone));
            binding.homeTips.setText(getString(R.string.home_tips));
            binding.homeLoginBtn.setVisibility(View.GONE);
        }


        // Only while the Constants statics are still null, which means the first load in this
        // process, are the tab types and the local list map read from the cache. From then on
        // stringListMap refers to the same map object as Constants.stringLocatListMap. The
        // settings map and the common app data are re-read on every start.
        if (Constants.devicesTabTypes == null) {
            Constants.devicesTabTypes = SettingSPUtils.getTabList();
            Constants.stringLocatListMap = SettingSPUtils.getTabLocatListItem();
            stringListMap = Constants.stringLocatListMap;
        }
        Constants.stringLocatListMapSetting = SettingSPUtils.getTabListItemSetting();

        Constants.selectAppCommon = SettingSPUtils.getSelectAppCommon();

        // Both calls go to the server on every start; the cache only decides whether a progress
        // loader is shown.
        getList();
        selectAppCommon();
    }

    /**
     * Merges the freshly saved parameter lists into the local map. An empty local map is first
     * seeded from the fresh lists. For each type id found in both maps, the local list becomes the
     * fresh list carrying the old show and unit values. Ids found only locally stay unchanged, and
     * ids found only in the fresh lists are not added. The result is saved as the local list map.
     */
    private void getTab() {
        if (Constants.stringLocatListMap == null || Constants.stringLocatListMap.size() == 0) {
            Constants.stringLocatListMap = SettingSPUtils.getTabListItem();
        }
        for (String key : SettingSPUtils.getTabListItem().keySet()) {
            for (String key2 : Constants.stringLocatListMap.keySet()) {
                if (key.equals(key2)) {
                    Constants.stringLocatListMap.put(key, repastData(SettingSPUtils.getTabListItem().get(key), Constants.stringLocatListMap.get(key2)));
                }
            }
        }
        SettingSPUtils.setTabLocatListItem(Constants.stringLocatListMap);

    }

    /**
     * Mutates and returns newData. Each new item takes isShow and unit from the old item with the
     * same id, and when old ids repeat, the last match wins. Example: new [{id 5, show true}] and
     * old [{id 5, show false, unit U}] give [{id 5, show false, unit U}]. New items without a
     * match keep their own values, and old items without a match are dropped.
     */
    private List<DevicesType> repastData(List<DevicesType> newData, List<DevicesType> oldData) {

        for (int i = 0; i < newData.size(); i++) {
            for (int j = 0; j < oldData.size(); j++) {
                if (newData.get(i).getId().equals(oldData.get(j).getId())) {
                    newData.get(i).setShow(oldData.get(j).isShow());
                    newData.get(i).setUnit(oldData.get(j).getUnit());
                }
            }
        }
        return newData;
    }

    private void initData() {
        networkManager = new NetworkManager();
        // The monitor is started before this screen is set as its listener.
        networkManager.start(this);
        networkManager.setListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callback registered in initData ends with this screen.
        ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkManager);
    }


    @Override
    public void onClick(View v) {


        // A tap that ClickUtil judges too soon after the previous one is ignored before any
        // routing.
        if (!ClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.home_login_btn:
                ActivityUtils.startActivity(LoginActivity.class);
                break;
            case R.id.my_info:
                if (isLogin) {
                    // A logged-out user gets a toast and is sent to login instead of the profile.
                    ActivityUtils.startActivity(MyActivity.class, "type", 1);
                } else {
                    XToastUtils.toast(getString(R.string.home_login_btn));
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_devices_list:
                // The device list needs loaded configuration but not login. DevicesListActivity
                // gets "type" 2 here, 1 from the Bluetooth list and 3 from the hotspot list.
                if (isLoadSetting()) {
                    ActivityUtils.startActivity(DevicesListActivity.class, "type", 2);
                } else {
                    XToastUtils.toast(getString(R.string.home_login_tips) + getString(R.string.home_login_btn));
                }

                break;
            case R.id.tv_devices_bluetooth_list:
                if (isLoadSetting()) {
                    ActivityUtils.startActivity(DevicesListActivity.class, "type", 1);
                }
                break;
            case R.id.tv_bluetooth_connect:
                if (isLoadSetting()) {
                    ActivityUtils.startActivity(BluetoothActivity.class);
                }
                break;
            case R.id.wifi_connect:
                // Needs both conditions. Because of short-circuiting, isLoadSetting and its toast
                // run only when the user is logged in.
                if (isLogin && isLoadSetting()) {
                    ActivityUtils.startActivity(SelectionModeActivity.class);
                } else {
                    XToastUtils.toast(getString(R.string.home_login_tips) + getString(R.string.home_login_btn));
                }
                break;
            case R.id.wifi_hotspot:
                if (isLoadSetting()) {
                    ActivityUtils.startActivity(WifiConnectActivity.class, "type", 1);
                }
                break;
            case R.id.wifi_hotspot_list:
                if (isLoadSetting()) {
                    // Opens the hotspot list only when the current SSID equals Constants.WIFI_NAME
                    // exactly; otherwise the toast names the network to join.
                    WifiUtil wifiUtil = new WifiUtil(this);
                    String wifiName = wifiUtil.getSSID();
                    if (wifiName.equals(Constants.WIFI_NAME)) {
                        ActivityUtils.startActivity(DevicesListActivity.class, "type", 3);
                    } else {
                        XToastUtils.toast(getString(R.string.home_connect) + Constants.WIFI_NAME);
                    }
                }
                break;
            case R.id.caozuo:
                // Has no login or configuration check; it passes the Operating text as "message"
                // and 1 as "type".
                Intent intent = new Intent(this, OperationActivity.class);
                intent.putExtra("message", getString(R.string.Operating));
                intent.putExtra("type", 1);
                ActivityUtils.startActivity(this, intent);
                break;
        }
    }


    /**
     * 网络检查
     */
    public boolean isNetworkAvailable(Context context) {
        // Returns true when any network whose type name is WIFI or MOBILE (case-insensitive)
        // reports connected; the two 0/1 flags only record which kind was seen.
        ConnectivityManager conManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfo = conManager.getAllNetworkInfo();
        int wifiIndex = 0;
        int phoneIndex = 0;
        for (NetworkInfo info : networkInfo) {
            if (info.getTypeName().equalsIgnoreCase("WIFI"))
                if (info.isConnected()) {
                    wifiIndex = 1;
                }
            if (info.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (info.isConnected()) {
                    phoneIndex = 1;
                }
            }
        }
        if (wifiIndex == 0 && phoneIndex == 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onAvailable(boolean isAvailable) {
    }


    /**
     * Besides returning the result, it toasts when configuration is missing. Both the tab type
     * list and the settings map must be non-null and non-empty. The settings map fills one reply
     * at a time, so a single type's reply is enough to pass.
     */
    private boolean isLoadSetting() {
        if (Constants.devicesTabTypes == null || Constants.devicesTabTypes.size() == 0 || Constants.stringLocatListMapSetting == null || Constants.stringLocatListMapSetting.size() == 0) {
            XToastUtils.toast(R.string.configuration_not_loaded);
            return false;
        }
        return true;
    }

    private void getList() {
        // An empty parameter cache means a first load, so the request shows a progress loader.
        // Otherwise the same request runs quietly, and both branches handle the reply identically.
        if (SettingSPUtils.getTabListItem() == null || SettingSPUtils.getTabListItem().size() == 0) {
            Constants.request.call(Constants.request.create(ApiService.IPostService.class).selectTypeList())
                    .subscribeWith(new TipProgressLoadingSubscriber<CustomApiResultList<DevicesTabType>>(getProgressLoader()) {
                        @Override
                        protected void onSuccess(CustomApiResultList<DevicesTabType> result) {
                            MyLog.d("======" + result.toString());
                            if (result.getStatus() == 200) {
                                // Replaces and saves the type list and resets the collector. It
                                // then sends two requests per type, so n types cause 2n more
                                // requests.
                                Constants.devicesTabTypes = result.getData();
                                SettingSPUtils.setTabList(Constants.devicesTabTypes);
                                stringListMap = new HashMap<>();
                                for (int i = 0; i < result.getData().size(); i++) {

                                    // The item map is saved and merged once every type id has
                                    // replied, in whatever order the replies arrive.
                                    getListItem(result.getData().get(i).getId() + "", result.getData().size());
                                    getListItemSetting(result.getData().get(i).getId() + "");
                                }
                            } else {
                                XToastUtils.toast(result.getMsg());
                            }
                        }
                    });
        } else {
            Constants.request.call(Constants.request.create(ApiService.IPostService.class).selectTypeList())
                    .subscribeWith(new NoTipRequestSubscriber<CustomApiResultList<DevicesTabType>>() {
                        @Override
                        protected void onSuccess(CustomApiResultList<DevicesTabType> result) {
                            if (result.getStatus() == 200) {
                                Constants.devicesTabTypes = result.getData();
                                SettingSPUtils.setTabList(Constants.devicesTabTypes);
                                stringListMap = new HashMap<>();
                                for (int i = 0; i < result.getData().size(); i++) {

                                    // Same fan-out as the first-load branch, without a progress
                                    // loader.
                                    getListItem(result.getData().get(i).getId() + "", result.getData().size());
                                    getListItemSetting(result.getData().get(i).getId() + "");
                                }
                            } else {
                                XToastUtils.toast(result.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * typeCount is the size of the type list that started this round. The save and merge fire on
     * the reply that brings the collector to that size. Example: with three types, replies for ids
     * 7, 3 and 9 can arrive in any order, and the third put saves. A failed reply or a repeated
     * type id leaves the size below the count, so nothing is saved in that round.
     */
    private void getListItem(String typeid, int typeCount) {

        if (SettingSPUtils.getTabListItem() == null || SettingSPUtils.getTabListItem().size() == 0) {
            Constants.request.call(Constants.request.create(ApiService.IPostService.class).selectTypeParamsList(typeid, Utils.getLanageType()))
                    .subscribeWith(new TipProgressLoadingSubscriber<CustomApiResultList<DevicesType>>(getProgressLoader()) {
                        @Override
                        protected void onSuccess(CustomApiResultList<DevicesType> result) {
                            MyLog.d("======" + result.toString());
                            if (result.getStatus() == 200) {
                                // Keyed by type id, so a second reply for the same id replaces the
                                // first instead of adding to the count.
                                stringListMap.put(typeid, result.getData());
                                if (stringListMap.size() == typeCount) {
                                    SettingSPUtils.setTabListItem(stringListMap);
                                    getTab();
                                }


                            } else {
                                XToastUtils.toast(result.getMsg());
                            }
                        }
                    });
        } else {
            Constants.request.call(Constants.request.create(ApiService.IPostService.class).selectTypeParamsList(typeid, Utils.getLanageType()))
                    .subscribeWith(new NoTipRequestSubscriber<CustomApiResultList<DevicesType>>() {
                        @Override
                        protected void onSuccess(CustomApiResultList<DevicesType> result) {
                            MyLog.d("======" + result.toString());
                            if (result.getStatus() == 200) {
                                stringListMap.put(typeid, result.getData());
                                if (stringListMap.size() == typeCount) {
                                    SettingSPUtils.setTabListItem(stringListMap);
                                    getTab();
                                }


                            } else {
                                XToastUtils.toast(result.getMsg());
                            }
                        }
                    });
        }

    }

    /**
     * Chooses a loader or quiet mode by the parameter cache, not the settings cache. Each reply is
     * put into the shared settings map and the whole map is saved at once, with no count to wait
     * for.
     */
    private void getListItemSetting(String typeid) {
        if (SettingSPUtils.getTabListItem() == null || SettingSPUtils.getTabListItem().size() == 0) {
            Constants.request.call(Constants.request.create(ApiService.IPostService.class).selectModeValuesList(typeid))
                    .subscribeWith(new TipProgressLoadingSubscriber<CustomApiResultList<SettingItem>>(getProgressLoader()) {
                        @Override
                        protected void onSuccess(CustomApiResultList<SettingItem> result) {
                            if (result.getStatus() == 200) {
                                // Writes into the Constants map that isLoadSetting checks, so
                                // configuration counts as loaded after the first successful reply.
                                Constants.stringLocatListMapSetting.put(typeid, result.getData());
                                SettingSPUtils.setTabListItemSetting(Constants.stringLocatListMapSetting);
                            } else {
                                XToastUtils.toast(result.getMsg());
                            }
                        }
                    });
        } else {
            Constants.request.call(Constants.request.create(ApiService.IPostService.class).selectModeValuesList(typeid))
                    .subscribeWith(new NoTipRequestSubscriber<CustomApiResultList<SettingItem>>() {
                        @Override
                        protected void onSuccess(CustomApiResultList<SettingItem> result) {
                            if (result.getStatus() == 200) {
                                Constants.stringLocatListMapSetting.put(typeid, result.getData());
                                SettingSPUtils.setTabListItemSetting(Constants.stringLocatListMapSetting);
                            } else {
                                XToastUtils.toast(result.getMsg());
                            }
                        }
                    });
        }

    }


    private void selectAppCommon() {
        // A cached value only silences the progress loader; the request always runs and a reply
        // with status 200 overwrites the cache with the returned data.
        if (SettingSPUtils.getSelectAppCommon() == null || SettingSPUtils.getSelectAppCommon().equals("")) {
            Constants.request.call(Constants.request.create(ApiService.IPostService.class).selectAppCommon())
                    .subscribeWith(new TipProgressLoadingSubscriber<CustomApiResult<SelectAppCommon>>(getProgressLoader()) {
                        @Override
                        protected void onSuccess(CustomApiResult<SelectAppCommon> result) {
                            MyLog.d("======" + result.toString());
                            // A status other than 200 leaves the cached value untouched and,
                            // unlike the other requests here, shows no toast.
                            if (result.getStatus() == 200) {
                                Constants.selectAppCommon = result.getData();
                                SettingSPUtils.selectAppCommon(Constants.selectAppCommon);
                            }
                        }
                    });
        } else {
            Constants.request.call(Constants.request.create(ApiService.IPostService.class).selectAppCommon())
                    .subscribeWith(new NoTipRequestSubscriber<CustomApiResult<SelectAppCommon>>() {
                        @Override
                        protected void onSuccess(CustomApiResult<SelectAppCommon> result) {
                            MyLog.d("======" + result.toString());
                            if (result.getStatus() == 200) {
                                Constants.selectAppCommon = result.getData();
                                SettingSPUtils.selectAppCommon(Constants.selectAppCommon);
                            }
                        }
                    });
        }
    }
}

/*
 * Shows the hotspot name and password from Constants and the mac from the scanned JSON. It then
 * waits until GPS is on and the phone's SSID equals the shown hotspot name. onCreate reads the
 * intent and checks GPS. The connect button compares SSIDs and sends the user to Wi-Fi settings on
 * a mismatch, and onRestart repeats the comparison on return. On a match, pageType 1 saves a
 * Devices record through SettingSPUtils and opens a device screen; any other pageType forwards the
 * scan JSON to WifiListActivity.
 */
package com.fenlerel.zhengli.activity;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson2.JSONObject;
import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.databinding.ActivityWifiDetailsBinding;
import com.fenlerel.zhengli.entity.Devices;
import com.fenlerel.zhengli.entity.DevicesConnect;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.fenlerel.zhengli.utils.WifiUtil;
import com.xuexiang.rxutil2.rxjava.RxJavaUtils;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xutil.app.ActivityUtils;

import io.reactivex.functions.Consumer;

public class WifiDetailsActivity extends BaseActivity<ActivityWifiDetailsBinding> implements View.OnClickListener {
    /**
     * Raw scan JSON from the "result" extra; it is forwarded unchanged to WifiListActivity.
     */
    String result;
    JSONObject jsonObject = null;
    private WifiUtil wifiUtil;
    /**
     * Last SSID read through wifiUtil; it must equal tvWifiName's text before either path
     * continues.
     */
    private String thisSSid = "";

    private IProgressLoader loadingDialog;
    /**
     * Device type parsed from the JSON "type" key, while pageType is the caller's "type" extra;
     * pageType 1 saves a device record instead of opening the network list.
     */
    private int type = 0;
    private int pageType = 0;
    /**
     * Set by onClick once it moves on after a match; while true, onRestart returns before checking
     * the SSID.
     */
    private boolean isRun = false;
    /**
     * Written by toGPS and onActivityResult; onClick goes no further while it is false.
     */
    boolean isGPS = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = getProgressLoader();
        initViews();
        initListeners();
        initData();
        // GPS is checked at start so the user is sent to location settings before trying to
        // connect.
        toGPS();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-read on every return to this page, for example from the Wi-Fi settings that onClick
        // opens.
        thisSSid = wifiUtil.GetSSID();
        wifiUtil.getConnectWifiSsid();
        String wifiName = binding.tvWifiName.getText().toString();
        if (isRun) {
            return;
        }
        // Here a disabled GPS only shows a toast, and the SSID check still goes on, unlike in
        // onClick.
        if (!isGPS) {
            XToastUtils.toast(R.string.gps_is_not_currently_enabled);
        }
        if (thisSSid.equals(wifiName)) {
            // This path stores the hotspot name from Constants in the record. It also saves the
            // mac-to-name pair with setIsWifiAddRess, then opens DevicesActivity with a
            // DevicesConnect of type 3.
            if (pageType == 1) {
                Devices devices = new Devices();
                devices.setMacid(binding.tvWifiMac.getText().toString());
                devices.setConnectType(3);
                devices.setTime(System.currentTimeMillis());
                devices.setWifi_name(Constants.WIFI_NAME);
                devices.setDevicesType(type);
                SettingSPUtils.addDevices(devices);
                DevicesConnect devicesConnect = new DevicesConnect();
                devicesConnect.setType(3);
                devicesConnect.setName("wifi");
                SettingSPUtils.setIsWifiAddRess(binding.tvWifiMac.getText().toString(), wifiName);
                ActivityUtils.startActivity(DevicesActivity.class, "data", devicesConnect);
            } else {
                ActivityUtils.startActivity(WifiListActivity.class, "result", result);
            }
        }
        isRun = false;

    }

    private void initData() {
        pageType = getIntent().getIntExtra("type", 0);
        // Only pages not opened with type 1 are added to Constants.activityList.
        if (pageType!=1){
            Constants.activityList.add(this);
        }
        result = getIntent().getStringExtra("result");
        jsonObject = JSONObject.parseObject(result);
        String mac = jsonObject.getString("mac");
        // The value is read as a string and parsed, so {"type":2,...} gives 2; a missing or
        // non-numeric value throws NumberFormatException here.
        type = Integer.parseInt(jsonObject.getString("type"));
        // onRestart reads the SSID through wifiUtil whatever the mac; thisSSid is set only when
        // mac is non-empty.
        wifiUtil = new WifiUtil(this);
        // An empty mac leaves the name, password and mac views unset.
        if (!TextUtils.isEmpty(mac)) {
            binding.tvWifiName.setText(Constants.WIFI_NAME);
            binding.tvWifiPsw.setText(Constants.WIFI_PASSWORD);
            binding.tvWifiMac.setText(mac);
            thisSSid = wifiUtil.getSSID();
            wifiUtil.getConnectWifiSsid();
        }
    }

    private void initListeners() {
        binding.titlebar12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnConnect.setOnClickListener(this);
    }

    @Override
    protected ActivityWifiDetailsBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityWifiDetailsBinding.inflate(inflater);
    }


    private void initViews() {


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used by toGPS. On return from that screen isGPS takes the GPS
        // state, and onClick re-checks it through toGPS.
        if (requestCode == 101) {
            isGPS = checkGPSIsOpen(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_connect) {
            // toGPS refreshes isGPS and, when GPS is off, opens location settings, so the click
            // stops here until the user returns and taps again.
            toGPS();
            if (!isGPS) {
                return;
            }
            String wifiName = binding.tvWifiName.getText().toString();
            isRun = true;
            if (thisSSid.equals(wifiName)) {
                isRun = true;
                // This path saves a record with typeid set to the type as text, then shows the
                // loader. After RxJavaUtils.delay with value 2, it hides the loader and opens
                // DevicesListActivity with type 2.
                if (pageType == 1) {
                    Devices devices = new Devices();
                    devices.setMacid(binding.tvWifiMac.getText().toString());
                    devices.setConnectType(3);
                    devices.setDevicesType(type);
                    devices.setTypeid(String.valueOf(type));
                    devices.setTime(System.currentTimeMillis());
                    devices.setWifi_name(wifiName);
                    SettingSPUtils.addDevices(devices);
                    loadingDialog.updateMessage(getString(R.string.loading));
                    loadingDialog.showLoading();
                    RxJavaUtils.delay(2, new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            loadingDialog.dismissLoading();
                            ActivityUtils.startActivity(DevicesListActivity.class, "type", 2);
                        }
                    });
                } else {
                    ActivityUtils.startActivity(WifiListActivity.class, "result", result);
                }
            } else {
                // Not navigated yet: onRestart continues once the user is back on the hotspot.
                isRun = false;
                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
            }
        }
    }

    private boolean checkGPSIsOpen(Context context) {
        // Only the GPS provider is checked; network location does not count as enabled.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void toGPS() {
        if (checkGPSIsOpen(this)) {
            isGPS = true;
        } else {
            isGPS = false;
            // Request code 101 is matched in onActivityResult, which re-reads the GPS state.
            startActivityForResult(
                    new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    101
            );
            XToastUtils.toast(R.string.gps_is_not_currently_enabled);
        }
    }
}

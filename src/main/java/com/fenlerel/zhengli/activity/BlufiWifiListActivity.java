/*
 * Lists the Wi-Fi networks the phone sees so the user can pick one for the BLE device chosen on
 * the previous screen. onCreate reads the device and its name from the intent, hands both to
 * WifiListAdapter, and runs a first scan. Later scans run on pull-to-refresh or on the update
 * button, and each one replaces the adapter's whole list. The screen also finishes itself when the
 * "关闭Activity" event arrives over EventBus.
 */
package com.fenlerel.zhengli.activity;

import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlerel.zhengli.adapter.WifiListAdapter;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.databinding.BlufiActivity2Binding;
import com.fenlerel.zhengli.utils.MessageEvent;
import com.fenlerel.zhengli.utils.WifiUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * BluFi provisioning, step 2: the phone's Wi-Fi networks (one row per SSID, hidden ones left
 * out) for the device in "mDevice"; a tap opens SetNetworkActivity.
 */
public class BlufiWifiListActivity extends BaseActivity<BlufiActivity2Binding> {
    private WifiUtil wifiUtil;
    private WifiListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so close events reach only a live screen.
        EventBus.getDefault().register(this);
        String deviceName = getIntent().getStringExtra("mDeviceName");
        wifiUtil = new WifiUtil(this);
        adapter = new WifiListAdapter(this, new ArrayList<>(), deviceName);
        // The adapter keeps the device together with its name, so a tapped row can pass both on.
        adapter.setDevice(getIntent().getParcelableExtra("mDevice"));
        binding.titlebar.setText(deviceName);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.goBack.setOnClickListener(v -> finish());
        binding.updateWifi.setOnClickListener(v -> scan());
        binding.refreshLayout.setOnRefreshListener(this::scan);
        scan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        if ("关闭Activity".equals(message.name)) {
            finish();
        }
    }

    @Override
    protected BlufiActivity2Binding viewBindingInflate(LayoutInflater inflater) {
        return BlufiActivity2Binding.inflate(inflater);
    }

    /**
     * Reads getWifiList right after startScan and uses whatever list WifiUtil returns at that
     * moment.
     */
    private void scan() {
        wifiUtil.startScan();
        // LinkedHashMap keeps first-seen order, and putIfAbsent keeps the first result for each
        // SSID. For results "Home", "", "Home", "Cafe" the list becomes "Home" and "Cafe": the
        // empty SSID is skipped and the second "Home" is dropped.
        Map<String, ScanResult> networks = new LinkedHashMap<>();
        for (ScanResult result : wifiUtil.getWifiList()) {
            if (!TextUtils.isEmpty(result.SSID)) {
                networks.putIfAbsent(result.SSID, result);
            }
        }
        adapter.setmDatas(new ArrayList<>(networks.values()));
        // Both the pull and the button paths end here, so this is where the refresh spinner stops.
        binding.refreshLayout.setRefreshing(false);
    }
}

/*
 * Scans for nearby BLE devices and lists them so one can be picked for Wi-Fi provisioning. start()
 * first requests the Bluetooth and location permissions. Only when every one is granted does
 * search() run, which switches Bluetooth on if needed, clears the list and runs the scan. The scan
 * callbacks update the list, the refresh spinner and the title text. Tapping a row stops the scan
 * and passes that device and its name to BlufiWifiListActivity. The "关闭Activity" event closes this
 * screen.
 */
package com.fenlerel.zhengli.activity;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.adapter.BluetoothAdapter;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.databinding.EspWifiListActivityBinding;
import com.fenlerel.zhengli.entity.BluetoothList;
import com.fenlerel.zhengli.utils.BluetoothClientUtil;
import com.fenlerel.zhengli.utils.MessageEvent;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * BluFi provisioning, step 1: a BLE scan (pull or tap the title to scan again) listing named
 * devices once per address. Tapping one opens BlufiWifiListActivity for it.
 */
public class EspWifiListActivity extends BaseActivity<EspWifiListActivityBinding> {
    private BluetoothAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        adapter = new BluetoothAdapter(new ArrayList<>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.goBack.setOnClickListener(v -> finish());
        binding.titlebar.setOnClickListener(v -> start());
        binding.refreshLayout.setOnRefreshListener(this::start);
        // The scan is stopped first so it does not keep running behind the next screen. The
        // address is turned into a BluetoothDevice by the system adapter. The extras use the keys
        // "mDevice" and "mDeviceName", which BlufiWifiListActivity reads.
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            BluetoothClientUtil.getInstance(this).stopSearch();
            // position indexes the same list the adapter shows, so the row and the entry match.
            BluetoothList item = adapter.getScanResults().get(position);
            BluetoothDevice device = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE))
                    .getAdapter().getRemoteDevice(item.getmAddress());
            Intent intent = new Intent(this, BlufiWifiListActivity.class);
            intent.putExtra("mDevice", device);
            intent.putExtra("mDeviceName", item.getName());
            startActivity(intent);
        });
        start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Ends any running scan, whose callbacks write to this screen's views.
        BluetoothClientUtil.getInstance(this).stopSearch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        if ("关闭Activity".equals(message.name)) {
            finish();
        }
    }

    @Override
    protected EspWifiListActivityBinding viewBindingInflate(LayoutInflater inflater) {
        return EspWifiListActivityBinding.inflate(inflater);
    }

    /** The BLE scan, and the Wi-Fi scan on the next screen, need these permissions. */
    private void start() {
        // Below API 31 the list is BluetoothActivity.BLUETOOTH1. On 31 and above it is the runtime
        // BLE scan and connect permissions plus both location permissions.
        String[] permissions = BluetoothActivity.BLUETOOTH1;
        if (Build.VERSION.SDK_INT >= 31) {
            permissions = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        }
        XXPermissions.with(this).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                // A partial grant is handled like a denial. onDenied ignores its arguments, so
                // passing the granted list there only resets the spinner and the title.
                if (all) {
                    search();
                } else {
                    onDenied(granted, false);
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                binding.refreshLayout.setRefreshing(false);
                binding.titlebar.setText(R.string.no_location_permissions);
            }
        });
    }

    private void search() {
        BluetoothClient client = BluetoothClientUtil.getInstance(this);
        // openBluetooth is only tried when Bluetooth is off. If it returns false the scan is
        // abandoned and the title shows the failure.
        if (!client.isBluetoothOpened() && !client.openBluetooth()) {
            binding.refreshLayout.setRefreshing(false);
            binding.titlebar.setText(R.string.bluetooth_open_failure);
            return;
        }
        // The list is emptied before every scan, so the duplicate check below compares only
        // against this scan's results.
        adapter.clearAllList();
        adapter.notifyDataSetChanged();
        // In this library the builder arguments are the round length in milliseconds and the
        // number of rounds, so this runs two BLE rounds of 5 seconds each.
        client.search(new SearchRequest.Builder().searchBluetoothLeDevice(5000, 2).build(), new SearchResponse() {
            @Override
            public void onSearchStarted() {
                binding.refreshLayout.setRefreshing(true);
                binding.titlebar.setText(R.string.searching);
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                // Devices that report no name are never listed.
                if (device.getName() == null) {
                    return;
                }
                // Duplicate check by address: a device reported in both rounds, or several times,
                // is listed once. Each new report walks the whole list.
                for (BluetoothList item : adapter.getScanResults()) {
                    if (item.getmAddress().equals(device.getAddress())) {
                        return;
                    }
                }
                BluetoothList item = new BluetoothList();
                item.setName(device.getName());
                item.setmAddress(device.getAddress());
                adapter.setScanResults(item);
            }

            @Override
            public void onSearchStopped() {
                // A stopped scan and a cancelled scan leave the screen in the same idle state.
                onSearchCanceled();
            }

            @Override
            public void onSearchCanceled() {
                binding.refreshLayout.setRefreshing(false);
                binding.titlebar.setText(R.string.click_searching);
            }
        });
    }
}

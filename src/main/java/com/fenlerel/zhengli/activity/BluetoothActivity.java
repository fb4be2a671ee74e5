/*
 * Runs a screen that scans for nearby Bluetooth devices, lists each address once and connects to
 * the one the user taps. Permission handling gates the flow: initData checks permissions,
 * Permissions() requests them, and onGranted calls initBluetooth. initBluetooth registers the
 * state listener, switches the adapter on if needed and starts searchBluetooth. A successful
 * connect saves a Devices record and the MAC, opens BluetoothSucceedActivity and closes this
 * screen. The tip text view works as both status line and retry button: onClick reads its current
 * text to choose what to do. onDestroy stops the search and unregisters the listener.
 */
package com.fenlerel.zhengli.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.adapter.BluetoothAdapter;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.databinding.ActivityBluetoothBinding;
import com.fenlerel.zhengli.entity.BluetoothList;
import com.fenlerel.zhengli.entity.Devices;
import com.fenlerel.zhengli.log.MyLog;
import com.fenlerel.zhengli.utils.BluetoothClientUtil;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.inuker.bluetooth.library.beacon.Beacon;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BluetoothActivity extends BaseActivity<ActivityBluetoothBinding> implements View.OnClickListener {
    /**
     * Handed to the adapter in initData. Later code reads entries through
     * adapter.getScanResults().
     */
    private List<BluetoothList> scanResults;
    private BluetoothAdapter adapter = null;
    /**
     * Runtime Bluetooth permissions, requested on API 31 and above.
     */
    public static final String[] BLUETOOTH = new String[]{
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE
    };
    /**
     * Location permissions, which scanning needs below API 31.
     */
    public static final String[] BLUETOOTH1 = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
        initData();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    private void initData() {
        scanResults = new ArrayList<>();
        adapter = new BluetoothAdapter(scanResults);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        String[] strings = BLUETOOTH1;
        // For example, an API 30 device asks for the two location permissions, while API 31 or
        // later asks for the three Bluetooth ones.
        if (Build.VERSION.SDK_INT >= 31) {
            strings = BLUETOOTH;
        }
        // Both branches reach initBluetooth only through Permissions(). Declining the dialog
        // closes the screen without scanning.
        if (XXPermissions.isGranted(this, strings)) {
            Permissions();
        } else {
            DialogLoader.getInstance().showConfirmDialog(
                    this,
                    getString(R.string.tip_bluetooth_permission),
                    getString(R.string.lab_yes_1),
                    (dialog, which) -> {
                        Permissions();
                        dialog.dismiss();
                    },
                    getString(R.string.lab_no_1),
                    (dialog, which) -> {
                        finish();
                        dialog.dismiss();
                    }
            );
        }

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                binding.tvBluetoothTips.setText(R.string.connecting);
                // The tapped entry is kept, since clearing the list while a connection is pending
                // changes what position points to.
                BluetoothList item = adapter.getScanResults().get(position);
                String mac = item.getmAddress();
                BluetoothClientUtil.getInstance(getApplication()).connect(mac, new BleConnectResponse() {
                    @Override
                    public void onResponse(int code, BleGattProfile data) {
                        // 0: connected, -7: timed out
                        if (code == 0) {
                            // Stored with connectType 1 and devicesType 3, and the scanned name
                            // fills both wifi_name and name. Any code other than 0 or -7 leaves
                            // the "connecting" text on screen.
                            Devices devices = new Devices();
                            devices.setMacid(mac);
                            devices.setConnectType(1);
                            devices.setDevicesType(3);
                            devices.setTime(System.currentTimeMillis());
                            devices.setWifi_name(item.getName());
                            devices.setName(item.getName());
                            SettingSPUtils.addDevices(devices);
                            binding.tvBluetoothTips.setText(R.string.successfu_connecting);
                            item.setTips(getString(R.string.success));
                            adapter.notifyItemChanged(position);
                            // The scan is stopped before leaving, and this screen finishes so Back
                            // from the success screen does not return to the scan list.
                            BluetoothClientUtil.getInstance(getApplication()).stopSearch();
                            SettingSPUtils.setIsBlueToothAddRess(mac);
                            ActivityUtils.startActivity(BluetoothSucceedActivity.class);
                            finish();
                            MyLog.d("----------------连接成功----------------------------" + code);
                        } else if (code == -7) {
                            binding.tvBluetoothTips.setText(R.string.bluetooth_timeout);
                        }

                    }
                });
            }
        });
    }


    private void initListeners() {
        // The tip text doubles as a button; see onClick below for how its text decides the action.
        binding.tvBluetoothTips.setOnClickListener(this::onClick);
        binding.titlebar12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A search still running would go on calling back into this closed screen.
        BluetoothClientUtil.getInstance(this).stopSearch();
        // Removes the same listener instance that initBluetooth registers.
        Objects.requireNonNull(BluetoothClientUtil.getInstance(this)).unregisterBluetoothStateListener(mBluetoothStateListener);
    }

    private void initBluetooth() {
        boolean open = BluetoothClientUtil.getInstance(this).isBluetoothOpened();
        // Registered before openBluetooth, so when the adapter later reports it is on, the
        // listener starts a search.
        Objects.requireNonNull(BluetoothClientUtil.getInstance(this)).registerBluetoothStateListener(mBluetoothStateListener);
        if (!open) {
            boolean open_is = BluetoothClientUtil.getInstance(this).openBluetooth();
            if (!open_is) {
                // This text is also the marker onClick checks to retry initBluetooth.
                binding.tvBluetoothTips.setText(R.string.bluetooth_open_failure);
            }
        }
        searchBluetooth();
    }

    private void searchBluetooth() {
        // Runs three phases in order: BLE for 3000 ms repeated 3 times, classic for 5000 ms, then
        // BLE for 2000 ms, about 16000 ms in all. Each device found in any phase goes to
        // onDeviceFounded.
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 3)
                .searchBluetoothClassicDevice(5000)
                .searchBluetoothLeDevice(2000).build();
        BluetoothClientUtil.getInstance(this).search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                binding.tvBluetoothTips.setText(getString(R.string.searching));
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                Beacon beacon = new Beacon(device.scanRecord);
                // Devices with a null name, or a name equal to the literal "NULL", are not listed.
                if (device.getName() != null && !device.getName().equals("NULL")) {
                    updataBlueoothAdapter(device);
                }
            }

            @Override
            public void onSearchStopped() {
                // After this text appears, a tap on it clears the list and searches again.
                binding.tvBluetoothTips.setText(getString(R.string.click_searching));
            }

            @Override
            public void onSearchCanceled() {
                // A cancel shows the open-failure text, so the next tap goes through initBluetooth
                // rather than a plain rescan.
                binding.tvBluetoothTips.setText(getString(R.string.bluetooth_open_failure));
            }
        });
    }

    private final BluetoothStateListener mBluetoothStateListener = new BluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {
            // Only switching on starts a search; switching off is just logged.
            if (openOrClosed) {
                searchBluetooth();
            }
            MyLog.d("蓝牙状态===============" + openOrClosed);
        }
    };

    /**
     * Compares the result's MAC with every listed entry. On any match the result is dropped, so a
     * device seen again in a later search phase keeps its first entry and name. Only new addresses
     * go to adapter.setScanResults.
     */
    private void updataBlueoothAdapter(SearchResult searchResult) {
        List<BluetoothList> listed = adapter.getScanResults();
        boolean isMac = false;
        for (int i = 0; i < listed.size(); i++) {
            if (listed.get(i).getmAddress().equals(searchResult.getAddress())) {
                isMac = true;
            }
        }
        if (!isMac) {
            BluetoothList bluetoothList = new BluetoothList();
            bluetoothList.setName(searchResult.getName());
            bluetoothList.setmAddress(searchResult.getAddress());
            bluetoothList.setSearchResult(searchResult);
            adapter.setScanResults(bluetoothList);
        }
    }

    private void Permissions() {
        String[] strings = BLUETOOTH1;
        if (Build.VERSION.SDK_INT >= 31) {
            strings = BLUETOOTH;
        }
        XXPermissions.with(this)
                .permission(strings)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only some permissions were granted. The scan then does
                        // not start and the tip shows no_location_permissions.
                        if (!all) {
                            binding.tvBluetoothTips.setText(R.string.no_location_permissions);
                            return;
                        }
                        initBluetooth();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        binding.tvBluetoothTips.setText(R.string.no_location_permissions);
                        // Opens the app's permission settings screen so the user can grant what
                        // was denied.
                        XXPermissions.startPermissionActivity(BluetoothActivity.this, permissions);
                    }
                });
    }

    @Override
    protected ActivityBluetoothBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityBluetoothBinding.inflate(inflater);
    }
    private void initViews() {
        Glide.with(this).load(R.mipmap.ly).into(binding.wifiIcon);
    }

    @Override
    public void onClick(View v) {
        // The action depends on the tip's current text. If it equals bluetooth_open_failure, as
        // after a failed open or a cancel, Bluetooth setup runs again. Any other text, such as
        // searching, click_searching or connecting, triggers a fresh scan.
        if (v.getId() == R.id.tv_bluetooth_tips) {
            if (getString(R.string.bluetooth_open_failure).equals(binding.tvBluetoothTips.getText().toString())) {
                initBluetooth();
            } else {
                // Emptying the list first means the duplicate check in updataBlueoothAdapter
                // starts fresh, so devices seen before can be listed again.
                adapter.clearAllList();
                adapter.notifyDataSetChanged();
                searchBluetooth();
            }
        }
    }
}

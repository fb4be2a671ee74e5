/*
 * Runs the first step of pairing a Wi-Fi device. It shows a list of steps, asks for camera and
 * fine-location permission, and starts a QR scan through XQRCode. A scan whose payload is a type
 * and a mac is turned into JSON. That JSON goes to WifiDetailsActivity together with this page's
 * "type" extra. The "already" button skips the scan when the phone is already on the saved Wi-Fi
 * name and opens DevicesActivity; otherwise it opens the system Wi-Fi settings.
 */
package com.fenlerel.zhengli.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.adapter.SwitchLogAdapter;
import com.fenlerel.zhengli.core.BaseActivity;
import com.fenlerel.zhengli.databinding.ActivityWifiConnectBinding;
import com.fenlerel.zhengli.entity.DevicesConnect;
import com.fenlerel.zhengli.utils.ClickUtil;
import com.fenlerel.zhengli.utils.SettingSPUtils;
import com.fenlerel.zhengli.utils.WifiUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.xuexiang.xqrcode.XQRCode;
import com.xuexiang.xui.utils.XToastUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.List;

public class WifiConnectActivity extends BaseActivity<ActivityWifiConnectBinding> implements View.OnClickListener {
    /**
     * Request code passed to XQRCode.startScan; onActivityResult handles a result only when its
     * code equals this value.
     */
    private int REQUEST_CODE = 1000;
    /**
     * Both permissions are requested together by Permissions() and checked together in initData.
     */
    public static final String[] WIFI = {
            Permission.CAMERA,
            Permission.ACCESS_FINE_LOCATION,
    };
    private SwitchLogAdapter adapter;
    private String[] mData;
    /**
     * Taken from the "type" intent extra, default 0. It picks the step list in onCreate and is
     * forwarded unchanged to WifiDetailsActivity.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        // With type 1 the list has three steps and leaves out wifi_connect_2; any other value
        // gives all four.
        if (type==1){
            mData = new String[]{getString(R.string.wifi_connect_1), getString(R.string.wifi_connect_3), getString(R.string.successfu_connecting)};
        }else {
            mData = new String[]{getString(R.string.wifi_connect_1), getString(R.string.wifi_connect_2), getString(R.string.wifi_connect_3), getString(R.string.successfu_connecting)};
        }
        // These calls run only after mData is built, because initData hands mData to the adapter.
        initViews();
        initData();
        initListeners();
    }

    private void initListeners() {
        binding.btnLogin.setOnClickListener(this);
        binding.titlebar12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On a match between the current SSID and the saved Wi-Fi name, this opens DevicesActivity
        // with a DevicesConnect (type 3, devices type 2, name "wifi") under "data". On any
        // mismatch it opens the system Wi-Fi settings so the user can join.
        binding.already.setOnClickListener(v -> {
            WifiUtil wifiUtil = new WifiUtil(this);
            String ssid = wifiUtil.getSSID();
            if (SettingSPUtils.getWifiName().equals(ssid)) {
                DevicesConnect devicesConnect = new DevicesConnect();
                devicesConnect.setType(3);
                devicesConnect.setDevicesType(2);
                devicesConnect.setName("wifi");
                ActivityUtils.startActivity(DevicesActivity.class, "data", devicesConnect);
            } else {
                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
            }
        });
    }

    /**
     * A partial grant (all false) only shows a toast. A denial flagged never shows a toast and
     * opens the permission settings page for the denied permissions; any other denial just shows a
     * toast.
     */
    private void Permissions() {
        XXPermissions.with(this)
                .permission(WIFI)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            XToastUtils.toast(getString(R.string.permission_err_1));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XToastUtils.toast(getString(R.string.permission_err_2));
                            XXPermissions.startPermissionActivity(WifiConnectActivity.this, permissions);
                        } else {
                            XToastUtils.toast(getString(R.string.permission_err_3));
                        }
                    }
                });
    }

    private void openQrCode() {
        XQRCode.startScan(this, REQUEST_CODE);
    }

    @Override
    protected ActivityWifiConnectBinding viewBindingInflate(LayoutInflater inflater) {
        return ActivityWifiConnectBinding.inflate(inflater);
    }

    private void initViews() {


    }

    private void initData() {
        adapter = new SwitchLogAdapter(this, mData);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        // When the permissions are already granted, the request runs at once. Otherwise a confirm
        // dialog explains them first: yes requests them, and no finishes this activity.
        if (XXPermissions.isGranted(this, WIFI)) {
            Permissions();
        } else {
            DialogLoader.getInstance().showConfirmDialog(
                    this,
                    getString(R.string.tip_wifi_permission),
                    getString(R.string.lab_yes_1),
                    (dialog, which) -> {
                        Permissions();
                        dialog.dismiss();
                    },
                    getString(R.string.lab_no_1),
                    (dialog, which) -> {
                        finish();
                        dialog.dismiss();
                    });
        }
    }


    @Override
    public void onClick(View v) {
        // Every click is dropped whenever ClickUtil.isFastClick returns false.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        // btn_login is the one view this class registers with this listener, and it starts the QR
        // scan.
        if (id == R.id.btn_login) {
            openQrCode();

        } else if (id == R.id.home_login_btn) {
            ActivityUtils.startActivity(LoginActivity.class);

        } else if (id == R.id.tv_devices_list) {
            ActivityUtils.startActivity(DevicesListActivity.class);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results for other request codes are ignored.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            handleScanResult(data);
        }
    }

    /**
     * Removes every double quote anywhere in the string, not only at the ends: "\"AA:BB\"" becomes
     * AA:BB.
     */
    public static String removeDoubleQuotes(String str) {
        return str.replace("\"", "");
    }

    private void handleScanResult(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // A missing key reads as 0 from Bundle.getInt, so like any value other than 1 or 2 it
            // does nothing.
            int result_type = bundle.getInt("result_type");
            if (result_type == 1) {
                try {
                    String result1 = bundle.getString("result_data");
                    // The payload is read as type then mac separated by commas, and fields past
                    // the second are ignored. For example "\"2\",\"AA:BB\"" gives type 2 and mac
                    // AA:BB. A missing result_data, fewer than two fields or a non-numeric type
                    // throws inside the try and ends in the unidentifiable toast.
                    String[] split = result1.split(",");
                    JSONObject json = new JSONObject();
                    json.put("type", Integer.valueOf(removeDoubleQuotes(split[0])));
                    json.put("mac", removeDoubleQuotes(split[1]));
                    Intent intent = new Intent(this, WifiDetailsActivity.class);
                    // WifiDetailsActivity reads this JSON from "result" and reads the forwarded
                    // "type" as its pageType.
                    intent.putExtra("result", json.toString());
                    intent.putExtra("type",type);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityUtils.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    XToastUtils.toast(getString(R.string.unidentifiable));
                }
            } else if (result_type == 2) {
                XToastUtils.toast(getString(R.string.unidentifiable), 1);
            }
        }
    }
}

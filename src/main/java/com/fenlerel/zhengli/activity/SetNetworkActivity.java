/*
 * Configures a BluFi device onto the Wi-Fi network chosen before this screen. The Wi-Fi scan
 * result, Bluetooth device and device name arrive as intent extras, and a BlufiClient connects to
 * the device as soon as the activity is created. When the user taps connect, the entered password
 * and the network's SSID bytes are packed into station-mode parameters and posted over the GATT
 * link; a 5 GHz network first needs confirmation in a dialog. On a successful configure report,
 * the device name and SSID are sent to the server, and only when that call succeeds is a close
 * event broadcast, the device list opened and this screen finished.
 */
package com.fenlerel.zhengli.activity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import blufi.espressif.BlufiCallback;
import blufi.espressif.BlufiClient;
import blufi.espressif.params.BlufiConfigureParams;
import blufi.espressif.params.BlufiParameter;
import blufi.espressif.response.BlufiScanResult;
import blufi.espressif.response.BlufiStatusResponse;
import blufi.espressif.response.BlufiVersionResponse;

import com.fenlerel.zhengli.Constants;
import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.core.http.api.ApiService;
import com.fenlerel.zhengli.core.http.entity.CustomApiResult;
import com.fenlerel.zhengli.core.http.subscriber.NoTipRequestSubscriber;
import com.fenlerel.zhengli.databinding.ActivitySetNetworkBinding;
import com.fenlerel.zhengli.utils.MessageEvent;
import com.fenlerel.zhengli.utils.Utils;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 配网界面
 */
public class SetNetworkActivity extends AppCompatActivity {
    /**
     * Network the device should join, read from the "scanResult" extra. Its SSID and frequency
     * drive the configure parameters and the 5 GHz check, and it is used without a null check, so
     * the extra must be present.
     */
    ScanResult scanResult;
    private ActivitySetNetworkBinding mBinding;

    private WifiManager mWifiManager;

    /**
     * The one client for the device link: connect replaces any earlier client, and onDestroy
     * closes and clears it.
     */
    private BlufiClient mBlufiClient;
    BluetoothDevice mDevice;
    /**
     * Reassigned from the "mDeviceName" extra, so it becomes null if that extra is missing. It is
     * sent to the server after a successful configure.
     */
    private String mDeviceName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySetNetworkBinding.inflate(getLayoutInflater());
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        mBinding.goBack.setOnClickListener(v -> finish());
        setContentView(mBinding.getRoot());
        scanResult = getIntent().getParcelableExtra("scanResult");
        mDevice = getIntent().getParcelableExtra("mDevice");
        mDeviceName = getIntent().getStringExtra("mDeviceName");
        // The BLE connection starts at creation, so the link is set up while the password is still
        // being typed, and configure later reuses this client.
        connect();

        Log.e("pkgg","mDeviceName:"+mDeviceName);
        mBinding.tvWifiName.setText(scanResult.SSID);
        mBinding.btnConnect.setOnClickListener(v -> {
            configure();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the device link when the screen goes away; the null check covers a client that
        // was already cleared.
        if (mBlufiClient != null) {
            mBlufiClient.close();
            mBlufiClient = null;
        }
    }

    private void connect() {
        // An earlier client is closed first, so a repeated call does not leave the first
        // connection open.
        if (mBlufiClient != null) {
            mBlufiClient.close();
            mBlufiClient = null;
        }

        mBlufiClient = new BlufiClient(getApplicationContext(), mDevice);
        mBlufiClient.setGattCallback(new GattCallback());
        mBlufiClient.setBlufiCallback(new BlufiCallbackMain());
        // A GATT write gets 5000 ms before it counts as timed out.
        mBlufiClient.setGattWriteTimeout(5000L);
        mBlufiClient.connect();
    }
    /**
     * Runs on the connect button. An empty password stops here with a toast; otherwise checkInfo
     * builds the parameters and, unless it returned null, they are posted to the device.
     */
    private void configure() {
        String pwd = mBinding.tvWifiPsw.getText().toString();
        // Because every empty password returns here, an open network cannot be configured from
        // this screen.
        if (pwd == null || pwd.equals("")){
            ToastUtils.toast("请输入密码");
            return;
        }
        BlufiConfigureParams params = checkInfo();
        if (params == null) {
            return;
        }

        finishWithParams(params);
    }

    /**
     * Posts the parameters through the client created in connect; the result arrives later in
     * onPostConfigureParams.
     */
    private void finishWithParams(BlufiConfigureParams params) {
        mBlufiClient.configure(params);
    }

    /**
     * Sets station mode, so the device joins the network as a Wi-Fi client. A null return can mean
     * the 5 GHz dialog is showing and may still post the parameters itself, so the caller must not
     * post them again.
     */
    private BlufiConfigureParams checkInfo() {
        BlufiConfigureParams params = new BlufiConfigureParams();
        params.setOpMode(BlufiParameter.OP_MODE_STA);
        if (!checkSta(params)) {
            return null;
        }

        return params;
    }
    /**
     * Fills the SSID and password into params and returns whether the caller should post them now.
     * Raw SSID bytes are preferred over the String so the name reaches the device byte for byte.
     * If reflection gives nothing, the String's bytes in the platform default charset are used.
     */
    private boolean checkSta(BlufiConfigureParams params) {
        String staSsid = scanResult.SSID;
        byte[] ssidBytes = getSSIDRawData(scanResult);
        if (ssidBytes == null) {
            ssidBytes = staSsid.getBytes();
        }

        params.setStaSSIDBytes(ssidBytes);
        params.setStaPassword(mBinding.tvWifiPsw.getText().toString());

        String currSsid = getConnectionSSID();
        if (staSsid.equals(currSsid)) {
            getConnectionFrequncy();
        }

        // For 5180 MHz the method returns false after showing the dialog, and Continue later posts
        // this same params object while Cancel posts nothing. For 2412 MHz it falls through and
        // returns true.
        if (is5GHz(scanResult.frequency)) {
            ToastUtils.toast(getString(R.string.configure_station_wifi_5g_error));
            new AlertDialog.Builder(this)
                    .setMessage(R.string.configure_station_wifi_5g_dialog_message)
                    .setPositiveButton(R.string.configure_station_wifi_5g_dialog_continue,
                            (dialog, which) -> finishWithParams(params))
                    .setNegativeButton(R.string.configure_station_wifi_5g_dialog_cancel, null)
                    .show();
            return false;
        }
        return true;
    }
    /**
     * Reads the network name as raw bytes through reflection, using the public field wifiSsid on
     * ScanResult and that object's getOctets method. Returns null when the field is null or any
     * lookup or call fails, and checkSta then falls back to the String SSID.
     */
    public static byte[] getSSIDRawData(ScanResult result) {
        try {
            Class<?> cls = result.getClass();
            Field field = cls.getField("wifiSsid");
            field.setAccessible(true);
            Object wifiSsid = field.get(result);
            if (wifiSsid == null) {
                return null;
            }
            Method method = wifiSsid.getClass().getMethod("getOctets");
            method.setAccessible(true);

            return (byte[]) method.invoke(wifiSsid);
        } catch (NoSuchFieldException | IllegalAccessException | NoSuchMethodException
                | InvocationTargetException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the SSID the phone is connected to, without the surrounding double quotes the
     * platform adds for UTF-8 names; for example, "\"Home\"" becomes "Home". Returns null when
     * Wi-Fi is off or no connection info is available.
     */
    private String getConnectionSSID() {
        if (!mWifiManager.isWifiEnabled()) {
            return null;
        }
        WifiInfo info = mWifiManager.getConnectionInfo();
        if (info == null) {
            return null;
        }
        String ssid = info.getSSID();
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            // A lone quote character both starts and ends with a quote, so this length check keeps
            // substring(1, 0) from throwing for a one-character SSID.
            if (ssid.length() >= 2) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
        }
        return ssid;
    }

    /**
     * Frequency in MHz of the current connection, or -1 when Wi-Fi is off or no connection info is
     * available.
     */
    private int getConnectionFrequncy() {
        if (!mWifiManager.isWifiEnabled()) {
            return -1;
        }
        WifiInfo info = mWifiManager.getConnectionInfo();
        if (info == null) {
            return -1;
        }
        return info.getFrequency();
    }

    /**
     * Band test in MHz with both ends excluded: 5180 gives true, while 2437 and 4900 give false.
     */
    private boolean is5GHz(int freq) {
        return freq > 4900 && freq < 5900;
    }
    /**
     * Low-level GATT events for the connection made in connect. Failures end the link: a dropped
     * or failed connection is closed, and a failed discovery or write is disconnected.
     */
    private class GattCallback extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String devAddr = gatt.getDevice().getAddress();
            if (status == BluetoothGatt.GATT_SUCCESS) {
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        // Closing the GATT after a clean disconnect frees the Bluetooth connection
                        // handle.
                        gatt.close();
                        break;
                }
            } else {
                // Any non-success status closes the GATT, whatever the new state is.
                gatt.close();
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                // If the 512-byte MTU request fails, packets are limited to 20 bytes, the payload
                // that fits the default BLE MTU of 23.
                mBlufiClient.setPostPackageLengthLimit(20);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (descriptor.getUuid().equals(BlufiParameter.UUID_NOTIFICATION_DESCRIPTOR)
                    && descriptor.getCharacteristic().getUuid().equals(BlufiParameter.UUID_NOTIFICATION_CHARACTERISTIC)) {
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
            }
        }
    }
    /**
     * BluFi-level events from the client. Only preparation, the configure result and errors are
     * acted on; the other callbacks do nothing.
     */
    private class BlufiCallbackMain extends BlufiCallback {
        @Override
        public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService service, BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
            // The link is dropped if the service or either characteristic is missing, because
            // BluFi messages cannot be exchanged without them.
            if (service == null) {
                gatt.disconnect();
                return;
            }
            if (writeChar == null) {
                gatt.disconnect();
                return;
            }
            if (notifyChar == null) {
                gatt.disconnect();
                return;
            }
            //请求更改MTU大小。
            gatt.requestMtu(512);
        }

        @Override
        public void onPostConfigureParams(BlufiClient client, int status) {
            // The toast appears as soon as the device accepts the parameters, but navigation
            // follows only once the server call succeeds, so a failed request leaves this screen
            // open.
            if (status == STATUS_SUCCESS) {
                ToastUtils.toast("配网成功");
                Constants.request.call(Constants.request.create(ApiService.IPostService.class)
                                .addUserType(mDeviceName, "3", "2",scanResult.SSID, "", "", "",Utils.getLanageType()))
                        .subscribeWith(new NoTipRequestSubscriber<CustomApiResult<String>>() {
                            @Override
                            protected void onSuccess(CustomApiResult<String> response) {
                                // Broadcasts a MessageEvent asking listeners to close, then opens
                                // DevicesListActivity with "type" set to 2 and finishes this
                                // screen.
                                MessageEvent messageEvent = new MessageEvent();
                                messageEvent.name = "关闭Activity";
                                EventBus.getDefault().post(messageEvent);
                                ActivityUtils.startActivity(DevicesListActivity.class,"type",2);
                                finish();
                            }
                        });
            } else {
                // The status code from the device is shown as it is.
                ToastUtils.toast("配网失败，错误码："+status);
            }
        }

        @Override
        public void onDeviceScanResult(BlufiClient client, int status, List<BlufiScanResult> results) {

        }

        @Override
        public void onError(BlufiClient client, int errCode) {
            // -4000: GATT 写入超时
            if (errCode == -4000) {
                // Other error codes are ignored here.
                client.close();
            }
        }

        @Override
        public void onDeviceStatusResponse(BlufiClient client, int status, BlufiStatusResponse response) {

        }

        @Override
        public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {
        }

        @Override
        public void onDeviceVersionResponse(BlufiClient client, int status, BlufiVersionResponse response) {
        }

        @Override
        public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {

        }

        @Override
        public void onNegotiateSecurityResult(BlufiClient client, int status) {
        }
    }
}

package blufi.espressif;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import blufi.espressif.response.BlufiScanResult;
import blufi.espressif.response.BlufiStatusResponse;
import blufi.espressif.response.BlufiVersionResponse;

import java.util.List;

/**
 * Stand-in for BluFi's BlufiCallback: what BlufiClient reports. This client sends no security,
 * status, version, Wi-Fi scan or custom-data requests, so it never calls those hooks.
 */
public abstract class BlufiCallback {
    public static final int STATUS_SUCCESS = 0;

    /** After service discovery and the notify switch-on; missing parts are null. */
    public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService service,
                               BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
    }

    /** STATUS_SUCCESS once the device has acknowledged every configure frame. */
    public void onPostConfigureParams(BlufiClient client, int status) {
    }

    public void onError(BlufiClient client, int errCode) {
    }

    public void onNegotiateSecurityResult(BlufiClient client, int status) {
    }

    public void onDeviceStatusResponse(BlufiClient client, int status, BlufiStatusResponse response) {
    }

    public void onDeviceVersionResponse(BlufiClient client, int status, BlufiVersionResponse response) {
    }

    public void onDeviceScanResult(BlufiClient client, int status, List<BlufiScanResult> results) {
    }

    public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {
    }

    public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {
    }
}

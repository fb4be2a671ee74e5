package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

/** Stand-in for BluetoothKit's BleConnectResponse: the connect outcome and, on success, the services. */
public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile data);
}

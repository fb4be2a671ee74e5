package com.inuker.bluetooth.library.connect.response;

/** Stand-in for BluetoothKit's BleWriteResponse: the outcome of one characteristic write. */
public interface BleWriteResponse {
    void onResponse(int code);
}

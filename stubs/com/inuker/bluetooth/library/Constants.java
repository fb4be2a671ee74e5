package com.inuker.bluetooth.library;

/** Stand-in for BluetoothKit's Constants: the result codes the client reports. */
public class Constants {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;
    public static final int REQUEST_TIMEDOUT = -7;
}

package com.inuker.bluetooth.library.beacon;

import android.util.SparseArray;

import java.util.Arrays;

/** Stand-in for BluetoothKit's Beacon: an advertising record split into its AD structures. */
public class Beacon {
    /** AD data by AD type, e.g. 0x09 the complete local name. */
    public final SparseArray<byte[]> items = new SparseArray<>();

    public Beacon(byte[] scanRecord) {
        // Each structure is [length][type][length - 1 data bytes]; a zero length ends the record.
        for (int i = 0; i < scanRecord.length && scanRecord[i] != 0; i += (scanRecord[i] & 0xFF) + 1) {
            int len = scanRecord[i] & 0xFF;
            if (i + len >= scanRecord.length) {
                break;
            }
            items.put(scanRecord[i + 1] & 0xFF, Arrays.copyOfRange(scanRecord, i + 2, i + 1 + len));
        }
    }
}

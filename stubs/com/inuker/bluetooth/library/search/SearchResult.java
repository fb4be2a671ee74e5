package com.inuker.bluetooth.library.search;

/** Stand-in for BluetoothKit's SearchResult: one device seen by a scan. */
public class SearchResult {
    /** The advertising record (empty for classic discovery). */
    public final byte[] scanRecord;
    private final String name;
    private final String address;

    public SearchResult(String name, String address, byte[] scanRecord) {
        this.name = name;
        this.address = address;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}

/*
 * Holds one scanned Bluetooth device for the pairing list: a name and address that can be read
 * back, plus a search result and tips text that this class only stores and never returns.
 */
package com.fenlerel.zhengli.entity;

import com.inuker.bluetooth.library.search.SearchResult;

/**
 * One scanned Bluetooth device in the pairing list.
 */
public class BluetoothList {
    private String name;
    private String mAddress;
    private SearchResult searchResult;
    private String tips;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getmAddress() {
        return mAddress;
    }

    public void setmAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public void setSearchResult(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}

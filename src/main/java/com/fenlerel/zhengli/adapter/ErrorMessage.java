package com.fenlerel.zhengli.adapter;

/**
 * A logged device fault: its raw fault bytes, time and names.
 */
public class ErrorMessage {
    private byte[] data;
    private String time;
    private String name;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

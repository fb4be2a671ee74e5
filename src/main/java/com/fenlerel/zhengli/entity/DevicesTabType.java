package com.fenlerel.zhengli.entity;

/**
 * A device type (a tab of the device list).
 */
public class DevicesTabType {
    private int id;
    private String name;

    public DevicesTabType() {
    }

    public DevicesTabType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

package com.fenlerel.zhengli.adapter.entity;

/**
 * One value tile of a device type (id 1-11 picks the live value). isShow true hides the tile.
 * Stored with Gson and fastjson (which uses the setters).
 */
public class DevicesType {
    private String id;
    private String name;
    private String cNumber;
    private String unit;
    private boolean isShow;

    public DevicesType() {
    }

    /** nameRes and the last argument are not kept. */
    public DevicesType(String name, int nameRes, String cNumber, String unit, int id, boolean isShow, int sort) {
        this.name = name;
        this.cNumber = cNumber;
        this.unit = unit;
        this.id = String.valueOf(id);
        this.isShow = isShow;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getcNumber() {
        return cNumber;
    }

    public void setcNumber(String cNumber) {
        this.cNumber = cNumber;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}

/*
 * Serializable device record with a getter and setter for each field. Equality and hashCode use
 * only typeid, wifi_name and macid, so two records with different id, name or settings count as
 * the same device when those three match. The constructors set neither typeid nor macid and leave
 * them null, so records built by constructors compare by wifi_name alone until those setters run.
 * A record may carry a list of further Devices records.
 */
package com.fenlerel.zhengli.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

//实现Serializable接口，将这个实体类序列化
public class Devices implements Serializable {
    private String id;
    private String name;
    private String minSpeed;
    private int devicesType;
    private int number;
    private boolean isMarshalling;
    /**
     * Nested records; serializing requires this list object itself to be serializable, as
     * ArrayList is, and each element is serialized in turn.
     */
    private List<Devices> list;
    private int connectType;
    private String unit;
    // 连接的时间
    private long time;

    private String typeid;
    private String wifi_name;
    private String macid;
    private String gonglv;
    private String zhuansu;
    private int is_top;

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a Devices
     * instance; Objects.equals treats two null fields as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Devices devices = (Devices) o;
        return Objects.equals(typeid, devices.typeid) && Objects.equals(wifi_name, devices.wifi_name) && Objects.equals(macid, devices.macid);
    }

    /**
     * Hashes the same three fields as equals, keeping the two consistent; changing typeid,
     * wifi_name or macid while a record is in a HashSet or used as a HashMap key leaves it under
     * the old hash, where lookups no longer find it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(typeid, wifi_name, macid);
    }

    /**
     * Leaves list null, and connectType, time, typeid, macid and is_top at their defaults.
     */
    public Devices(String id, String wifi_name, String name, String gonglv, String zhuansu,
                   String minSpeed, String unit, int devicesType, int number, boolean isMarshalling) {

        this.id = id;
        this.wifi_name = wifi_name;
        this.name = name;
        this.gonglv = gonglv;
        this.zhuansu = zhuansu;
        this.minSpeed = minSpeed;
        this.unit = unit;
        this.devicesType = devicesType;
        this.number = number;
        this.isMarshalling = isMarshalling;
    }

    /**
     * Same as the ten-argument constructor but also sets list, storing the given reference rather
     * than a copy.
     */
    public Devices(String id, String wifi_name, String name, String gonglv, String zhuansu,
                   String minSpeed, String unit, int devicesType, int number, boolean isMarshalling, List<Devices> list) {
        this.id = id;
        this.wifi_name = wifi_name;
        this.name = name;
        this.gonglv = gonglv;
        this.zhuansu = zhuansu;
        this.minSpeed = minSpeed;
        this.unit = unit;
        this.devicesType = devicesType;
        this.number = number;
        this.isMarshalling = isMarshalling;
        this.list = list;
    }

    /**
     * Every field stays at its default until the setters run.
     */
    public Devices() {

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

    public String getMinSpeed() {
        return minSpeed;
    }

    public void setMinSpeed(String minSpeed) {
        this.minSpeed = minSpeed;
    }

    public int getDevicesType() {
        return devicesType;
    }

    public void setDevicesType(int devicesType) {
        this.devicesType = devicesType;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isMarshalling() {
        return isMarshalling;
    }

    public void setMarshalling(boolean marshalling) {
        isMarshalling = marshalling;
    }

    public List<Devices> getList() {
        return list;
    }

    public void setList(List<Devices> list) {
        this.list = list;
    }


    public int getConnectType() {
        return connectType;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getWifi_name() {
        return wifi_name;
    }

    public void setWifi_name(String wifi_name) {
        this.wifi_name = wifi_name;
    }

    public String getMacid() {
        return macid;
    }

    public void setMacid(String macid) {
        this.macid = macid;
    }

    public String getGonglv() {
        return gonglv;
    }

    public void setGonglv(String gonglv) {
        this.gonglv = gonglv;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public String getZhuansu() {
        return zhuansu;
    }

    public void setZhuansu(String zhuansu) {
        this.zhuansu = zhuansu;
    }
}

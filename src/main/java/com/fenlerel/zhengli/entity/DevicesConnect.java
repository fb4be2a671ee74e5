package com.fenlerel.zhengli.entity;

/**
 * A Devices handed to a screen: its type is the connect type it is opened with
 * (1 Bluetooth, 2 server, 3 TCP), or the device type for the parameter screen.
 */
public class DevicesConnect extends Devices {

    public int getType() {
        return getConnectType();
    }

    public void setType(int type) {
        setConnectType(type);
    }
}

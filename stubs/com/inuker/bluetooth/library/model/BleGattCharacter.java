package com.inuker.bluetooth.library.model;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.UUID;

/** Stand-in for BluetoothKit's BleGattCharacter: a characteristic UUID and its property bits. */
public class BleGattCharacter {
    private final UUID uuid;
    private final int property;

    BleGattCharacter(BluetoothGattCharacteristic characteristic) {
        uuid = characteristic.getUuid();
        property = characteristic.getProperties();
    }

    public UUID getUuid() {
        return uuid;
    }

    public int getProperty() {
        return property;
    }
}

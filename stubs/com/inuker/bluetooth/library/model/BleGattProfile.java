package com.inuker.bluetooth.library.model;

import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for BluetoothKit's BleGattProfile: the services a connected device offers. */
public class BleGattProfile {
    private final List<BleGattService> services = new ArrayList<>();

    public BleGattProfile(List<BluetoothGattService> gattServices) {
        for (BluetoothGattService s : gattServices) {
            services.add(new BleGattService(s));
        }
    }

    public List<BleGattService> getServices() {
        return services;
    }
}

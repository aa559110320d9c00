// Stand-in for FastBle (com.clj.fastble), which no registry serves: a found or known peripheral.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private final BluetoothDevice device;
    private final String mac;
    private final String name;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
        this.mac = device == null ? null : device.getAddress();
        this.name = device == null ? null : device.getName();
    }

    /** A peripheral known only by address and advertised name (the stand-in's simulated devices). */
    public BleDevice(String mac, String name) {
        this.device = null;
        this.mac = mac;
        this.name = name;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }
}

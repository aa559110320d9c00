/*
 * Adapts a library BleDevice to Terminal.Device, taking its name and MAC as the name and address
 * that equality and hashing rely on.
 */
package com.ys7.enterprise.ble.bt;

import com.clj.fastble.data.BleDevice;
import com.ys7.enterprise.ble.core.Terminal;

public final class BtDevice extends Terminal.Device {
    private  BleDevice bleDevice;
    public BleDevice getBleDevice(){
        return bleDevice;
    }
    public BtDevice(BleDevice device) {
        super(device.getName(), device.getMac());
        this.bleDevice = device;
    }
    @Override
    public String toString() {
        return "BtDevice{" +
                "device=" + bleDevice +
                '}';
    }
}

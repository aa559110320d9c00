// Stand-in for the IoT BLE SDK's EZIoTBleManager. There is no Bluetooth radio here: a scan finds nothing until
// stopped, and no BLE device object exists for any serial.
package com.eziot.ble;

import android.content.Context;

import com.eziot.ble.callback.EZIoTBleScanCallback;
import com.eziot.ble.device.IEZIoTBleDevice;

public class EZIoTBleManager {
    public static final EZIoTBleManager INSTANCE = new EZIoTBleManager();

    private boolean scanning;

    public boolean isScaning() {
        return scanning;
    }

    public void scanPeripherals(Context context, EZIoTBleScanCallback callback) {
        scanning = true;
    }

    public void stopScan() {
        scanning = false;
    }

    public IEZIoTBleDevice getBleDevice(Context context, String deviceSerial) {
        return null;
    }
}

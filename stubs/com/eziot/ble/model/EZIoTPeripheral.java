// Stand-in for the IoT BLE SDK's EZIoTPeripheral (a scanned BLE device).
package com.eziot.ble.model;

public class EZIoTPeripheral {
    private final String deviceSerial;

    public EZIoTPeripheral(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }
}

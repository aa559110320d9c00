// Stand-in for the IoT BLE SDK's EZIoTBleTimeZone (the time zone sent with a time sync).
package com.eziot.ble.model;

public class EZIoTBleTimeZone {
    private String tzValue;

    public void setTzValue(String tzValue) {
        this.tzValue = tzValue;
    }

    public String getTzValue() {
        return tzValue;
    }
}

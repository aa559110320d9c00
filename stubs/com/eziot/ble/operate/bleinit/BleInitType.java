// Stand-in for the IoT BLE SDK's BleInitType (steps of a BLE connection set-up).
package com.eziot.ble.operate.bleinit;

public enum BleInitType {
    CONNECT, AUTH, CONTROL_INIT
}

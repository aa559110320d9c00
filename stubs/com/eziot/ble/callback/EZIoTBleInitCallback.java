// Stand-in for the IoT BLE SDK's EZIoTBleInitCallback (progress of a BLE connection set-up).
package com.eziot.ble.callback;

import com.eziot.ble.operate.bleinit.BleInitType;

public interface EZIoTBleInitCallback {
    void process(BleInitType type);

    void controlInitFail(BleInitType type, int errorCode, String message);

    void controlInitComplete();

    void onError(BleInitType type, int errorCode, String message);

    void onComplete();

    void onConnectionStateChange(int status);
}

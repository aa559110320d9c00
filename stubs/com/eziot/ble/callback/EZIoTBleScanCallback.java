// Stand-in for the IoT BLE SDK's EZIoTBleScanCallback.
package com.eziot.ble.callback;

import android.bluetooth.le.ScanResult;

import com.eziot.ble.model.EZIoTPeripheral;

public interface EZIoTBleScanCallback {
    void onScanResult(EZIoTPeripheral peripheral, int rssi, ScanResult scanResult);

    void onScanFail(int errorCode);
}

// Stand-in for the IoT BLE SDK's IEZIoTBleDevice (a BLE device the SDK can talk to).
package com.eziot.ble.device;

import com.eziot.ble.callback.EZIoTBleInitCallback;
import com.eziot.ble.http.core.callback.IEZIoTResultCallback;
import com.eziot.ble.model.EZIoTBleTimeZone;

public interface IEZIoTBleDevice {
    void startBleConnectInit(String localIndex, EZIoTBleInitCallback callback);

    void disconnect();

    void schoolHourDevice(EZIoTBleTimeZone timeZone, IEZIoTResultCallback<Long> callback);
}

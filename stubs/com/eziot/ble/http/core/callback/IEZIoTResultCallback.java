// Stand-in for the IoT BLE SDK's IEZIoTResultCallback.
package com.eziot.ble.http.core.callback;

public interface IEZIoTResultCallback<T> {
    void onSuccess(T result);

    void onError(int errorCode, String message);
}

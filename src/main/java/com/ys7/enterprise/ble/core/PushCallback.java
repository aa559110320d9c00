/*
 * Receives a TerminalCall.Result; BluetoothClient registers it on its dispatcher.
 */
package com.ys7.enterprise.ble.core;

public interface PushCallback {
    void onPush(TerminalCall.Result result);
}

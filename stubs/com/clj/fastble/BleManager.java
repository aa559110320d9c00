// Stand-in for FastBle's BleManager (com.clj.fastble.BleManager), which no registry serves. There is no radio
// here: the peripherals are simulated ones registered with addPeripheral (a test's lock, answering writes with
// notifications); without any, scans find nothing and connections fail.
package com.clj.fastble;

import android.app.Application;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BleManager {

    /** A simulated peripheral: answers each write by returning the notifications it sends back. */
    public interface Peripheral {
        List<byte[]> onWrite(byte[] data);
    }

    private static final BleManager INSTANCE = new BleManager();
    private static final int DEFAULT_SPLIT_WRITE_NUM = 20;

    private final Map<String, BleDevice> devices = new HashMap<>();
    private final Map<String, Peripheral> peripherals = new HashMap<>();
    private final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
    private int splitWriteNum = DEFAULT_SPLIT_WRITE_NUM;
    private BleScanCallback scanCallback;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addPeripheral(BleDevice device, Peripheral peripheral) {
        devices.put(device.getMac(), device);
        peripherals.put(device.getMac(), peripheral);
    }

    public synchronized void removeAllPeripherals() {
        devices.clear();
        peripherals.clear();
        notifyCallbacks.clear();
    }

    public void init(Application application) {
    }

    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        if (num > 0) {
            splitWriteNum = num;
        }
        return this;
    }

    public int getSplitWriteNum() {
        return splitWriteNum;
    }

    public BleManager setConnectOverTime(long time) {
        return this;
    }

    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
    }

    public void scan(BleScanCallback callback) {
        List<BleDevice> found;
        synchronized (this) {
            scanCallback = callback;
            found = new ArrayList<>(devices.values());
        }
        callback.onScanStarted(true);
        for (BleDevice device : found) {
            if (scanCallback != callback) {
                return;
            }
            callback.onScanning(device);
        }
        if (scanCallback == callback) {
            scanCallback = null;
            callback.onScanFinished(found);
        }
    }

    public void cancelScan() {
        scanCallback = null;
    }

    public void connect(String mac, BleGattCallback callback) {
        callback.onStartConnect();
        BleDevice device;
        synchronized (this) {
            device = devices.get(mac);
        }
        if (device == null) {
            callback.onConnectFail(new BleDevice(mac, null), new BleException(102, "gatt connect fail"));
        } else {
            callback.onConnectSuccess(device, null, 0);
        }
    }

    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        callback.onMtuChanged(mtu);
    }

    public synchronized void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        if (device == null || !peripherals.containsKey(device.getMac())) {
            callback.onNotifyFailure(new BleException(101, "this characteristic not support notify"));
            return;
        }
        notifyCallbacks.put(device.getMac(), callback);
        callback.onNotifySuccess();
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        Peripheral peripheral;
        BleNotifyCallback notifyCallback;
        synchronized (this) {
            peripheral = device == null ? null : peripherals.get(device.getMac());
            notifyCallback = device == null ? null : notifyCallbacks.get(device.getMac());
        }
        if (peripheral == null) {
            callback.onWriteFailure(new BleException(102, "gatt not connected"));
            return;
        }
        callback.onWriteSuccess(1, 1, data);
        List<byte[]> answers = peripheral.onWrite(data);
        if (answers != null && notifyCallback != null) {
            for (byte[] answer : answers) {
                notifyCallback.onCharacteristicChanged(answer);
            }
        }
    }

    public synchronized void clearCharacterCallback(BleDevice device) {
        if (device != null) {
            notifyCallbacks.remove(device.getMac());
        }
    }

    public synchronized void disconnect(BleDevice device) {
        if (device != null) {
            notifyCallbacks.remove(device.getMac());
        }
    }

    public synchronized void disconnectAllDevice() {
        notifyCallbacks.clear();
    }

    public void destroy() {
        cancelScan();
    }
}

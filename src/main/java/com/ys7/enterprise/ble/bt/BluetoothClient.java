/*
 * Connects to one BLE device as a Terminal through the shared BleManager singleton and moves data
 * both ways over one GATT service. connect leads to onConnectSuccess, then an MTU request, then
 * enabling notifications, and only notify success sets CONNECTED; a failed connect or notify sets
 * CONNECT_FAIL. Notified bytes go to the TerminalDispatcher, which newCall hands to each
 * RealTerminalCall with the shared DataReader. write sends pre-split chunks one at a time and
 * blocks its caller on writeLatch, while state changes are pushed to the registered listeners.
 */
package com.ys7.enterprise.ble.bt;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.ys7.enterprise.ble.core.DataReader;
import com.ys7.enterprise.ble.core.PushCallback;
import com.ys7.enterprise.ble.core.RealTerminalCall;
import com.ys7.enterprise.ble.core.Terminal;
import com.ys7.enterprise.ble.core.TerminalDispatcher;
import com.ys7.enterprise.ble.utils.Utils;
import com.ys7.enterprise.tools.LogUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BluetoothClient implements Terminal {
    private static final String TAG = "BluetoothClient";
    private static final String SERVICE_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";
    private static final String NOTIFY_CHARACTERISTIC_UUID = "0000ffe4-0000-1000-8000-00805f9b34fb";
    private static final String WRITE_CHARACTERISTIC_UUID = "0000ffe3-0000-1000-8000-00805f9b34fb";
    private static final int REQUESTED_MTU = 512;
    /**
     * Static, so one value is shared by every client. It starts at 100, which the constructor
     * passes to setSplitWriteNum, and is replaced once the MTU request finishes.
     */
    public static int writeChunkSize = 100;
    private final BtDevice device;
    private final BleManager bleManager;
    private BleDevice bleDevice;
    private final TerminalDispatcher dispatcher;
    private final DataReader dataReader;
    /**
     * Volatile because BLE callbacks write it while isConnected and getConnectState may read it on
     * other threads.
     */
    private volatile ConnectState connectState = ConnectState.IDLE;
    private final List<ConnectStateListener> connectStateListeners = new LinkedList<>();
    private final Lock lock = new ReentrantLock();
    /**
     * Held for the whole of write, so a second caller waits until the first write finishes or
     * times out, and only one writeLatch is live at a time.
     */
    private final Object writeMonitor = new Object();
    /**
     * Replaced by each write; released by the last chunk's success or by a chunk failure.
     */
    CountDownLatch writeLatch;

    /**
     * Settings go to the BleManager singleton, so they apply to every user of it: 20 s scans
     * matching only SERVICE_UUID, one reconnect attempt after 5000 ms, a 20 s connect timeout and
     * a 60 s operation timeout.
     */
    BluetoothClient(BtDevice device, DataReader dataReader) {
        this.device = device;
        this.dataReader = dataReader;
        bleManager = BleManager.getInstance();
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(20000)
                .setServiceUuids(new UUID[]{UUID.fromString(SERVICE_UUID)})// 只扫描指定的服务的设备，可选
                .build();
        bleManager
                .enableLog(false)
                .setReConnectCount(1, 5000)
                .setSplitWriteNum(writeChunkSize)
                .setConnectOverTime(20000)
                .setOperateTimeout(60000)
                .initScanRule(scanRuleConfig);
        // Created last and bound to this client; incoming notifications and every call from
        // newCall go through it.
        this.dispatcher = new TerminalDispatcher(this);

    }

    /**
     * Last step of connecting. Notify success is the only place that sets CONNECTED, so
     * isConnected stays false until notifications flow; failure sets CONNECT_FAIL and then
     * disconnect moves the state on to DISCONNECTING.
     */
    private void enableNotify() {
        bleManager.notify(bleDevice, SERVICE_UUID, NOTIFY_CHARACTERISTIC_UUID, new BleNotifyCallback() {

            @Override
            public void onNotifyFailure(BleException exception) {
                LogUtils.error(TAG, "onNotifyFailure:" + exception.toString());
                setConnectState(ConnectState.CONNECT_FAIL);
                disconnect();
            }

            @Override
            public void onNotifySuccess() {
                LogUtils.debug(TAG, "onNotifySuccess");
                setConnectState(ConnectState.CONNECTED);
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                LogUtils.verbose(TAG, "notify onCharacteristicChanged:" + Utils.bytesToHex(data));
                if (dispatcher != null) {
                    dispatcher.onRead(data);
                }
            }
        });
    }

    /**
     * Both outcomes continue to enableNotify, so a refused MTU does not stop the connection; only
     * the chunk size differs.
     */
    private void requestMtu() {
        BleManager.getInstance().setMtu(bleDevice, REQUESTED_MTU, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                LogUtils.error(TAG, "onSetMTUFailure " + exception.toString());
                // The chunk size comes from getSplitWriteNum(). Above 100 it keeps 10 bytes of
                // headroom, so 150 gives 140; 100 or below is used as is.
                int splitWriteNum = BleManager.getInstance().getSplitWriteNum();
                if (splitWriteNum > 100) {
                    writeChunkSize = splitWriteNum - 10;
                } else {
                    writeChunkSize = splitWriteNum;
                }
                LogUtils.debug("onSetMTUFailure  splitWriteNum:" + splitWriteNum
                        + " currentMtu:" + writeChunkSize);
                enableNotify();
            }

            @Override
            public void onMtuChanged(int mtu) {
                // The split size takes the full MTU while writeChunkSize keeps 10 bytes spare: a
                // granted 512 gives 502.
                BleManager.getInstance().setSplitWriteNum(mtu);
                writeChunkSize = mtu - 10;
                LogUtils.debug("onMtuChanged mtu:" + mtu
                        + " currentMtu:" + writeChunkSize);
                enableNotify();
            }
        });

    }

    /**
     * DISCONNECTING is published first; DISCONNECTED arrives later from onDisConnected in
     * connect's callback. Before a successful connection bleDevice is null and only the state
     * changes.
     */
    @Override
    public void disconnect() {
        setConnectState(ConnectState.DISCONNECTING);
        if (bleDevice != null) {
            bleManager.disconnect(bleDevice);
        }
    }

    @Override
    public boolean isConnected() {
        return connectState == ConnectState.CONNECTED;
    }

    /**
     * Shuts the dispatcher, drops this device's characteristic callbacks, then disconnects every
     * device BleManager holds and destroys it, so other users of the singleton lose their
     * connections too. No state change is published.
     */
    @Override
    public void release() {
        dispatcher.shutdown();
        if (bleDevice != null) {
            bleManager.clearCharacterCallback(bleDevice);
        }
        bleManager.disconnectAllDevice();
        bleManager.destroy();
    }

    /**
     * Connects by the BtDevice address. Failure clears bleDevice, sets CONNECT_FAIL and destroys
     * BleManager; success stores the BleDevice that write, notify and disconnect use, and starts
     * the MTU step.
     */
    @Override
    public void connect() {
        setConnectState(ConnectState.CONNECTING);
        bleManager.connect(device.getAddress(), new BleGattCallback() {
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                BluetoothClient.this.bleDevice = null;
                setConnectState(ConnectState.CONNECT_FAIL);
                bleManager.destroy();
                LogUtils.error(TAG, "ble connect fail " + exception.toString());

            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                BluetoothClient.this.bleDevice = bleDevice;
                LogUtils.debug(TAG, "ble connect success and to set Max Mtu");
                requestMtu();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                setConnectState(ConnectState.DISCONNECTED);
                LogUtils.error(TAG, "ble disConnected isActiveDisConnected:"
                        + isActiveDisConnected + " status:" + status);

            }

            @Override
            public void onStartConnect() {

            }
        });
    }

    @Override
    public ConnectState getConnectState() {
        return connectState;
    }

    /**
     * Every call shares this client's dispatcher and the single DataReader given to the Builder,
     * which RealTerminalCall clears after each complete reply.
     */
    @Override
    public RealTerminalCall newCall() {
        return new RealTerminalCall(dispatcher, dataReader);
    }

    @Override
    public void addConnectStateListener(ConnectStateListener listener) {
        if (!connectStateListeners.contains(listener)) {
            connectStateListeners.add(listener);
        }
    }

    @Override
    public BtDevice getDevice() {
        return device;
    }

    @Override
    public void removeConnectStateListener(ConnectStateListener listener) {
        connectStateListeners.remove(listener);
    }

    @Override
    public void setPushCallback(PushCallback callback) {
        dispatcher.setPushCallback(callback);
    }

    /**
     * The field is written before listeners run, so a listener calling getConnectState sees the
     * new value; listeners run on whichever thread changed the state.
     */
    private void setConnectState(ConnectState connectState) {
        this.connectState = connectState;
        for (ConnectStateListener connectStateListener : connectStateListeners) {
            connectStateListener.onConnectStateChanged(connectState);
        }
    }

    /**
     * Needs at least one chunk and a stored bleDevice, since writeChunk starts at index 0. Blocks
     * up to 8 s; on timeout or interrupt it returns with chunks possibly still pending, and the
     * outcome reaches the caller only through callback.
     */
    @Override
    public void write(List<byte[]> data, OnWriteCallback callback) {
        synchronized (writeMonitor) {
            writeLatch = new CountDownLatch(1);
            writeChunk(data, 0, callback);
            try {
                writeLatch.await(8, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each chunk is sent from the success callback of the one before, after a 10 ms pause. With 3
     * chunks, indexes 0, 1 and 2 are written in turn and only the success of index 2 releases
     * writeLatch and calls onSuccess; a failure on any chunk stops the rest and calls onFailure.
     */
    private void writeChunk(List<byte[]> data, int index, OnWriteCallback callback) {
        bleManager.write(bleDevice, SERVICE_UUID, WRITE_CHARACTERISTIC_UUID, data.get(index), new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                LogUtils.verbose(TAG, "onWriteSuccess: " + "current-" + current +
                        " total-" + total + " justWrite-" + Utils.bytesToHex(justWrite));
                if (index == data.size() - 1) {
                    if (callback != null) {
                        writeLatch.countDown();
                        callback.onSuccess();
                    }
                } else {
                    try {
                        Thread.sleep(10);
                        writeChunk(data, index + 1, callback);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                LogUtils.error(TAG, "onWriteFailure:" + exception.toString());
                if (callback != null) {
                    writeLatch.countDown();
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * Without setDataReader the client is built with a null DataReader, which every call from
     * newCall then uses.
     */
    public static class Builder {
        private final BtDevice device;
        private DataReader dataReader;

        public Builder(BtDevice device) {
            this.device = device;
        }

        public Builder setDataReader(DataReader dataReader) {
            this.dataReader = dataReader;
            return this;
        }

        public BluetoothClient build() {
            return new BluetoothClient(device, dataReader);
        }
    }
}

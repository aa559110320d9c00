/*
 * Drives a lock over Bluetooth on behalf of a BridgeInterface. startScanAndBound finds the device
 * whose name contains a serial, bonds it with each pairing code in turn and connects it, and send
 * queues text commands for the connected terminal on a worker pool. Bonding goes through
 * BleLockManager, either straight to the MAC address stored under the serial in SPUtil or after a
 * BLE scan. Every bound, connect, push and state result is forwarded to the bridge. The last
 * connected serial and each serial's MAC are stored, so reconnect can rebuild a terminal without
 * scanning.
 */
package com.ys7.enterprise.ble;

import android.app.Application;
import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.ys7.enterprise.ble.bt.BluetoothHelper;
import com.ys7.enterprise.ble.bt.BtDevice;
import com.ys7.enterprise.ble.core.PushCallback;
import com.ys7.enterprise.ble.core.Request;
import com.ys7.enterprise.ble.core.RequestBody;
import com.ys7.enterprise.ble.core.Response;
import com.ys7.enterprise.ble.core.Terminal;
import com.ys7.enterprise.ble.core.TerminalCall;
import com.ys7.enterprise.ble.protocol.ActiveRequestWrapper;
import com.ys7.enterprise.tools.AppUtil;
import com.ys7.enterprise.tools.LogUtils;
import com.ys7.enterprise.tools.SPUtil;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 门锁封装实现
 */
public class Lock70sWrapper implements Terminal.ConnectStateListener, PushCallback {
    private static final int CORE_POOL_SIZE = 1;
    private static final int MAX_POOL_SIZE = Runtime.getRuntime().availableProcessors();
    private static final int KEEP_ALIVE_SECONDS = 5;
    private static final String TAG = "Lock70sWrapper";
    /**
     * This queue is unbounded, so the pool never grows past its single core thread, and send tasks
     * run one at a time in submission order.
     */
    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
    private ThreadPoolExecutor executor;
    private BridgeInterface bridge;
    private BleLockManager bleLockManager;
    /**
     * 由于可能是先bound 后连接, 所以需要保存一些变量
     */
    private String deviceSerial;
    /**
     * Candidate pins for bonding, tried in order; pairIndex points at the one in use.
     */
    private String[] pairCodes;
    private int pairIndex = 0;
    private final Application application;
    private InnerBleScanCallback scanCallback;
    /**
     * True from a successful scan start until the target is seen or the scan finishes, which lets
     * onScanFinished tell "not found" apart from "found".
     */
    private volatile boolean scanBounding = false;
    /**
     * Last known state; it stays null until the first connect or state event.
     */
    private Terminal.ConnectState connectState;

    /**
     * On success the bridge hears the working pin, and then the device is connected with
     * connectListener. On failure the next code is tried: with three codes, failures at indexes 0
     * and 1 retry with codes 1 and 2, and a failure at index 2 reports onBound(false, null).
     */
    TerminalManager.TerminalBoundListener boundListener = new TerminalManager.TerminalBoundListener() {
        @Override
        public void onBoundSuccess(BtDevice device, String pin) {
            if (null != bridge) {
                bridge.onBound(true, pin);
            }
            getLockManager().connect(device, connectListener);
        }

        @Override
        public void onBoundFailure() {
            if (pairCodes.length > pairIndex + 1) {
                LogUtils.error(TAG, "onBoundFailure pair code:" + pairCodes[pairIndex] +
                    " pair next ");
                pairIndex++;
                loopScanAndBound(pairCodes[pairIndex], deviceSerial, this);
            } else {
                if (null != bridge) {
                    bridge.onBound(false, null);
                }
            }
        }
    };
    TerminalManager.TerminalConnectListener connectListener = new TerminalManager.TerminalConnectListener() {
        @Override
        public void onConnectSuccess(Terminal terminal) {
            connectState = Terminal.ConnectState.CONNECTED;
            // The serial is saved under a fixed key so that reconnect can later find this device's
            // stored MAC.
            SPUtil.putString("last_lock_device_serial", deviceSerial);
            if (null != bridge) {
                bridge.onConnectStateChanged(connectState);
            }
            LogUtils.info(TAG, "loopScanAndBound onConnectSuccess");
        }

        @Override
        public void onConnectFailure() {
            LogUtils.error(TAG, "loopScanAndBound onConnectFailure");
            connectState = Terminal.ConnectState.CONNECT_FAIL;
            if (null != bridge) {
                bridge.onConnectStateChanged(connectState);
            }
        }
    };

    public interface BridgeInterface {

        void onBound(boolean result, String pin);

        void onConnectStateChanged(Terminal.ConnectState connectState);

        void onPush(boolean result, String body);
    }

    @Override
    public void onPush(TerminalCall.Result result) {
        // The bridge is read once, so a shutdown between the null check and the call cannot null
        // it.
        BridgeInterface bridge = this.bridge;
        if (null != bridge && null != result) {
            bridge.onPush(result.isSuccess(), result.getResult());
        }
    }

    @Override
    public void onConnectStateChanged(Terminal.ConnectState connectState) {
        this.connectState = connectState;
        BridgeInterface bridge = this.bridge;
        if (null != bridge) {
            bridge.onConnectStateChanged(connectState);
        }
    }

    /**
     * ble扫描回调
     */
    class InnerBleScanCallback extends BleScanCallback {

        /**
         * The code that bindDevice uses once the scan finds the target; it is reset by
         * scanAndBound before each scan.
         */
        private String pairCode;

        public void setPairCode(String pairCode) {
            this.pairCode = pairCode;
        }

        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
            LogUtils.info(TAG, "onScanFinished isScanBounding:" + scanBounding);
            // Still set means the target was never seen during this scan, which counts as a bound
            // failure and moves on to the next code.
            if (scanBounding) {
                boundListener.onBoundFailure();
                scanBounding = false;
            }
        }

        @Override
        public void onScanStarted(boolean success) {

            LogUtils.info(TAG, "onScanStarted success:" + success);
            // A scan that fails to start counts as a bound failure without setting the flag.
            if (!success) {
                boundListener.onBoundFailure();
                return;
            }
            scanBounding = success;
        }

        @Override
        public void onScanning(BleDevice result) {
            if (isTargetDevice(result, deviceSerial)) {
                // The flag is cleared before the scan is cancelled, so any scan-finished callback
                // after this match is not taken as a failure.
                scanBounding = false;
                BleManager.getInstance().cancelScan();
                // 保存device serial对应的mac地址
                SPUtil.putString(deviceSerial, result.getMac());
                bindDevice(result, pairCode, boundListener);
            }
        }
    }

    /**
     * Builds one worker pool per wrapper and turns off both console and file logging.
     */
    public Lock70sWrapper(Application app, BridgeInterface bridge) {
        this.application = app;
        this.bridge = bridge;
        executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
            KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, workQueue, new SimpleThreadFactory());
        //初始化日志工具类
        LogUtils.init(AppUtil.getAppDir());
        //是否显示日志
        LogUtils.setLogEnabled(false);
        LogUtils.setFileLogEnabled(false);
    }

    /**
     * Lazily obtains the manager and registers this wrapper as its connect-state listener and push
     * callback. After disconnect2 it is fetched again, and BleLockManager builds a fresh instance
     * because release cleared it.
     */
    private BleLockManager getLockManager() {
        if (bleLockManager == null) {
            synchronized (BleLockManager.class) {
                if (bleLockManager == null) {
                    bleLockManager = BleLockManager.getInstance(application);
                    bleLockManager.setConnectStateListener(this);
                    bleLockManager.setPushCallback(this);
                }
            }
        }
        return bleLockManager;
    }

    public Terminal.ConnectState getConnectState() {
        return connectState;
    }

    /**
     * With no terminal, a device is rebuilt from the MAC stored under the last connected serial
     * and connected with connectListener. Otherwise the existing terminal is reconnected, and the
     * outcome is only logged.
     */
    public void reconnect() {
        LogUtils.info(TAG, "reconnect");
        if (!getLockManager().hasTerminal()) {
            String lastDeviceSerial = SPUtil.getString(
                "last_lock_device_serial", "");
            String macAddress = SPUtil.getString(lastDeviceSerial, null);
            final BluetoothDevice device =
                BluetoothHelper.getRemoteDevice(macAddress);
            final BleDevice result = new BleDevice(device);
            LogUtils.info(TAG, "reconnectBLE " +
                "no terminal,try connect last device serial:" + lastDeviceSerial);
            getLockManager().connect(new BtDevice(result), connectListener);
        } else {
            getLockManager().reconnect(new TerminalManager.TerminalConnectListener() {
                @Override
                public void onConnectSuccess(@NonNull Terminal terminal) {
                    LogUtils.info(TAG, "reconnect success");
                }

                @Override
                public void onConnectFailure() {
                    LogUtils.error(TAG, "reconnect fail");
                }
            });
        }
    }

    /**
     * Queued sends are still allowed to finish, but nulling the executor makes later sendContent
     * calls report failure at once.
     */
    public void shutdown() {
        executor.shutdown();
        disconnect2();
        this.bridge = null;
        this.executor = null;
    }

    /**
     * Content containing "$" is split into parts that are sent in order, and each failing part is
     * retried once. Only the last part's response is reported, on a pool thread: for "A$B", B is
     * still sent if A fails twice, and B's result is returned.
     */
    private void sendContent(final String content,
                             final SendResultListener listener) {
        ThreadPoolExecutor currentExecutor = executor;
        if (null == currentExecutor) {
            LogUtils.error(TAG, "send refused, wrapper already shut down");
            if (null != listener) {
                listener.onSendResult(false, null);
            }
            return;
        }
        currentExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Response response = null;
                LogUtils.info(TAG, "send content to lock:" + content);
                if (!content.contains("$")) {
                    response = executeRequest(content);
                } else {
                    String[] subContents = content.split("\\$");
                    for (String subContent : subContents) {
                        response = executeRequest(subContent);
                        if (!response.isSuccess()) {
                            LogUtils.error(TAG, "重发");
                            response = executeRequest(subContent);
                        }
                    }
                }
                // The response stays null when the split gives no parts; for example "$" splits to
                // an empty array, so nothing is sent and failure is reported.
                if (null != response) {
                    if (null != listener) {
                        listener.onSendResult(response.isSuccess(), response.getBody());
                    }
                } else if (null != listener) {
                    listener.onSendResult(false, null);
                }
            }
        });

    }

    private Response sendRequest(String content) {
        Request request = new Request(RequestBody.create(content,
            new ActiveRequestWrapper()));
        return TerminalManager.getInstance().getTerminal().newCall()
            .execute(request);
    }

    /**
     * A stored MAC that is already bonded skips scanning. Otherwise a scan starts with the shared
     * callback, which carries the current code.
     */
    private void scanAndBound(String pairCode, String deviceSerial,
                              TerminalManager.TerminalBoundListener listener) {
        String macAddress =
            SPUtil.getString(deviceSerial,
                null);
        // 如果有绑定过直接绑定
        if (null != macAddress && BluetoothHelper.isDeviceBonded(macAddress)) {
            //有绑定的情况下只需要判断是否在已绑定list里面
            LogUtils.info(TAG, "realScanAndBound macAddress:" + macAddress);
            BluetoothDevice remoteDevice =
                BluetoothHelper.getRemoteDevice(macAddress);
            if (null != remoteDevice) {
                bindDevice(new BleDevice(remoteDevice), pairCode, listener);
                return;
            }
        }
        LogUtils.info(TAG, "realScanAndBound scan devices ");
        if (null == scanCallback) {
            scanCallback = new InnerBleScanCallback();
        }
        scanCallback.setPairCode(pairCode);
        BleManager.getInstance().scan(scanCallback);
    }

    /**
     * pairCodes must hold at least one code, because index 0 is read right away. Calling
     * getLockManager first makes sure the manager's listeners are set before bonding begins.
     */
    public void startScanAndBound(String deviceSerial, String[] pairCodes) {
        this.deviceSerial = deviceSerial;
        this.pairCodes = pairCodes;
        this.deviceSerial = deviceSerial;
        pairIndex = 0;
        // 初始化scan
        getLockManager();
        loopScanAndBound(pairCodes[pairIndex], deviceSerial, boundListener);
    }

    public void send(final String content,
                     final SendResultListener sendResultListener) {
        // When the reconnect fails, CONNECT_FAIL goes to the bridge and the send listener is never
        // called. When the manager has no terminal, neither callback fires.
        if (!getLockManager().isConnected()) {
            getLockManager().reconnect(new TerminalManager.TerminalConnectListener() {
                @Override
                public void onConnectSuccess(@NonNull Terminal terminal) {
                    sendContent(content, sendResultListener);
                }

                @Override
                public void onConnectFailure() {
                    connectState = Terminal.ConnectState.CONNECT_FAIL;
                    if (null != bridge) {
                        bridge.onConnectStateChanged(connectState);
                    }
                }
            });
        } else {
            sendContent(content, sendResultListener);
        }
    }

    /**
     * A missing terminal yields a failed Response wrapping a NullPointerException instead of
     * throwing, so callers can always read isSuccess.
     */
    private Response executeRequest(String content) {

        LogUtils.info(TAG, "execute request:" + content);
        Request request =
            new Request(RequestBody.create(content, new ActiveRequestWrapper()));
        Response response;
        Terminal terminal =
            TerminalManager.getInstance().getTerminal();
        if (null == terminal) {
            String errorMsg = "execute response fail currentTerminal=null";
            LogUtils.error(TAG, errorMsg);
            response = Response.create(new NullPointerException(errorMsg));
            return response;
        }
        response = TerminalManager.getInstance().getTerminal().newCall()
            .execute(request);
        LogUtils.info(TAG, "execute response:" +
            response.toString());

        return response;
    }

    /**
     * Marks the state as disconnected, releases the manager and drops its reference, so the next
     * getLockManager call builds a new one.
     */
    public void disconnect2() {
        this.connectState = Terminal.ConnectState.DISCONNECTED;
        getLockManager().release();
        bleLockManager = null;
    }

    public interface SendResultListener {
        void onSendResult(boolean success, String result);
    }

    /**
     * Creates plain threads with default name and priority.
     */
    static class SimpleThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r);
        }
    }

    private void loopScanAndBound(String pairCode,
                                  String serialKey,
                                  TerminalManager.TerminalBoundListener listener) {
        LogUtils.info(TAG,
            "loopScanAndBound pair:" + pairCode + " deviceSerial:" +
                serialKey);
        scanAndBound(pairCode, serialKey, listener);
    }

    /**
     * 绑定设备
     */
    private void bindDevice(BleDevice result,
                            String pairCode,
                            TerminalManager.TerminalBoundListener listener) {
        getLockManager().bindDevice(
            new BtDevice(result), pairCode, listener);
    }

    /**
     * Devices without a name are skipped; otherwise it is a substring match, so serial 123 matches
     * a device named L123X.
     */
    private boolean isTargetDevice(BleDevice result,
                                   String deviceSerial) {

        if (null == result.getName()) {
            return false;
        }
        //有设备名只通过设备名判断
        return result.getName().contains(deviceSerial);
    }
}

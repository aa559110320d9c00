/*
 * Holds the single Terminal used by the BLE layer and turns its connection-state events into
 * one-shot connect callbacks. connect reuses, replaces or creates the terminal depending on the
 * device and its state, and registers this manager as the terminal's state listener. The next
 * CONNECTED event reports success; IDLE, CONNECT_FAIL or DISCONNECTED report failure; either one
 * clears the pending listener. Terminals are built as BluetoothClient instances that read with
 * BtProtocolReader.
 */
package com.ys7.enterprise.ble;

import androidx.annotation.NonNull;

import com.ys7.enterprise.ble.bt.BluetoothClient;
import com.ys7.enterprise.ble.bt.BtDevice;
import com.ys7.enterprise.ble.core.Terminal;
import com.ys7.enterprise.ble.core.TerminalFactory;
import com.ys7.enterprise.ble.protocol.BtProtocolReader;

/**
 * Terminal实例的管理器
 *
 */
public class TerminalManager implements Terminal.ConnectStateListener {

    /**
     * Only one listener is pending at a time; a new connect call replaces the previous one without
     * notifying it.
     */
    private TerminalConnectListener connectListener;
    private Terminal terminal;
    private final TerminalFactory factory = new TerminalFactoryImpl();
    private volatile static TerminalManager instance;

    private Terminal createTerminal(Terminal.Device device) {
        return factory.create(device);
    }

    public static TerminalManager getInstance() {
        if (instance == null) {
            synchronized (TerminalManager.class) {
                if (instance == null) {
                    instance = new TerminalManager();
                }
            }
        }

        return instance;
    }

    private TerminalManager() {

    }

    public interface TerminalConnectListener {
        void onConnectSuccess(@NonNull Terminal terminal);

        void onConnectFailure();
    }

    public interface TerminalBoundListener {
        void onBoundSuccess(BtDevice device, String pin);

        void onBoundFailure();
    }

    public void clearTerminal(){
        this.terminal = null;
    }

    @Override
    public void onConnectStateChanged(Terminal.ConnectState connectState) {
        switch (connectState) {
            case IDLE:
            case CONNECT_FAIL:
            case DISCONNECTED:
                if (null != connectListener) {
                    connectListener.onConnectFailure();
                    connectListener = null;
                }
                break;
            case CONNECTED:
                // Success also needs a terminal. If clearTerminal has run, the listener stays
                // pending.
                if (null != connectListener && null != terminal) {
                    connectListener.onConnectSuccess(terminal);
                    connectListener = null;
                }
                break;
            case CONNECTING:
                break;

        }
    }

    public void connect(Terminal.Device device,
                        @NonNull TerminalConnectListener listener) {
        connectListener = listener;
        if (terminal == null) {
            terminal = createTerminal(device);
            terminal.addConnectStateListener(this);
            terminal.connect();
        } else if (!this.terminal.getDevice().equals(device)) {
            // 当前终端已被占用
            // 1.释放掉原来的
            terminal.removeConnectStateListener(this);
            terminal.disconnect();
            terminal.release();
            // 创建一个新的
            terminal = createTerminal(device);
            terminal.addConnectStateListener(this);
            terminal.connect();
        } else if (terminal.getConnectState() == Terminal.ConnectState.CONNECTING
                || terminal.getConnectState() == Terminal.ConnectState.CONNECTED) {
            // 如果正在连接或已连接，直接返回结果
            connectListener = null;
            listener.onConnectSuccess(terminal);
        } else {
            // 否则，发起连接
            terminal.connect();
        }
    }

    public Terminal getTerminal() {
        return this.terminal;
    }

    private class TerminalFactoryImpl implements TerminalFactory {

        @Override
        public Terminal create(Terminal.Device device) {
            // The device must be a BtDevice, because the cast fails otherwise.
            return new BluetoothClient.Builder((BtDevice) device)
                    .setDataReader(new BtProtocolReader())
                    .build();
        }
    }
}

/*
 * Contract for a device endpoint: connection lifecycle with state reporting to listeners, writing
 * frames that are already split, creating calls that send requests, and a callback for pushed
 * results. Device carries a name and address and is identified by the address alone.
 */
package com.ys7.enterprise.ble.core;

import java.util.List;
import java.util.Objects;

public interface Terminal {

    class Device{
        private String name;
        private String address;

        public Device(String name, String address) {
            this.name = name;
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        /**
         * True for a null or zero-length name.
         */
        public final boolean isNameEmpty(){
            return name == null || name.length() == 0;
        }

        /**
         * Only the address is compared, and classes must match exactly, so a BtDevice never equals
         * a plain Device with the same address.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Device device = (Device) o;
            return Objects.equals(address, device.address);
        }

        @Override
        public int hashCode() {
            return Objects.hash(address);
        }

        @Override
        public String toString() {
            return "Device{" +
                    "name='" + name + '\'' +
                    ", address='" + address + '\'' +
                    '}';
        }
    }

    enum ConnectState {
        IDLE,
        CONNECTING,
        CONNECTED,
        DISCONNECTING,
        DISCONNECTED,
        CONNECT_FAIL
    }

    interface ConnectStateListener {
        void onConnectStateChanged(ConnectState connectState);
    }

    interface OnWriteCallback {
        void onSuccess();

        void onFailure();
    }

    interface  OnReadCallback {
        void onRead(byte[] data);
    }

    Terminal.ConnectState getConnectState();

    void disconnect();

    boolean isConnected();

    void release();

    Device getDevice();

    /**
     * BluetoothClient writes each array as one frame, in list order, and reports the outcome
     * through the callback.
     */
    void write(List<byte[]> data, Terminal.OnWriteCallback callback);

    /**
     * 连接
     */
    void connect();

    void setPushCallback(PushCallback callback);

    TerminalCall newCall();

    void removeConnectStateListener(ConnectStateListener connectStateListener);

    void addConnectStateListener(ConnectStateListener connectStateListener);
}

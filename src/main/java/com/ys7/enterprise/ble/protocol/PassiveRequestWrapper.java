/*
 * Splits data into protocol frames no longer than BluetoothClient.writeChunkSize bytes, marked
 * with the passive packet type that TerminalDispatcher uses for push acks.
 */
package com.ys7.enterprise.ble.protocol;

import com.ys7.enterprise.ble.bt.BluetoothClient;

import java.util.List;

/**
 * 包装锁请求数据类
 */

public class PassiveRequestWrapper implements Protocol.RequestWrapper {
    @Override
    public List<byte[]> wrap(byte[] data) {
        return Protocol.packetize(BluetoothClient.writeChunkSize, data, Protocol.MODE_PASSIVE);
    }
}

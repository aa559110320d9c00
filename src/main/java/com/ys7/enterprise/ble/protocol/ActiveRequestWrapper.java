/*
 * Splits request data into protocol frames no longer than BluetoothClient.writeChunkSize bytes,
 * marked with the active packet type.
 */
package com.ys7.enterprise.ble.protocol;

import com.ys7.enterprise.ble.bt.BluetoothClient;

import java.util.List;

/**
 * 包装锁请求数据类
 */

public class ActiveRequestWrapper implements Protocol.RequestWrapper {
    @Override
    public List<byte[]> wrap(byte[] data) {
        return Protocol.packetize(BluetoothClient.writeChunkSize, data, Protocol.MODE_ACTIVE);
    }
}

/*
 * Joins the payloads of a message split over several packets. Each packet is parsed and its text
 * appended, with checks that indices count down to 0 and the total stays the same. complete turns
 * true on a packet with no next, inOrder records any gap, and clear resets both.
 */
package com.ys7.enterprise.ble.protocol;

import com.ys7.enterprise.ble.core.DataReader;

/**
 * 协议解析数据辅助类
 *
 */

public class BtProtocolReader implements DataReader {

    private static final String TAG = "BtProtocolReader";

    private final Protocol protocol = new Protocol();
    private final StringBuilder buffer = new StringBuilder();
    private volatile LockChildData currentData;
    private volatile boolean complete = false;
    private volatile boolean inOrder = true;

    private void appendData(LockChildData data) {
        // Set from the packet alone, so even a packet that is dropped below marks the message
        // complete if it has no next.
        this.complete = !data.hasNext;
        if (currentData != null) {
            if (currentData.totalBags != data.totalBags) {
                // 同一消息分多次下发，总包数应该保持一致；
                // 否则，丢弃消息
                buffer.setLength(0);
            } else if (currentData.currentIndex - 1 != data.currentIndex) {
                // 如果同一消息分包，序号应该依次递减，顺序错误
                inOrder = false;
            }
        } else {
            // 第一次接收数据
            if (data.currentIndex + 1 != data.totalBags) {
                // 接收到的数据不是首条数据，丢失前面几包切片数据
                inOrder = false;
                // 解析数据不合法，清缓存
                buffer.setLength(0);
                // A first packet must carry index totalBags − 1. Otherwise it is dropped,
                // currentData stays null, and the next packet is again treated as the first.
                return;
            }
        }
        buffer.append(data.data);
        currentData = data;
    }

    @Override
    public void clear() {
        buffer.setLength(0);
        currentData = null;
        inOrder = true;
        complete = false;
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public boolean isValid() {
        return currentData == null ? false : currentData.success;
    }

    @Override
    public String getResult() {
        return buffer.toString();
    }

    @Override
    public void read(byte[] responseBytes) {
        synchronized (this) {
            // 防止循环读取发送空数据
            if (responseBytes.length == 0) {
                return;
            }
            appendData(protocol.parse(responseBytes));
        }
    }

    @Override
    public boolean isSuccess() {
        return inOrder;
    }
}

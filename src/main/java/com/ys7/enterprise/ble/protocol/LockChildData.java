/*
 * Holds one parsed packet: its payload text, countdown index, total packet count, checksum result
 * and status flag, all filled in by Protocol.parse. hasNext is true whenever the index is not 0.
 */
package com.ys7.enterprise.ble.protocol;

/**
 * 协议子包体
 *
 */

public class LockChildData {
    /**
     * 包中的业务数据
     */
    public String data;
    /**
     * 是否有下一包,置0 则说明为最后一包
     */
    public boolean hasNext;
    /**
     * 是否为有效包
     */
    public boolean available;
    /**
     * 包序号
     */
    public int currentIndex;
    /**
     * 是否成功
     */
    public boolean success;
    /**
     * 总共多少包
     */
    public int totalBags;

    @Override
    public String toString() {
        return "LockChildData{" +
                "data='" + data + '\'' +
                ", hasNext=" + hasNext +
                ", isAvailable=" + available +
                ", currentIndex=" + currentIndex +
                ", isSuccess=" + success +
                ", allBagNum=" + totalBags +
                '}';
    }
}

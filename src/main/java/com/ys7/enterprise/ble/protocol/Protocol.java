/*
 * Builds and reads the lock's frame format, which has 14 bytes besides the payload. A frame holds
 * two head bytes, a countdown index, a spare byte, a little-endian length, source and type bytes,
 * a packet count, a status byte and two reserved bytes, then the payload, an XOR checksum and a
 * tail byte. packetize splits outgoing data into such frames, and parse, isChecksumValid and the
 * getters read incoming frames at the same offsets.
 */
package com.ys7.enterprise.ble.protocol;

import com.ys7.enterprise.ble.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 锁蓝牙协议判断类
 *
 */

public class Protocol {

    public static final int HEADER_LENGTH = 14;

    public static final byte HEAD_FIRST = (byte) 0xFC;
    public static final byte HEAD_SECOND = (byte) 0x02;

    public static final byte TAIL_MARK = (byte) 0xFE;

    public static final byte MODE_NONE = (byte) 0x00;
    public static final byte MODE_ACTIVE = (byte) 0x01;
    public static final byte MODE_PASSIVE = (byte) 0x04;

    /**
     * Reads bytes 0 and 1 as an unsigned little-endian value; for example, {0x14, 0x00} gives 20.
     */
    public static int readUnsignedShortLE(byte[] bytes) {
        return (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
    }

    /**
     * XORs every byte together. It needs at least one byte, because data[0] is read first.
     */
    public static byte xorChecksum(byte[] data) {
        byte checksum = data[0];
        for (int i = 1; i < data.length; i++) {
            checksum = (byte) (checksum ^ data[i]);
        }
        return checksum;
    }

    public int getBagCount(byte[] responseBytes) {
        // Byte 8 is the packet count written by buildFrame, returned as a signed byte.
        return responseBytes[8];
    }

    public int getCurrentIndex(byte[] responseBytes) {
        // Byte 2 is the countdown index, so the last packet of a message reads 0.
        return responseBytes[2];
    }

    public byte getPacketKind(byte[] responseBytes) {
        return responseBytes[6];
    }

    public byte getPacketType(byte[] responseBytes) {
        return responseBytes[7];
    }

    public boolean isChecksumValid(byte[] responseBytes) {
        if (responseBytes.length < HEADER_LENGTH) {
            return false;
        }
        // The checksum covers every byte except the last two, matching how buildFrame computes it
        // before appending the checksum and tail.
        byte[] src = new byte[responseBytes.length - 2];
        System.arraycopy(responseBytes, 0, src, 0, src.length);
        boolean isHeadAvailable = responseBytes[0] == HEAD_FIRST && responseBytes[1] == HEAD_SECOND;
        boolean isAvailable = isHeadAvailable &&
                responseBytes[responseBytes.length - 1] == TAIL_MARK && // 识别包尾
                xorChecksum(src) == responseBytes[responseBytes.length - 2]; // 识别校验位
        return isAvailable;
    }

    public boolean isPushPacket(byte[] responseBytes) {
        if (responseBytes.length < HEADER_LENGTH) {
            return false;
        }
        // A frame counts as a push when it is at least header length and its type byte at offset 7
        // equals 3.
        return responseBytes[7] == 3;
    }

    public LockChildData parse(byte[] responseBytes) {
        LockChildData childData = new LockChildData();
        childData.available = isChecksumValid(responseBytes);
        childData.currentIndex = getCurrentIndex(responseBytes);
        // Because the index counts down, index 0 marks the final packet.
        childData.hasNext = childData.currentIndex != 0;
        childData.success = isSuccess(responseBytes);
        childData.totalBags = getBagCount(responseBytes);
        // A frame of exactly 14 bytes carries no payload, so data stays null.
        if (responseBytes.length == Protocol.HEADER_LENGTH) {
            // 无业务数据
            return childData;
        }
        // The payload starts after the 12 header bytes and ends before the checksum and tail,
        // which gives the length minus 14.
        byte[] chunk = new byte[responseBytes.length - HEADER_LENGTH];
        System.arraycopy(
                responseBytes, 12,
                chunk, 0,
                chunk.length
        );
        // Decoded with the platform default charset.
        childData.data = new String(chunk);
        return childData;
    }

    public boolean isSuccess(byte[] responseBytes) {
        final byte status = responseBytes[9];
        return status == 0;
    }

    /**
     * 请求数据包装
     */
    public interface RequestWrapper {
        List<byte[]> wrap(byte[] data);
    }

    public interface ResponseParser {
        byte[] parse(byte[] responseByte);
    }

    /**
     * 将请求内容进行切片打包
     *
     * @param msgData 原始数据
     * @return 切片数据
     */
    public static List<byte[]> packetize(int writeChunkSize, byte[] msgData, byte msgType) {
        int dataLen = msgData.length;
        int payloadChunkSize = writeChunkSize - HEADER_LENGTH;
        List<byte[]> bytes = new ArrayList<>();
        // 数据较短，单包处理；否则，数据分包处理
        if (dataLen <= payloadChunkSize) {
            bytes.add(buildFrame(msgData, 0, 1, msgType));
            return bytes;
        }

        int count;
        if (dataLen % payloadChunkSize > 0) {
            count = dataLen / payloadChunkSize + 1;
        } else {
            count = dataLen / payloadChunkSize;
        }

        byte[] data;
        for (int i = 0; i < count; i++) {
            data = sliceChunk(msgData, payloadChunkSize, i);
            bytes.add(buildFrame(data, i, count, msgType));
        }
        return bytes;
    }

    private static byte[] sliceChunk(byte[] msgData, int chunkSize, int chunkIndex) {
        if (chunkSize >= msgData.length) {
            return msgData;
        }

        // data calculation
        byte[] ds = new byte[chunkSize];
        // The last chunk is shorter when the length is not a multiple of chunkSize; for 15 bytes
        // and chunkSize 6, chunk 2 gets 15 % 6 = 3 bytes.
        if ((chunkIndex + 1) * chunkSize > msgData.length) {
            ds = new byte[msgData.length % chunkSize];
        }
        System.arraycopy(
                msgData, chunkIndex * chunkSize,
                ds, 0,
                ds.length
        );
        return ds;
    }

    /**
     * 构建要发送的蓝牙数据包
     */
    private static byte[] buildFrame(byte[] msgData, int index, int count, byte msgType) {
        final byte[] head = new byte[]{HEAD_FIRST, HEAD_SECOND};
        // Writes count − index − 1, so of three frames the first carries 2 and the last 0, the
        // countdown that parse and BtProtocolReader expect.
        final byte[] backCount = new byte[]{(byte) (count - index - 1)};
        final byte[] spare = new byte[1];
        // The length field counts the whole frame; for example, a 6-byte payload gives 20, written
        // as {20, 0}.
        final byte[] msgLen = toLeBytes(msgData.length + HEADER_LENGTH);
        final byte[] sourceType = new byte[]{(byte) 0xB0};
        final byte[] packType = new byte[]{msgType};
        final byte[] allCount = new byte[]{(byte) count};
        final byte[] errorCode = new byte[]{0x00};
        final byte[] reserved = new byte[]{0x00, 0x00};

        // ext
        byte[] data = Utils.concatAll(
                head, backCount, spare, msgLen, sourceType,
                packType, allCount, errorCode, reserved, msgData
        );

        // The checksum covers the header and payload; the checksum and tail bytes are appended
        // after it.
        byte checksum = xorChecksum(data);

        return Utils.concatAll(
                data, new byte[]{checksum}, new byte[]{TAIL_MARK}
        );
    }

    /**
     * 合并byte为int
     *
     * @param lo 低字节
     * @param hi 高字节
     * @return 0 ~ 65535
     */
    public static int combineBytes(byte lo, byte hi) {
        // For example, lo 0x34 and hi 0x12 give 0x1234 (4660). The masks stop negative bytes from
        // sign-extending.
        return (0x00ff & lo) | ((0x00ff & hi) << 8);
    }

    /**
     * 小端方式转换byte数组
     *
     * @param i [0, 65535]
     * @return 两字节数组，低字节在前
     */
    public static byte[] toLeBytes(int i) {
        // Only the low two bytes are kept, so values above 65535 lose their higher bits.
        return new byte[]{(byte) i, (byte) (i >> 8)};
    }
}

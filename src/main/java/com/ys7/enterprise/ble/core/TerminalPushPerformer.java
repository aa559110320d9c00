/*
 * Rebuilds push messages from the lock by feeding each packet to a DataReader. When the reader
 * reports a message complete, its text, validity and in-order flag are copied into a Result and
 * the reader is cleared for the next push. The push callback runs, and isLastRecord becomes true,
 * only for messages whose packets arrived in order. onStart and onFailure do nothing because
 * pushes are started by the device, not by a request.
 */
package com.ys7.enterprise.ble.core;

import com.ys7.enterprise.ble.protocol.Protocol;
import com.ys7.enterprise.tools.LogUtils;

/**
 * 锁按键上报消息类
 */

public class TerminalPushPerformer implements TerminalDispatcher.PerformCallback {

    private PushCallback pushCallback;

    private TerminalCall.Result result = null;

    /**
     * 消息协议
     */
    final Protocol protocol = new Protocol();
    /**
     * 推送最后一包标志
     */
    private volatile boolean lastFlag = false;
    /**
     * 数据读取，解析数据
     */
    private final DataReader dataReader;

    public TerminalPushPerformer(DataReader reader) {
        this.dataReader = reader;
    }

    public void setPushCallback(PushCallback callback) {
        this.pushCallback = callback;
    }

    public boolean isPushPacket(byte[] responseBytes) {
        return protocol.isPushPacket(responseBytes);
    }

    /**
     * 是否为最后一包数据
     */
    public boolean isLastRecord() {
        return lastFlag;
    }

    @Override
    public boolean onResponse(byte[] responseBytes) {
        dataReader.read(responseBytes);
        if (dataReader.isComplete()) {
            // 记录读取结果
            String currentRecord = dataReader.getResult();
            LogUtils.debug("TerminalPushHandler", "onReadData no next,current record:" + currentRecord);
            result = new TerminalCall.Result();
            result.setSuccess(dataReader.isValid());
            result.setResult(currentRecord);
            // lastFlag records whether the packets arrived in order; TerminalDispatcher sends an
            // ack only when it is true.
            lastFlag = dataReader.isSuccess();

            // 读取完成
            dataReader.clear();

            if (null != pushCallback && lastFlag) {
                // 回调处理
                pushCallback.onPush(result);
            }
            return true;
        } else {
            LogUtils.debug("TerminalPushHandler", "onReadData has next,current record:" + dataReader.getResult());
            return false;
        }
    }

    @Override
    public void onStart() {
        // 推送消息由硬件设备发起
    }

    @Override
    public void onFailure(TerminalConnectException e) {
        // 推送消息由硬件设备发起
    }

    /**
     * 推送结果
     */
    public TerminalCall.Result getResult() {
        return result;
    }
}

/*
 * Runs requests to a lock terminal one at a time and routes the bytes the terminal sends back.
 * addCall stores a PerformCallback for each TerminalCall, puts the call in a priority queue and
 * posts a message to a single HandlerThread. On that thread processNextCall starts the next call.
 * onRead also posts each incoming packet to that thread, so handleReceivedData sees push packets
 * and request replies in arrival order. Push packets go to a TerminalPushPerformer, and once a
 * push is fully read an acknowledgement is written back and retried on failure. currentCall and
 * the callbacks map are the state these steps share, and shutdown stops the thread.
 */
package com.ys7.enterprise.ble.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.ys7.enterprise.ble.protocol.BtProtocolReader;
import com.ys7.enterprise.ble.protocol.PassiveRequestWrapper;
import com.ys7.enterprise.ble.utils.Logger;
import com.ys7.enterprise.tools.LogUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 锁响应、推送分发类
 */

public class TerminalDispatcher implements Terminal.OnReadCallback {

    private static final String TAG = "TerminalDispatcher";

    /**
     * Counts consecutive push-ack write failures. It is static, so every dispatcher shares it, and
     * any successful ack resets it to zero.
     */
    private static int pushFailCount = 0;

    /**
     * Maps each ack write callback still in flight to the push result it acknowledges. The
     * anonymous callback looks up its own result here in onSuccess or onFailure and removes the
     * entry in both cases.
     */
    private static final Map<Terminal.OnWriteCallback, TerminalCall.Result> pendingPushResults = Collections.synchronizedMap(new HashMap<Terminal.OnWriteCallback, TerminalCall.Result>());
    /**
     * 请求消息分发
     */
    private final BlockingQueue<TerminalCall> callQueue;
    /**
     * Holds one callback per queued or current call. A call stays here until its reply is handled
     * or it is found done, and handleReceivedData takes a non-empty map to mean more calls are
     * waiting.
     */
    private final Map<TerminalCall, PerformCallback> callbacks;
    /**
     * 锁对象
     */
    private final Terminal terminal;
    /**
     * 下一步需要解析的消息
     */
    private volatile TerminalCall currentCall;
    /**
     * 消息队列处理
     */
    private Handler handler;
    /**
     * 消息处理回调线程
     */
    private final HandlerThread handlerThread;
    /**
     * 推送消息处理
     */
    private final TerminalPushPerformer pushPerformer;
    /**
     * 是否允许发消息
     */
    private volatile boolean running;
    /**
     * 消息队列最大容量
     */
    private final int MAX_QUEUE_SIZE = 20;

    /////////////////////////////////////////////////////////////////////////////////////////
    // Ctor
    /////////////////////////////////////////////////////////////////////////////////////////

    public TerminalDispatcher(Terminal terminal) {
        this.terminal = terminal;
        // Calls leave the queue in the order set by TerminalCall's own comparison, not in the
        // order addCall received them.
        this.callQueue = new PriorityBlockingQueue<>();
        this.callbacks = Collections.synchronizedMap(new HashMap<TerminalCall, PerformCallback>());

        // 生成消息队列处理线程
        this.handlerThread = new HandlerThread("TerminalDispatcher");
        this.handlerThread.start();
        this.pushPerformer = new TerminalPushPerformer(new BtProtocolReader());

        // 初始化
        if (!running) {
            // running starts false, so this branch always runs and the handler exists before
            // addCall or onRead can use it.
            running = true;
            initHandler();
        }
    }

    private static final int MSG_PROCESS_NEXT = 0x11;
    private static final int MSG_HANDLE_DATA = 0x12;
    private static final int MSG_RETRY_PUSH = 0x13;

    private void processNextCall() {
        try {
            // A new call is taken only when there is no current call or the current call reports
            // done. Otherwise this message does nothing, and a later reply posts another attempt.
            if (currentCall == null || currentCall.isDone()) {
                if (currentCall != null) {
                    callbacks.remove(currentCall);
                }
                // Blocks the handler thread for up to three seconds waiting for a call, which also
                // delays any packets posted behind this message.
                currentCall = callQueue.poll(3, TimeUnit.SECONDS);
                if (currentCall != null) {
                    PerformCallback cb = callbacks.get(currentCall);
                    if (null != cb) {
                        cb.onStart();
                    }
                    // A RealTerminalNoCall is dropped right after onStart, so it never waits for a
                    // reply and the next call can start.
                    if (currentCall instanceof RealTerminalNoCall) {
                        callbacks.remove(currentCall);
                        currentCall = null;
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化消息处理Handler
     */
    private void initHandler() {
        this.handler = new Handler(this.handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_PROCESS_NEXT: {
                        processNextCall();
                        break;
                    }
                    case MSG_HANDLE_DATA: {
                        handleReceivedData((byte[]) msg.obj);
                        break;
                    }
                    case MSG_RETRY_PUSH: {
                        sendPushAck(msg.obj);
                        break;
                    }
                    default:
                        break;
                }
            }
        };
    }


    private void handleReceivedData(byte[] data) {
        if (null == data || 0 == data.length) {
            return;
        }
        // Push packets are checked before the current call, so a push that arrives during a
        // request never reaches the request's callback.
        if (pushPerformer.isPushPacket(data)) {
            // 推送解析
            // 推送回复：单片消息一次发送，多片消息最后一片发送
            if (pushPerformer.onResponse(data) && pushPerformer.isLastRecord()) {
                sendPushAck(pushPerformer.getResult());
            }
            return;
        }
        if (currentCall == null) {
            // 没有待处理的请求
            return;
        }
        // 请求消息回复
        if (!currentCall.isDone()) {
            PerformCallback cb = callbacks.get(currentCall);
            if (null != cb) {
                if (cb.onResponse(data)) {
                    // 当前响应处理完毕
                    callbacks.remove(currentCall);
                    currentCall = null;
                }
            }
        } else {
            callbacks.remove(currentCall);
            currentCall = null;
        }
        // 还有消息继续处理
        if (callbacks.size() > 0) {
            handler.obtainMessage(MSG_PROCESS_NEXT).sendToTarget();
        }
    }

    /**
     * 执行蓝牙通信的回调
     */
    public interface PerformCallback {
        void onStart();

        /**
         * Returns true when this call's reply is complete. Returning false keeps the call current,
         * so further packets go to the same callback.
         */
        boolean onResponse(byte[] responseBytes);

        void onFailure(TerminalConnectException e);
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // 请求消息，进入队列
    /////////////////////////////////////////////////////////////////////////////////////////

    public void addCall(TerminalCall cmd, PerformCallback callback) {
        synchronized (this) {
            // The limit counts only queued calls, not the current one. When the queue already
            // holds 20, the callback fails at once and nothing is queued.
            if (callQueue.size() < MAX_QUEUE_SIZE) {
                this.callbacks.put(cmd, callback);
                this.callQueue.offer(cmd);
                this.handler.obtainMessage(MSG_PROCESS_NEXT).sendToTarget();
            } else {
                Log.d(TAG, "addBluetoothCall: out of limit");
                callback.onFailure(new TerminalConnectException("RealTerminalCall: out of limit"));
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // 推送响应
    /////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 发送推送响应
     *
     * @param response 推送内容
     */
    private void sendPushAck(Object response) {
        // Can be null when a retry is posted for an ack whose result was not in the map; the write
        // still goes out.
        final TerminalCall.Result result = (TerminalCall.Result) response;
        final Terminal.OnWriteCallback callback = new Terminal.OnWriteCallback() {
            @Override
            public void onSuccess() {
                pushFailCount = 0;
                TerminalCall.Result result = pendingPushResults.get(this);
                if (result != null) {
                    LogUtils.info(TAG, "蓝牙锁上报消息回复成功---上报内容：" + result.getResult());
                }
                pendingPushResults.remove(this);
                Logger.logError("蓝牙锁上报后，发送数据收到响应成功");
            }

            @Override
            public void onFailure() {
                Logger.logError("蓝牙锁上报后，发送数据收到响应失败");
                TerminalCall.Result result = pendingPushResults.get(this);
                pendingPushResults.remove(this);
                // Each failure raises the shared counter. After the first and second failures the
                // ack is posted again through MSG_RETRY_PUSH after a 10 ms sleep; on the third,
                // retrying stops until a later success resets the count.
                ++pushFailCount;
                if (pushFailCount < 3) {
                    if (result != null) {
                        LogUtils.error(TAG, "锁上报消息回复失败 继续上报---上报内容：" + result.getResult());
                    }
                    try {
                        Thread.sleep(10);
                        handler.obtainMessage(MSG_RETRY_PUSH, result).sendToTarget();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (result != null) {
                        LogUtils.error(TAG, "锁上报消息回复失败 次数达到3次不再回复---上报内容：" + result.getResult());
                    }
                }
            }
        };
        // The result is registered before the write, so the callback finds it even if the write
        // completes immediately.
        pendingPushResults.put(callback, result);

        // "".getBytes()仅作请求格式，本身无意义
        terminal.write(new PassiveRequestWrapper().wrap("".getBytes()), callback);
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // 请求消息响应
    /////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 发送请求
     *
     * @param request  消息内容
     * @param callback 消息发送回调
     */
    public void sendRequest(RequestBody request,
                            final Terminal.OnWriteCallback callback) throws TerminalConnectException {
        Terminal t = this.terminal;
        // Throws instead of passing the request to a terminal that is missing or disconnected.
        if (null == t || !t.isConnected()) {
            throw new TerminalConnectException("terminal is disconnected");
        }
        request.send(this.terminal, callback);
    }

    /**
     * 接收消息响应
     */
    @Override
    public void onRead(byte[] responseBytes) {
        // After shutdown, incoming data is dropped instead of being posted to the handler.
        if (running && this.handler != null) {
            this.handler.obtainMessage(MSG_HANDLE_DATA, responseBytes).sendToTarget();
        }
    }

    /**
     * 外部设置按键推送回调
     */
    public void setPushCallback(PushCallback pushCallback) {
        pushPerformer.setPushCallback(pushCallback);
    }

    /**
     * 关闭任务
     */
    public void shutdown() {
        if (running) {
            running = false;
            if (handler != null) {
                // Pending process, data and retry messages are discarded. Calls left in the queue
                // are neither started nor failed.
                handler.removeMessages(MSG_PROCESS_NEXT);
                handler.removeMessages(MSG_HANDLE_DATA);
                handler.removeMessages(MSG_RETRY_PUSH);
            }
            this.handlerThread.quit();
        }
    }
}

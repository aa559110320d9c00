/*
 * Request for the algorithm tags of an account device's messages.
 */
package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class MessageAlgorithmTagListRequest extends BaseRequest {
    public String accountDeviceId;

    /**
     * Type starts at 2 and date at an empty string, so the getters return these rather than null
     * until set.
     */
    private int msgType = 2;
    private String msgDate = "";

    public String getMsgDate() {
        return msgDate;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgDate(String msgDate) {
        this.msgDate = msgDate;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}

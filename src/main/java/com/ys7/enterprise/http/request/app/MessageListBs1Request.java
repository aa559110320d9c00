/*
 * Paged message query with private fields behind getters and setters, shaped like
 * MessageListRequest but with a string message type and an extra extension field.
 */
package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class MessageListBs1Request extends BaseRequest {
    /**
     * msgType starts as "ys.alarm"; extension starts as "sweep_robot" and has no accessor here, so
     * it keeps that value.
     */
    private String msgType = "ys.alarm";
    private String msgDate;
    /**
     * alarmTime is a boxed Long, so null means no time was given, while pageNo and pageSize start
     * at 0.
     */
    private Long alarmTime;
    private int pageNo;
    private int pageSize;
    private String extension = "sweep_robot";

    public Long getAlarmTime() {
        return alarmTime;
    }

    public String getMsgDate() {
        return msgDate;
    }

    public String getMsgType() {
        return msgType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setAlarmTime(Long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setMsgDate(String msgDate) {
        this.msgDate = msgDate;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

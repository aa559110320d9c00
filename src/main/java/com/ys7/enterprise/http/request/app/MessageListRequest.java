/*
 * Paged message query holding an optional type, date, alarm time and id, the page number and size,
 * and a list of message tags.
 */
package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

import java.util.ArrayList;

public class MessageListRequest extends BaseRequest {
    /**
     * msgType, alarmTime and id are boxed, so they stay null until set, unlike pageNo and
     * pageSize, which start at 0.
     */
    private Integer msgType;
    private String msgDate;
    private Long alarmTime;
    private int pageNo;
    private int pageSize;
    private Long id;
    /**
     * msgTag starts as an empty list, so getTag returns null only if setTag was given null.
     */
    private ArrayList<String> msgTag = new ArrayList<>();

    public Long getAlarmTime() {
        return alarmTime;
    }

    public Long getId() {
        return id;
    }

    public String getMsgDate() {
        return msgDate;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns the stored list itself, so adding to it changes this request.
     */
    public ArrayList<String> getTag() {
        return msgTag;
    }

    public void setAlarmTime(Long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMsgDate(String msgDate) {
        this.msgDate = msgDate;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Replaces the list by reference; the caller's list is not copied.
     */
    public void setTag(ArrayList<String> tag) {
        this.msgTag = tag;
    }
}

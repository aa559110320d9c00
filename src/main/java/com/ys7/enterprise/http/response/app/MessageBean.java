/*
 * Serializable alarm message record with private fields reached through getters and setters, plus
 * available(), which reports whether both the device name and the serial are present. msgType is a
 * boxed Integer, so unlike the primitive fields it can be null.
 */
package com.ys7.enterprise.http.response.app;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageBean implements Serializable {

    /**
     * Boxed, so it may be null; assigning a null value to an int throws NullPointerException.
     */
    private Integer msgType;
    private long id;
    private long companyId;
    private long alarmTime;
    private String deviceSerial;
    private String deviceName;
    private int channelNo;
    private String alarmType;
    /**
     * Kept as a string rather than a boolean, so callers compare text values.
     */
    private String isRead;
    private String picUrl;
    private long saasUserId;
    private long userId;
    /**
     * 是否加密
     */
    private String isEncrypt;
    private String ipcValidateCode;
    /**
     * getTags and setTags hand out and take this list itself with no copy, so changes through
     * either side are shared.
     */
    private ArrayList<String> tags;

    /**
     * TextUtils.isEmpty treats null and "" alike, so a serial "ABC" with a null or empty name
     * gives false, and both must be non-empty to give true.
     */
    public boolean available() {
        if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(deviceSerial)) {
            return false;
        } else {
            return true;
        }
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public String getIpcValidateCode() {
        return ipcValidateCode;
    }

    public void setIpcValidateCode(String ipcValidateCode) {
        this.ipcValidateCode = ipcValidateCode;
    }

    public String getIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(String isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCompanyId() {
        return companyId;
    }

    /**
     * The argument is not stored, so getCompanyId keeps returning whatever companyId already held,
     * 0 by default.
     */
    public void setCompanyId(long companyId) {
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getSaasUserId() {
        return saasUserId;
    }

    public void setSaasUserId(long saasUserId) {
        this.saasUserId = saasUserId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}

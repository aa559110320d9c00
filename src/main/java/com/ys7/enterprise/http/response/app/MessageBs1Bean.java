/*
 * Serializable alarm message record like MessageBean but with a channel name, a message title and
 * a string msgType; available() reports whether device name and serial are both present.
 * MessageBs1DateBean reads its isEncrypt and picUrl values, and MessageBs1ListResponse carries a
 * list of these records.
 */
package com.ys7.enterprise.http.response.app;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageBs1Bean implements Serializable {

    private long id;
    private long companyId;
    private long alarmTime;
    private String deviceSerial;
    private String deviceName;
    private int channelNo;
    private String channelName;
    private String alarmType;
    private String isRead;
    private String picUrl;
    private String msgTitle;
    /**
     * A string here, unlike the Integer msgType in MessageBean.
     */
    private String msgType;
    private long saasUserId;
    private long userId;
    /**
     * 是否加密
     */
    private String isEncrypt;
    private String ipcValidateCode;
    private ArrayList<String> tags;

    /**
     * Null and empty strings both count as missing, so true needs a non-empty name and a non-empty
     * serial.
     */
    public boolean available() {
        if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(deviceSerial)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the stored list itself, so edits to it change this message's tags.
     */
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

    /**
     * MessageBs1DateBean.isEncrypted treats the value "1" here as encrypted.
     */
    public String getIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(String isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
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
     * The argument is not stored, so companyId keeps its previous value, 0 by default.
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

    /**
     * MessageBs1DateBean.isEncrypted calls contains on this value whenever isEncrypt is not "1",
     * so it must be non-null there.
     */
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

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }
}

// Stand-in for the vendor push SDK's message holder (com.ezviz.ezpushsdk.receiver.EzPushReceiverInfo).
package com.ezviz.ezpushsdk.receiver;

public class EzPushReceiverInfo {
    private String id;
    private String alert;
    private String username;
    private String pushTime;
    private String ext;

    public EzPushReceiverInfo(String id, String alert, String username, String pushTime, String ext) {
        this.id = id;
        this.alert = alert;
        this.username = username;
        this.pushTime = pushTime;
        this.ext = ext;
    }

    public String getId() {
        return id;
    }

    public String getAlert() {
        return alert;
    }

    public String getUsername() {
        return username;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getExt() {
        return ext;
    }
}

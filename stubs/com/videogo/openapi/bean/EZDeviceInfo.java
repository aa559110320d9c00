// Stand-in for the vendor open-platform SDK's device record (com.videogo.openapi.bean.EZDeviceInfo).
package com.videogo.openapi.bean;

public class EZDeviceInfo {
    private String deviceSerial;
    private String deviceName;
    private String deviceType;
    private int status = 1;
    private int defence;
    private int isEncrypt;
    private boolean supportMirrorCenter = true;
    private boolean supportDefence = true;
    private com.videogo.openapi.EZConstants.EZTalkbackCapability supportTalk = com.videogo.openapi.EZConstants.EZTalkbackCapability.EZTalkbackNoSupport;
    /** '|'-separated capabilities by position; position 2 is talk (as supportTalk: 0 none, 1 full duplex, 3 half duplex). */
    private String supportExtShort = "0|0";
    private java.util.List<EZCameraInfo> cameraInfoList;

    public String getDeviceType() { return deviceType; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    /** 1 online, 0 offline. */
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getDefence() { return defence; }
    public void setDefence(int defence) { this.defence = defence; }
    public int getIsEncrypt() { return isEncrypt; }
    public void setIsEncrypt(int isEncrypt) { this.isEncrypt = isEncrypt; }
    public boolean isSupportMirrorCenter() { return supportMirrorCenter; }
    public boolean isSupportDefence() { return supportDefence; }
    public com.videogo.openapi.EZConstants.EZTalkbackCapability isSupportTalk() { return supportTalk; }
    /** The device's talk capability: 0 none, 1 full duplex, 3 half duplex (press to talk). */
    public void setSupportTalk(int talk) {
        supportTalk = talk == 1 ? com.videogo.openapi.EZConstants.EZTalkbackCapability.EZTalkbackFullDuplex
                : talk == 3 ? com.videogo.openapi.EZConstants.EZTalkbackCapability.EZTalkbackHalfDuplex
                : com.videogo.openapi.EZConstants.EZTalkbackCapability.EZTalkbackNoSupport;
        supportExtShort = "0|" + talk;
    }

    /** The capability string as the server gives it (talk at position 2 as well). */
    public void setSupportExtShort(String supportExtShort) { this.supportExtShort = supportExtShort; }

    /** Read by the app through reflection. */
    private String getSupportExtShort() { return supportExtShort; }

    /** The channels; a device without a list reports its first channel with the usual qualities. */
    public java.util.List<EZCameraInfo> getCameraInfoList() {
        if (cameraInfoList == null) {
            cameraInfoList = new java.util.ArrayList<>();
            EZCameraInfo camera = new EZCameraInfo();
            camera.setCameraNo(1);
            camera.setCameraName(deviceName);
            String[] names = {"流畅", "均衡", "高清"};
            for (int level = 0; level < names.length; level++) {
                EZVideoQualityInfo quality = new EZVideoQualityInfo();
                quality.setVideoLevel(level);
                quality.setVideoQualityName(names[level]);
                camera.getVideoQualityInfos().add(quality);
            }
            camera.setVideoLevel(2);
            cameraInfoList.add(camera);
        }
        return cameraInfoList;
    }

    public void setCameraInfoList(java.util.List<EZCameraInfo> cameraInfoList) { this.cameraInfoList = cameraInfoList; }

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
}

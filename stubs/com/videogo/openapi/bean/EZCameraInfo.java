// Stand-in for the vendor SDK's channel record (com.videogo.openapi.bean.EZCameraInfo).
package com.videogo.openapi.bean;

import java.util.ArrayList;
import java.util.List;

public class EZCameraInfo {
    private String cameraName;
    private int cameraNo;
    private int videoLevel;
    private List<EZVideoQualityInfo> videoQualityInfos = new ArrayList<>();

    public int getCameraNo() { return cameraNo; }
    public void setCameraNo(int cameraNo) { this.cameraNo = cameraNo; }
    public String getCameraName() { return cameraName; }
    public void setCameraName(String cameraName) { this.cameraName = cameraName; }
    public com.videogo.openapi.EZConstants.EZVideoLevel getVideoLevel() { return com.videogo.openapi.EZConstants.EZVideoLevel.valueOfLevel(videoLevel); }
    public void setVideoLevel(int videoLevel) { this.videoLevel = videoLevel; }
    public List<EZVideoQualityInfo> getVideoQualityInfos() { return videoQualityInfos; }
    public void setVideoQualityInfos(List<EZVideoQualityInfo> infos) { this.videoQualityInfos = infos; }
}

// Stand-in for the vendor SDK's stream quality entry (com.videogo.openapi.bean.EZVideoQualityInfo).
package com.videogo.openapi.bean;

public class EZVideoQualityInfo {
    private int videoLevel;
    private String videoQualityName;

    public int getVideoLevel() { return videoLevel; }
    public void setVideoLevel(int videoLevel) { this.videoLevel = videoLevel; }
    public String getVideoQualityName() { return videoQualityName; }
    public void setVideoQualityName(String videoQualityName) { this.videoQualityName = videoQualityName; }
}

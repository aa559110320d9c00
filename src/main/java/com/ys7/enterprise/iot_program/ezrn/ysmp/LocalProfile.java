package com.ys7.enterprise.iot_program.ezrn.ysmp;

/**
 * 设备本地档案：产品 profile 与设备功能值（JSON 字符串）
 */
public class LocalProfile {
    public String profile;
    public String featureValues;

    public LocalProfile(String profile, String featureValues) {
        this.profile = profile;
        this.featureValues = featureValues;
    }
}

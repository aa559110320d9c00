/*
 * Groups a type label, channel number and value, defaulting to empty and zero.
 */
package com.ys7.enterprise.http.response.opensdk;

/**
 * 灵敏度参数对象
 */
public class SensitivityDto {

    public String type = "";

    /**
     * 表示哪个摄像头
     */
    public int channel = 0;

    /**
     * 灵敏度的值
     */
    public int value = 0;

}

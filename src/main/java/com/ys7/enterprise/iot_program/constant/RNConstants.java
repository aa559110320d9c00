/*
 * Shared key names for passing the React Native business id, entry point and device parameters
 * such as sub serial, type, version, origin, channel and QR text.
 */
package com.ys7.enterprise.iot_program.constant;

/**
 * 常量
 */
public class RNConstants {
    //rn相关
    //业务id
    public static final String BIZ = "biz";
    //业务入口
    public static final String ENTRY = "entry";
    public static final String SUB_SERIAL="subSerial";
    public static final String DEV_TYPE="devType";
    public static final String DEV_VERSION="devVersion";
    public static final String DEV_IMAGE="devImage";
    public static final String IS_NEED_UPGRADE="isNeedUpgrade";
    public static final String DEV_ORIGIN="devOrigin";
    public static final String CHANNEL_NO="channelNo";
    public static final String QR_INFO_STR="qrInfoStr";


}

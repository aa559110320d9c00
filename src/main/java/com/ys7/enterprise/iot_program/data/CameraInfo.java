/*
 * Data holder for one camera channel of a device: identity, sharing and permission flags, video
 * quality, cover image, timestamps, grouping and dual-preview linkage. @Keep stops code shrinking
 * from removing or renaming its fields.
 */
package com.ys7.enterprise.iot_program.data;

import androidx.annotation.Keep;

@Keep
public class CameraInfo {
    public String cameraId;
    public int channelNo;
    public String deviceSerial;
    /**
     * 设备序列号前缀
     */
    public String key;
    public String cameraName;
    public int isShared;// 0-不共享，1-共享
    public String inviterName;
    public int permission; // 权限,0为未分享设备,1为分享域设备,255为设备所有者
    public int videoLevel; // 清晰度，1-流畅，2-均衡，3-高清，4-超清
    public String cameraCover;
    public long createTime;
    public long updateTime;
    public String streamBizUrl;
    public String devType;
    public int groupId = -2;//-2表示该未分组，-1表示非法值
    public int isShow = 1;
    public int devicePreview = 0;//1-双预览，0-单预览
    public String ipcDeviceSerial = "";//用于双预览，关联ipc更新
    public int signalStatus;
    public boolean isExperience;
}

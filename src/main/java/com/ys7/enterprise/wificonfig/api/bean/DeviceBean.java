/*
 * Parcelable data holder for one device channel, with public fields for identity, online status,
 * cloud storage state, cover image, encryption, trust and deletion flags. The comment on each
 * field gives the meaning of its integer codes. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order with the same types. Otherwise every later field is
 * read from the wrong bytes.
 */
package com.ys7.enterprise.wificonfig.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.Date;

@Keep
public class DeviceBean implements Parcelable {

    /**
     * 通道id
     */
    public long id;

    /**
     * 通道序列号
     */
    public String deviceSerial;

    /**
     * 设备验证码
     */
    public String ipcValidateCode;

    /**
     * 通道号
     */
    public int channelNo;

    /**
     * 设备名称 /通道名称
     */
    public String channelName;

    /**
     * 0:不在线，1：在线
     */
    public int status;

    /**
     * 云存储状态，0:设备不支持 1:未开通 2:已开通 3:过期未续费 4:被管理员删除
     */
    public int cloudStatus;

    /**
     * 云存储有效期
     */
    public long expireTime;

    /**
     * 创建的时间
     */
    public long createDate;

    /**
     * 通道图片封面url
     */
    public String coverUrl;

    public boolean coverCaptured = false;

    /**
     * 0: 设备未加密 1：设备加密
     */
    public int isEncrypt;

    /**
     * 0:设备现无问题，1:错误码(若可定位设备问题）
     */
    public int serviceStatus;

    /**
     * 0:未删除,1: 回收站已删除,2:用户彻底删除，isDelete=2不返回
     */
    public int isDelete;

    /**
     * 是否nvr,0:ipc单通道，1:nvr多通道
     */
    public int isNvr;

    /**
     * 信任类型 0-用户信任 1-白名单信任 2-永久信任 3-会话信任
     */
    public int isTrust;

    /**
     * 设备型号
     */
    public String model;

    /**
     * 表示客流数据是否解密成功
     * 是：数据解密成功，需要显示客流数据；
     * 否：数据解密失败，前端显示问号
     */

    public boolean decrypt = true;

    /**
     * 表示设备是否被选中,前端使用
     */
    public boolean selected = false;

    public int defence;

    public Date onOfflineDateTime ;

    /**
     * Public no-argument constructor, so instances can be built empty and filled field by field.
     */
    public DeviceBean() {
    }

    /**
     * The write order here is the contract that the Parcel constructor below reads back; add new
     * fields at matching positions in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.deviceSerial);
        dest.writeString(this.ipcValidateCode);
        dest.writeInt(this.channelNo);
        dest.writeString(this.channelName);
        dest.writeInt(this.status);
        dest.writeInt(this.cloudStatus);
        dest.writeLong(this.expireTime);
        dest.writeLong(this.createDate);
        dest.writeString(this.coverUrl);
        // Parcel has no boolean writer here, so each boolean travels as one byte: 1 for true, 0
        // for false.
        dest.writeByte(this.coverCaptured ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isEncrypt);
        dest.writeInt(this.serviceStatus);
        dest.writeInt(this.isDelete);
        dest.writeInt(this.isNvr);
        dest.writeInt(this.isTrust);
        dest.writeString(this.model);
        dest.writeByte(this.decrypt ? (byte) 1 : (byte) 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. For example, swapping status and cloudStatus
     * would silently exchange their values.
     */
    protected DeviceBean(Parcel in) {
        this.id = in.readLong();
        this.deviceSerial = in.readString();
        this.ipcValidateCode = in.readString();
        this.channelNo = in.readInt();
        this.channelName = in.readString();
        this.status = in.readInt();
        this.cloudStatus = in.readInt();
        this.expireTime = in.readLong();
        this.createDate = in.readLong();
        this.coverUrl = in.readString();
        // Any non-zero byte counts as true, matching the 1 written for true.
        this.coverCaptured = in.readByte() != 0;
        this.isEncrypt = in.readInt();
        this.serviceStatus = in.readInt();
        this.isDelete = in.readInt();
        this.isNvr = in.readInt();
        this.isTrust = in.readInt();
        this.model = in.readString();
        this.decrypt = in.readByte() != 0;
        this.selected = in.readByte() != 0;
    }

    /**
     * Android requires a public static field named CREATOR to rebuild a Parcelable. It calls the
     * protected constructor above.
     */
    public static final Creator<DeviceBean> CREATOR = new Creator<DeviceBean>() {
        @Override
        public DeviceBean createFromParcel(Parcel source) {
            return new DeviceBean(source);
        }

        @Override
        public DeviceBean[] newArray(int size) {
            // The array is only allocated; its slots start as null.
            return new DeviceBean[size];
        }
    };

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Describes one device channel: identity, validation code, status codes, service and cloud state,
 * cover image and two UI flags. It implements Parcelable so it can move between Android
 * components: writeToParcel writes a fixed sequence of values, the Parcel constructor reads them
 * back in the same sequence, and CREATOR is the hook Android calls to run that constructor.
 */
package com.ys7.enterprise.wificonfig.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.Date;

@Keep
public class DeviceBean implements Parcelable {
    //设备id
    public long id;
    //设备序列号
    public String deviceSerial;
    //设备验证码
    public String ipcValidateCode;
    //通道号
    public int channelNo;
    //通道名
    public String channelName;
    //设备状态 0：离线  1：在线   2：休眠
    public int status;
    //关联服务状态，0：无关联 1：已关联未开通 2：已开通未续费 3：关联服务有效期内
    public int serviceStatus;
    //服务开通到期时间
    public long expireTime;
    public long createDate;
    //是否需要解密，1加密，0不加密
    public int isEncrypt;
    //是否删除标识 0未删除，1删除
    public int isDelete;
    public String coverUrl;              //封面图片url地址
    public boolean coverCaptured = false; // 内部变量，标记资源是否已经抓取过
    public boolean selected = false;      // 是否选中

    public boolean decrypt = true;  // 是否按加密设备处理
    public int isTrust; //是否是可信设备

    //是否是NVR(0不是)
    public int isNvr;
    public String model;
    public int cloudStatus; // 设备的云存储状态 0：未绑定，1：体验中，2：支付过期， 3：未到期，4：已到期，5：绑定云未开通
    // 设备到离线时间戳
    public Date onOfflineDateTime;
    //布防状态：0-撤防,8-全防,16-半防
    public int defence;

    public DeviceBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is not declaration order (cloudStatus follows status, ahead of
        // expireTime); the Parcel constructor must read in exactly this order, and adding or
        // moving a field in one method without the other shifts every later value.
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
        // Booleans go out as one byte, 1 for true and 0 for false, and come back as byte != 0.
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
     * onOfflineDateTime and defence are neither written nor read, so a copy rebuilt from a Parcel
     * has them as null and 0.
     */
    protected DeviceBean(Parcel in) {
        this.coverCaptured = false;
        this.selected = false;
        this.decrypt = true;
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
     * Android calls createFromParcel to rebuild a bean through the protected constructor, and
     * newArray to allocate typed arrays.
     */
    public static final Creator<DeviceBean> CREATOR = new Creator<DeviceBean>() {
        @Override
        public DeviceBean createFromParcel(Parcel source) {
            return new DeviceBean(source);
        }

        @Override
        public DeviceBean[] newArray(int size) {
            return new DeviceBean[size];
        }
    };
}

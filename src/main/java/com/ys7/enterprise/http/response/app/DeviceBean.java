/*
 * Device and channel record that Android passes between components as a Parcelable. writeToParcel
 * writes fields in a fixed order, the Parcel constructor reads them back in that same order, and
 * CREATOR uses that constructor to rebuild instances and to allocate arrays. Fields left out of
 * that order come back at their defaults after a round trip.
 */
package com.ys7.enterprise.http.response.app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class DeviceBean implements Parcelable{

    public long   id;
    public String deviceSerial;
    public String ipcValidateCode;
    public int    channelNo;
    public String channelName;
    public int    status;

    public int cloudStatus;
    public long expireTime;
    public long createDate;
    public String coverUrl;
    /**
     * Starts false; it travels through the parcel as a single byte.
     */
    public boolean coverCaptured = false;

    public int isEncrypt;
    public int serviceStatus;
    public int isDelete;
    public int isNvr;
    public int isTrust;//信任状态

    public String model;

    /** 是否解密 */
    public boolean decrypt = true;
    public int defence;//布撤防状态
    public  boolean selected=false;
    public Date onOfflineDateTime;
    //设备分类
    public String category;
    public int battryStatus;//电池电量
    //磁盘状态
    public int diskStatus;

    /**
     * Leaves every field at its default, for code that fills fields afterwards.
     */
    public DeviceBean() {
    }

    /**
     * Reads all 21 values in exactly the order writeToParcel writes them; changing the order or
     * adding a field on one side only shifts every later value into the wrong field.
     */
    protected DeviceBean(Parcel in) {
        id = in.readLong();
        deviceSerial = in.readString();
        ipcValidateCode = in.readString();
        channelNo = in.readInt();
        channelName = in.readString();
        status = in.readInt();
        cloudStatus = in.readInt();
        expireTime = in.readLong();
        createDate = in.readLong();
        coverUrl = in.readString();
        // Booleans are read from one byte, and any non-zero byte counts as true.
        coverCaptured = in.readByte() != 0;
        isEncrypt = in.readInt();
        serviceStatus = in.readInt();
        isDelete = in.readInt();
        isNvr = in.readInt();
        isTrust = in.readInt();
        model = in.readString();
        decrypt = in.readByte() != 0;
        selected = in.readByte() != 0;
        battryStatus = in.readInt();
        diskStatus = in.readInt();
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array of null
     * slots.
     */
    public static final Creator<DeviceBean> CREATOR = new Creator<DeviceBean>() {
        @Override
        public DeviceBean createFromParcel(Parcel in) {
            return new DeviceBean(in);
        }

        @Override
        public DeviceBean[] newArray(int size) {
            return new DeviceBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    /**
     * This order is the parcel layout the Parcel constructor expects: long id first, then the same
     * sequence of strings, ints, longs and bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(deviceSerial);
        dest.writeString(ipcValidateCode);
        dest.writeInt(channelNo);
        dest.writeString(channelName);
        dest.writeInt(status);
        dest.writeInt(cloudStatus);
        dest.writeLong(expireTime);
        dest.writeLong(createDate);
        dest.writeString(coverUrl);
        // Writes 1 for true and 0 for false, which the != 0 check turns back into the same value.
        dest.writeByte((byte) (coverCaptured ? 1 : 0));
        dest.writeInt(isEncrypt);
        dest.writeInt(serviceStatus);
        dest.writeInt(isDelete);
        dest.writeInt(isNvr);
        dest.writeInt(isTrust);
        dest.writeString(model);
        dest.writeByte((byte) (decrypt ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(battryStatus);
        dest.writeInt(diskStatus);
    }
}

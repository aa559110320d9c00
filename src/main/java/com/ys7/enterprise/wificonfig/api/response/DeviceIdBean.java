/*
 * Pairs a device ID with a channel number and makes the pair Parcelable; the only constructor
 * reads from a Parcel, so no no-argument constructor exists and instances come from unmarshalling
 * through CREATOR.
 */
package com.ys7.enterprise.wificonfig.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class DeviceIdBean implements Parcelable {
    //设备ID
    public long id;
    //通道号
    public int channelNo;

    /**
     * Reads the long and then the int, the same order writeToParcel writes them; swapping either
     * side misreads both values.
     */
    protected DeviceIdBean(Parcel in) {
        this.id = in.readLong();
        this.channelNo = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.channelNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceIdBean> CREATOR = new Creator<DeviceIdBean>() {
        @Override
        public DeviceIdBean createFromParcel(Parcel source) {
            return new DeviceIdBean(source);
        }

        @Override
        public DeviceIdBean[] newArray(int size) {
            return new DeviceIdBean[size];
        }
    };
}

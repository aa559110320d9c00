/*
 * Smaller device summary passed as a Parcelable: nine fields are written in a fixed order by
 * writeToParcel and read back in that order by the protected constructor that CREATOR calls, while
 * toString renders all nine in one string.
 */
package com.ys7.enterprise.http.response.app;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInfoBean implements Parcelable {

    public long id;
    public String deviceSerial;
    public String deviceName;
    public String model;

    public int status;
    public int defence;
    public int isEncrypt;
    public int isNvr;
    public int serviceStatus;

    /**
     * The only declared constructor, and protected, so instances come through CREATOR, a subclass
     * or this package; its reading order must match writeToParcel or values land in the wrong
     * fields.
     */
    protected DeviceInfoBean(Parcel in) {
        id = in.readLong();
        deviceSerial = in.readString();
        deviceName = in.readString();
        model = in.readString();
        status = in.readInt();
        defence = in.readInt();
        isEncrypt = in.readInt();
        isNvr = in.readInt();
        serviceStatus = in.readInt();
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and a null prints as the word null, for
        // example deviceName='null'.
        return "DeviceInfoBean{" +
                "id=" + id +
                ", deviceSerial='" + deviceSerial + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", model='" + model + '\'' +
                ", status=" + status +
                ", defence=" + defence +
                ", isEncrypt=" + isEncrypt +
                ", isNvr=" + isNvr +
                ", serviceStatus=" + serviceStatus +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one long, three strings, then five ints, the exact sequence the constructor
        // reads.
        dest.writeLong(id);
        dest.writeString(deviceSerial);
        dest.writeString(deviceName);
        dest.writeString(model);
        dest.writeInt(status);
        dest.writeInt(defence);
        dest.writeInt(isEncrypt);
        dest.writeInt(isNvr);
        dest.writeInt(serviceStatus);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Rebuilds instances through the protected constructor; newArray returns an array of nulls.
     */
    public static final Creator<DeviceInfoBean> CREATOR = new Creator<DeviceInfoBean>() {
        @Override
        public DeviceInfoBean createFromParcel(Parcel in) {
            return new DeviceInfoBean(in);
        }

        @Override
        public DeviceInfoBean[] newArray(int size) {
            return new DeviceInfoBean[size];
        }
    };
}

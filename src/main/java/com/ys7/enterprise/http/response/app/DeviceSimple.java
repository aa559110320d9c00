package com.ys7.enterprise.http.response.app;

import android.os.Parcel;
import android.os.Parcelable;

/** The added device as the DEVICE_ADDED broadcast carries it; its receivers read it with getParcelableExtra. */
public class DeviceSimple implements Parcelable {
    public String deviceSerial;
    public String deviceType;
    public String deviceVerifyCode;

    public DeviceSimple() {
    }

    protected DeviceSimple(Parcel in) {
        deviceSerial = in.readString();
        deviceType = in.readString();
        deviceVerifyCode = in.readString();
    }

    public static final Creator<DeviceSimple> CREATOR = new Creator<DeviceSimple>() {
        @Override
        public DeviceSimple createFromParcel(Parcel in) {
            return new DeviceSimple(in);
        }

        @Override
        public DeviceSimple[] newArray(int size) {
            return new DeviceSimple[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceSerial);
        dest.writeString(deviceType);
        dest.writeString(deviceVerifyCode);
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceVerifyCode() {
        return deviceVerifyCode;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVerifyCode(String deviceVerifyCode) {
        this.deviceVerifyCode = deviceVerifyCode;
    }
}

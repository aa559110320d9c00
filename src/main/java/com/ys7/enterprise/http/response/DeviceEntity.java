package com.ys7.enterprise.http.response;

import java.io.Serializable;

public class DeviceEntity implements Serializable {
    public String mSerialNoStr;
    public String deviceType;
    public String mSerialVeryCodeStr;

    public DeviceEntity() {
    }

    public DeviceEntity(String mSerialNoStr, String mSerialVeryCodeStr, String deviceType) {
        this.mSerialNoStr = mSerialNoStr;
        this.mSerialVeryCodeStr = mSerialVeryCodeStr;
        this.deviceType = deviceType;
    }

    public String getmSerialNoStr() {
        return mSerialNoStr;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getmSerialVeryCodeStr() {
        return mSerialVeryCodeStr;
    }

    public void setmSerialNoStr(String mSerialNoStr) {
        this.mSerialNoStr = mSerialNoStr;
    }

    public void setmSerialVeryCodeStr(String mSerialVeryCodeStr) {
        this.mSerialVeryCodeStr = mSerialVeryCodeStr;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}

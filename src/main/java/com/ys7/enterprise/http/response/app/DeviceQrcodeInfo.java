/*
 * Plain holder for a device's serial, verification code, device type, IMEI and raw QR string.
 */
package com.ys7.enterprise.http.response.app;

public class DeviceQrcodeInfo {
    public String mSerialNoStr;
    public String mSerialVeryCodeStr;
    public String deviceType;
    public String imei;
    public String qrString;
}

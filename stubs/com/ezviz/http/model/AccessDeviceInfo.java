// Stand-in for the vendor Wi-Fi config SDK's device record (com.ezviz.http.model.AccessDeviceInfo): what the
// device tells over its own hotspot.
package com.ezviz.http.model;

public class AccessDeviceInfo {
    public String devSubserial;
    public String devType;
    public String devFirmwareVersion;
}

package com.ys7.enterprise.linking.sadp;

/**
 * What a LAN search reply tells of a device, copied out of the library's structure as strings and numbers.
 */
public class LanDeviceInfo {
    private final String szSerialNO;
    private final String szMAC;
    private final String szIPv4Address;
    private final String szIPv4SubnetMask;
    private final String szIPv4Gateway;
    private final String szIPv6Address;
    private final String szIPv6Gateway;
    private final int dwPort;
    private final int byIPv6MaskLen;
    private final int wHttpPort;
    private final boolean activated;

    public LanDeviceInfo(HCSadpSDKByJNA.SADP_DEVICE_INFO_V40 info) {
        HCSadpSDKByJNA.SADP_DEVICE_INFO d = info.struSadpDeviceInfo;
        szSerialNO = text(d.szSerialNO);
        szMAC = text(d.szMAC);
        szIPv4Address = text(d.szIPv4Address);
        szIPv4SubnetMask = text(d.szIPv4SubnetMask);
        szIPv4Gateway = text(d.szIPv4Gateway);
        szIPv6Address = text(d.szIPv6Address);
        szIPv6Gateway = text(d.szIPv6Gateway);
        dwPort = d.dwPort;
        byIPv6MaskLen = d.byIPv6MaskLen & 0xff;
        wHttpPort = d.wHttpPort & 0xffff;
        activated = d.byActivated == ActivateManager.DEVICE_ACTIVATED;
    }

    private static String text(byte[] bytes) {
        int end = 0;
        while (end < bytes.length && bytes[end] != 0) {
            end++;
        }
        return new String(bytes, 0, end).trim();
    }

    public String getSzSerialNO() {
        return szSerialNO;
    }

    public String getSzMAC() {
        return szMAC;
    }

    public String getSzIPv4Address() {
        return szIPv4Address;
    }

    public String getSzIPv4SubnetMask() {
        return szIPv4SubnetMask;
    }

    public String getSzIPv4Gateway() {
        return szIPv4Gateway;
    }

    public String getSzIPv6Address() {
        return szIPv6Address;
    }

    public String getSzIPv6Gateway() {
        return szIPv6Gateway;
    }

    public int getDwPort() {
        return dwPort;
    }

    public int getByIPv6MaskLen() {
        return byIPv6MaskLen;
    }

    public int getwHttpPort() {
        return wHttpPort;
    }

    public boolean isActivated() {
        return activated;
    }
}

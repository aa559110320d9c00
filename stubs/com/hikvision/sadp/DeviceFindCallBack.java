// Stand-in for the vendor LAN discovery library's callback type (com.hikvision.sadp.DeviceFindCallBack).
package com.hikvision.sadp;

public interface DeviceFindCallBack {
}

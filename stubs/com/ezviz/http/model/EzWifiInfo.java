// Stand-in for the vendor Wi-Fi config SDK's Wi-Fi record (com.ezviz.http.model.EzWifiInfo): a network the device
// sees.
package com.ezviz.http.model;

public class EzWifiInfo {
    public String ssid;
    public int signal;

    public EzWifiInfo(String ssid, int signal) {
        this.ssid = ssid;
        this.signal = signal;
    }
}

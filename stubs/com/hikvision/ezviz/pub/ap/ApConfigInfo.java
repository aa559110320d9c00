// Stand-in for the vendor device-hotspot library's connection settings (com.hikvision.ezviz.pub.ap.ApConfigInfo).
package com.hikvision.ezviz.pub.ap;

public class ApConfigInfo {
    private FIXED_IP.IP_PORT ipPort;

    public FIXED_IP.IP_PORT getIpPort() {
        return ipPort;
    }

    public void setIpPort(FIXED_IP.IP_PORT ipPort) {
        this.ipPort = ipPort;
    }

    public static class Builder {
        public ApConfigInfo build() {
            return new ApConfigInfo();
        }
    }
}

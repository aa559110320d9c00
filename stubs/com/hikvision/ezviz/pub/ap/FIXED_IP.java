// Stand-in for the vendor device-hotspot library's address holder (com.hikvision.ezviz.pub.ap.FIXED_IP).
package com.hikvision.ezviz.pub.ap;

public class FIXED_IP {
    public static class IP_PORT {
        public final String ip;
        public final int port;

        public IP_PORT(String ip, int port) {
            this.ip = ip;
            this.port = port;
        }
    }
}

// Stand-in for the vendor network-setup library's hotspot mode (com.videogo.wificonfig.APWifiConfig).
package com.videogo.wificonfig;

public class APWifiConfig {

    /** Outcome of a hotspot-mode setup. */
    public abstract static class APConfigCallback {
        public abstract void OnError(int code);

        public abstract void onErrorNew(ConfigWifiErrorEnum error);

        public abstract void onSuccess();
    }
}

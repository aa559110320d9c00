/*
 * Serializable list of access points, each with an SSID, a security mode string and an integer
 * signal strength.
 */
package com.ys7.enterprise.wificonfig.api.response;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class IRACCDeviceWifiListResponse implements Serializable {


    /**
     * Null until assigned, so callers that iterate it must check for null first.
     */
    public List<AccessPointListBean> access_point_list;

    @Keep
    public static class AccessPointListBean implements Serializable {

        public String ssid;
        public String security_mode;
        public int signal_strength;
    }
}

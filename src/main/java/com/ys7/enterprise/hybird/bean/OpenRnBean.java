/*
 * Gson target in RNH5Bridge.openRNPage: a pageType plus a nested info object with device serial
 * and name.
 */
package com.ys7.enterprise.hybird.bean;

import androidx.annotation.Keep;

@Keep
public class OpenRnBean {

    public String pageType;
    public RnInfo info;

    @Keep
    public static class RnInfo {
        public String deviceSerial;
        public String deviceName;
    }


}

/*
 * Serializable holder for four device strings: access point version, sub-serial, type and firmware
 * version, kept in public snake_case fields.
 */
package com.ys7.enterprise.wificonfig.api.response;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class IRACCDeviceInfoResponse implements Serializable {
    public String ap_version;
    public String dev_subserial;
    public String dev_type;
    public String dev_firmwareversion;

    /**
     * Prints each field as name='value', so an unset field shows as 'null'.
     */
    @Override
    public String toString() {
        return "IRACCDeviceInfoResponse{" +
                "ap_version='" + ap_version + '\'' +
                ", dev_subserial='" + dev_subserial + '\'' +
                ", dev_type='" + dev_type + '\'' +
                ", dev_firmwareversion='" + dev_firmwareversion + '\'' +
                '}';
    }
}

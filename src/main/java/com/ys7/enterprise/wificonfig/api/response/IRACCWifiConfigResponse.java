/*
 * Serializable result holding a numeric status code and its text.
 */
package com.ys7.enterprise.wificonfig.api.response;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class IRACCWifiConfigResponse implements Serializable {


    public int status_code;
    public String status_string;
}

/*
 * Plain result holder pairing numeric status and error codes with their text forms.
 */
package com.ys7.enterprise.http.response.opensdk;

import androidx.annotation.Keep;

/**
 * 设备激活结果
 */
@Keep
public class ActivateResponseV2 {
    public int statusCode;

    public String errorMsg;

    public int errorCode;

    public String statusString;


    /**
     * Unlike statusCode, this sub-status is kept as text.
     */
    public String subStatusCode;
}

/*
 * Plain reply holder with a numeric return code, a phone string and a message.
 */
package com.ys7.enterprise.http.response.openauth;

import androidx.annotation.Keep;

@Keep
public class OpenAuthSmsValidateResponse {
    public int retcode;
    public String phone;
    public String msg;
}

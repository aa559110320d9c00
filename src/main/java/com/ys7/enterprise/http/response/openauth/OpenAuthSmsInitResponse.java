package com.ys7.enterprise.http.response.openauth;

import androidx.annotation.Keep;

@Keep
public class OpenAuthSmsInitResponse {
    /**
     * gt : YOUR_CAPTCHA_ID
     * challenge : YOUR_CHALLENGE
     * success : 1
     * new_captcha : true
     */
    public String gt;
    public String challenge;
    /**
     * An int flag, 1 in the sample above, not a boolean.
     */
    public int success;
    public boolean new_captcha;
}

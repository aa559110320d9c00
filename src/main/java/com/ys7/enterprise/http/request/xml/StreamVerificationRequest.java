/*
 * Simple XML request body that sets both boolean flags to true by default and sends one code as
 * both the verification code and the stream encryption password.
 */
package com.ys7.enterprise.http.request.xml;

import androidx.annotation.Keep;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "EZVIZ ", strict = false)
@Keep
public class StreamVerificationRequest {

    @Element(name = "enabled")
    public boolean enabled = true;
    @Element(name = "streamEncrypteEnabled")
    public boolean streamEncrypteEnabled = true;
    @Element(name = "verificationCode")
    public String verificationCode;
    @Element(name = "streamEncryptionPassword")
    public String streamEncryptionPassword;

    /**
     * Copies the same code into both string fields, so the two elements match when the object is
     * built.
     */
    public StreamVerificationRequest(String verificationCode) {
        this.verificationCode = verificationCode;
        this.streamEncryptionPassword = verificationCode;
    }
}

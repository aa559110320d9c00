/*
 * Pairs one message with a day's millis, a formatted day label, a verification code and a
 * selection flag; isEncrypted decides from the wrapped message.
 */
package com.ys7.enterprise.http.response.app;

import android.text.TextUtils;

import java.io.Serializable;

public class MessageBs1DateBean implements Serializable {
    public long dateMillis;
    public String dayFormat;
    public String verifyCode;
    public boolean selected = false;
    public MessageBs1Bean messageBean;

    /**
     * False with no message; otherwise true if isEncrypt is "1" or the picture URL contains
     * isEncrypted=1, so isEncrypt "0" with a URL ending ?isEncrypted=1 still gives true.
     */
    public boolean isEncrypted() {
        if(messageBean==null)
            return false;
        if (TextUtils.equals(messageBean.getIsEncrypt(), "1") || messageBean.getPicUrl().contains("isEncrypted=1")) {
            return true;
        } else {
            return false;
        }
    }
}

package com.ys7.enterprise.http.response.app;

import android.text.TextUtils;

import java.io.Serializable;

public class MessageDateBean implements Serializable {
    public MessageBean messageBean;
    public String verifyCode;
    public long dateMillis;
    public boolean selected;
    public String dayFormat;

    /** The message's picture is encrypted: the device encrypts, or the picture URL says so (as the fetcher reads it). */
    public boolean isEncrypted() {
        if (messageBean == null) {
            return false;
        }
        String picUrl = messageBean.getPicUrl();
        return TextUtils.equals(messageBean.getIsEncrypt(), "1") || (picUrl != null && picUrl.contains("isEncrypted=1"));
    }
}

package com.ys7.enterprise.http.response.app;

import java.io.Serializable;

public class MessageDateBean implements Serializable {
    public MessageBean messageBean;
    public String verifyCode;
    public boolean encrypted;
    public long dateMillis;
    public boolean selected;
    public String dayFormat;

    public boolean isEncrypted() {
        return encrypted;
    }
}

package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class TerminalSwitchRequest extends BaseRequest {
    public int state;
    public String smsCode;
    public String password;

    public void setState(int state) {
        this.state = state;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

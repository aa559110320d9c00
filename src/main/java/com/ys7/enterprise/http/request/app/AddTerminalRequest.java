package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class AddTerminalRequest extends BaseRequest {
    public String password;
    public String smsCode;
    public String cname;
    public String sign;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}

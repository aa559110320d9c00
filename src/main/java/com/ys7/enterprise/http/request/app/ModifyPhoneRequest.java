package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class ModifyPhoneRequest extends BaseRequest {
    public String phone;
    public String smsCode1;
    public String smsCode2;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsCode1(String smsCode1) {
        this.smsCode1 = smsCode1;
    }

    public void setSmsCode2(String smsCode2) {
        this.smsCode2 = smsCode2;
    }
}

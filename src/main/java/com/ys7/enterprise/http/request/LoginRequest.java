package com.ys7.enterprise.http.request;

public class LoginRequest extends BaseRequest {
    public String account;
    public String password;
    public String code;

    public LoginRequest(String account, String password, String code) {
        this.account = account;
        this.password = password;
        this.code = code;
    }
}

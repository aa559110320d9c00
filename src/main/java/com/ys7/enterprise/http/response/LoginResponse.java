package com.ys7.enterprise.http.response;

public class LoginResponse extends BaseResponse<LoginInfo> {
}

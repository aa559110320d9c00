package com.ys7.enterprise.http.response.openauth;

import com.ys7.enterprise.http.response.BaseResponse;

public class OpenAuthBaseResponse extends BaseResponse<Object> {
    public String retcode;
}

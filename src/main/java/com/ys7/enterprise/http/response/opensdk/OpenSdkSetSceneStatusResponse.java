package com.ys7.enterprise.http.response.opensdk;

import com.ys7.enterprise.http.response.BaseResponse;

public class OpenSdkSetSceneStatusResponse extends BaseResponse<Object> {
}

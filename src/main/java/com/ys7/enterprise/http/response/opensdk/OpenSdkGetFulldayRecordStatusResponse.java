package com.ys7.enterprise.http.response.opensdk;

import com.ys7.enterprise.http.response.BaseResponse;

public class OpenSdkGetFulldayRecordStatusResponse extends BaseResponse<Object> {
    public boolean enable;

    public boolean isEnable() {
        return enable;
    }
}

package com.ys7.enterprise.http.response.app;

import com.ys7.enterprise.http.response.BaseResponse;
import java.io.Serializable;

public class PushStatusResponse extends BaseResponse<PushStatusResponse.Data> {
    public static class Data implements Serializable {
        public int isFree;
    }
}

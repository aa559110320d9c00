package com.ys7.enterprise.http.response.app;

import com.ys7.enterprise.http.response.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class PermissionResponse extends BaseResponse<List<PermissionResponse.Data>> {
    public static class Data implements Serializable {
        public int permission;
    }
}

package com.ys7.enterprise.http.response.app;

import com.ys7.enterprise.http.response.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class DeviceAddResponse extends BaseResponse<List<DeviceAddResponse.DeviceIdBean>> {
    public static class DeviceIdBean implements Serializable {
        public long id;
        public int channelNo;
    }
}

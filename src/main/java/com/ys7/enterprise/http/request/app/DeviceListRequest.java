package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class DeviceListRequest extends BaseRequest {
    public Long orgId;
    public String deviceSerialOrName;
    public int pageNo;
    public int pageSize;
    public Integer status;
}

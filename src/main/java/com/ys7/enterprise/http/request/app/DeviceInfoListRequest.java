package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class DeviceInfoListRequest extends BaseRequest {
    public String deviceName;
    public long orgId;
    public int pageNo;
    public int pageSize;

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

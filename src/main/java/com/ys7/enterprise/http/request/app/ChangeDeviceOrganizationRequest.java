package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;
import java.util.List;

public class ChangeDeviceOrganizationRequest extends BaseRequest {
    public List<Long> deviceIds;
    public long orgId;

    public ChangeDeviceOrganizationRequest(List<Long> deviceIds, long orgId) {
        this.deviceIds = deviceIds;
        this.orgId = orgId;
    }
}

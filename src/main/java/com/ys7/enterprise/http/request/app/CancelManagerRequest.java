package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;
import java.util.List;

public class CancelManagerRequest extends BaseRequest {
    public Long companyId;
    public List<Long> userIds;

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }
}

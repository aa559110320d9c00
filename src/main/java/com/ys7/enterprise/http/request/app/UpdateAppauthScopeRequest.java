package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;
import java.util.List;

public class UpdateAppauthScopeRequest extends BaseRequest {
    public long companyId;
    public long appId;
    public int authorizationType;
    public List<Long> orgIds;
    public List<Long> userIds;

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setAuthorizationType(int authorizationType) {
        this.authorizationType = authorizationType;
    }

    public void setOrgIds(List<Long> orgIds) {
        this.orgIds = orgIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }
}

package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class InviteListRequest extends BaseRequest {
    public int pageSize;
    public int pageNo;
    public String applyStatus;
    public int isRead;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}

package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class InviteOperaRequest extends BaseRequest {
    public int applyStatus;
    public long id;

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setId(long id) {
        this.id = id;
    }
}

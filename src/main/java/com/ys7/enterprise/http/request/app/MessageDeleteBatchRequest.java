package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;
import java.util.List;

public class MessageDeleteBatchRequest extends BaseRequest {
    public List<Long> ids;

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}

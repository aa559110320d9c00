package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;
import java.util.List;

public class MessageReadBatchRequest extends BaseRequest {
    public List<Long> ids;

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
}

package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class FeedbackRequest extends BaseRequest {
    public String content;
    public long appId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }
}

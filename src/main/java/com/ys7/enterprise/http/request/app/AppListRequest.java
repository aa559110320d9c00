package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class AppListRequest extends BaseRequest {
    public int categoryId;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}

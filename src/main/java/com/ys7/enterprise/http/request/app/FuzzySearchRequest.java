package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class FuzzySearchRequest extends BaseRequest {
    public long companyId;
    public String searchValue;

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }
}

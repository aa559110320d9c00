/*
 * Parameters for a fuzzy user-name search: an organisation id, a level and the search text, kept
 * in private fields behind plain getters and setters. Nothing is validated, so an unset
 * searchValue stays null.
 */
package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class FuzzySearchUserNameRequest  extends BaseRequest {
    private long orgId;
    private long level;
    private String searchValue;

    public long getLevel() {
        return level;
    }

    public long getOrgId() {
        return orgId;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }
}

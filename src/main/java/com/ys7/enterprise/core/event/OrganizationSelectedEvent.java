package com.ys7.enterprise.core.event;

import com.ys7.enterprise.http.response.app.OrganizationBean;

public class OrganizationSelectedEvent {
    public OrganizationBean organizationBean;

    public OrganizationSelectedEvent() {
    }
}

package com.ys7.enterprise.core.event;

import com.ys7.enterprise.http.response.workbench.CompanyMessage;

public class SwitchCompanyEvent {
    public CompanyMessage companyMessage;

    public SwitchCompanyEvent(CompanyMessage companyMessage) {
        this.companyMessage = companyMessage;
    }
}

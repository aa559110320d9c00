package com.ys7.enterprise.core.event;

public class SwitchCompanySuccessEvent {
    public long companyId;

    public SwitchCompanySuccessEvent(long companyId) {
        this.companyId = companyId;
    }
}

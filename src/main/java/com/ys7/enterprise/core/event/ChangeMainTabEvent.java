package com.ys7.enterprise.core.event;

public class ChangeMainTabEvent {
    public boolean hasCompany;

    public ChangeMainTabEvent(boolean hasCompany) {
        this.hasCompany = hasCompany;
    }
}

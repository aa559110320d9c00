package com.ys7.enterprise.core.event;

public class RequestInstallPermissionEvent {
    public String title;

    public RequestInstallPermissionEvent(String title) {
        this.title = title;
    }
}

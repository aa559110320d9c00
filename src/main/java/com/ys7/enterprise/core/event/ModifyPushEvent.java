package com.ys7.enterprise.core.event;

public class ModifyPushEvent {
    public boolean pushEnabled;

    public ModifyPushEvent(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }
}

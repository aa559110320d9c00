package com.ys7.enterprise.core.event;

public class LightRemindEvent {
    public boolean status;

    public LightRemindEvent(boolean status) {
        this.status = status;
    }
}

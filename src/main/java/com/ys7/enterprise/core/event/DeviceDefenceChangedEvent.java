package com.ys7.enterprise.core.event;

public class DeviceDefenceChangedEvent {
    public int defenceStatus;

    public DeviceDefenceChangedEvent(int defenceStatus) {
        this.defenceStatus = defenceStatus;
    }
}

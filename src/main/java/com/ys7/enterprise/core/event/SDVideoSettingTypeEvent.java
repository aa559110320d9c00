package com.ys7.enterprise.core.event;

public class SDVideoSettingTypeEvent {
    public int diskType;

    public SDVideoSettingTypeEvent(int diskType) {
        this.diskType = diskType;
    }
}

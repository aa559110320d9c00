package com.ys7.enterprise.core.event;

public class AlterDeviceRemindEvent {
    public int alarmSoundMode;

    public AlterDeviceRemindEvent(int alarmSoundMode) {
        this.alarmSoundMode = alarmSoundMode;
    }
}

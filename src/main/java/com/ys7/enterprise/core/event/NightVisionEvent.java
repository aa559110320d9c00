package com.ys7.enterprise.core.event;

public class NightVisionEvent {
    public int VisionType;

    public NightVisionEvent(int VisionType) {
        this.VisionType = VisionType;
    }
}

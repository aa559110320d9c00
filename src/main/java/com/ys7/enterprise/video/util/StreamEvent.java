/*
 * Holds the name, code and time of the latest stream event plus an active flag; setEvent stamps
 * the current wall-clock time in milliseconds.
 */
package com.ys7.enterprise.video.util;

public class StreamEvent {
    private String eventName;
    private int eventCode;
    private long timestamp = 0;
    private boolean active = false;

    public void setEvent(String name, int code) {
        eventName = name;
        eventCode = code;
        timestamp = System.currentTimeMillis();
    }

    public void setActive(boolean isActive) {
        active = isActive;
    }
}

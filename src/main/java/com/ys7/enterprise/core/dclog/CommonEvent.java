package com.ys7.enterprise.core.dclog;

/**
 * Holds a single value, the event's name. It is not a BaseEvent, so EzvizLog has no call that
 * takes it; DCLogUtil queues its score events as JSON (logJsons), with this value as systemName.
 */
public class CommonEvent {
    public String value;

    public CommonEvent(String value) {
        this.value = value;
    }
}

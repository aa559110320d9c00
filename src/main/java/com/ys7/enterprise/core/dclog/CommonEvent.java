package com.ys7.enterprise.core.dclog;

/**
 * Holds a single value. It is not a BaseEvent, so EzvizLog has no call that logs it.
 */
public class CommonEvent {
    public String value;

    public CommonEvent(String value) {
        this.value = value;
    }
}

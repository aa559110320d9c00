/*
 * Holds a mode type; the only constructor always replaces the -1 default.
 */
package com.ys7.enterprise.core.event;

public class WorkModeChangedEvent {
    public int workModeType = -1;

    public WorkModeChangedEvent(int workModeType) {
        this.workModeType = workModeType;
    }
}

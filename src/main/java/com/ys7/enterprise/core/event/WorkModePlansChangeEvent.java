/*
 * Empty message with only a no-argument constructor.
 */
package com.ys7.enterprise.core.event;

public class WorkModePlansChangeEvent {
    public WorkModePlansChangeEvent() {
    }
}

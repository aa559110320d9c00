/*
 * Holds the one online flag given at construction.
 */
package com.ys7.enterprise.core.event;

public class OnlineCheckEvent {

    public boolean isOnline;

    public OnlineCheckEvent(boolean isOnline) {
        this.isOnline = isOnline;
    }
}

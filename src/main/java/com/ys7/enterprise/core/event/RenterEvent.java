/*
 * A single flag, hide, which stays false unless a sender sets it.
 */
package com.ys7.enterprise.core.event;

public class RenterEvent {
    public boolean hide = false;
}

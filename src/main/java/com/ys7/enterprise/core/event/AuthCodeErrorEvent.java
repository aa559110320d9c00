/*
 * Carries no data; receivers match on the type alone.
 */
package com.ys7.enterprise.core.event;

public class AuthCodeErrorEvent {
    public AuthCodeErrorEvent() {
    }
}

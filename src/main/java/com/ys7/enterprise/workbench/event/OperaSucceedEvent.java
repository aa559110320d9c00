package com.ys7.enterprise.workbench.event;

/**
 * Posted when an invitation or an audit was answered, so that the message entry reloads.
 */
public class OperaSucceedEvent {
}

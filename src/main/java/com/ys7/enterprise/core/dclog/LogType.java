package com.ys7.enterprise.core.dclog;

/**
 * NORMAL events are stored and uploaded in batches; INSTANT events are sent at once.
 */
public enum LogType {
    NORMAL,
    INSTANT
}

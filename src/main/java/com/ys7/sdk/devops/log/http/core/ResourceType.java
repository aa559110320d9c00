package com.ys7.sdk.devops.log.http.core;

/**
 * Kinds of HTTP bodies, told apart by content type.
 */
public enum ResourceType {
    DOCUMENT,
    STYLESHEET,
    IMAGE,
    SCRIPT,
    JSON,
    XML,
    TEXT,
    MULTIPART,
    OTHER
}

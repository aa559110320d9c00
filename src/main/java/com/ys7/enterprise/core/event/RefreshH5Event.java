package com.ys7.enterprise.core.event;

/**
 * 刷新H5
 */
public class RefreshH5Event {
}

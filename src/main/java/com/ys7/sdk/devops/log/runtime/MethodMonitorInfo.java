package com.ys7.sdk.devops.log.runtime;

import androidx.annotation.Keep;

/**
 * One timed method call, stored as JSON in a METHOD log.
 */
@Keep
public class MethodMonitorInfo {
    public String clazzName;
    public String methodName;
    public long tookMs;
    public String thread;
}

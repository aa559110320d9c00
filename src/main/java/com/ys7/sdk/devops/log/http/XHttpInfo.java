package com.ys7.sdk.devops.log.http;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP exchange as the interceptor saw it; stored as the JSON content of an HTTP log.
 */
@Keep
public class XHttpInfo implements Serializable {
    public String method;
    public String url;
    public String protocol;
    public Map<String, String> requestHeaders = new LinkedHashMap<>();
    public String requestContentType;
    public String requestBody;
    public int responseCode;
    public String responseMessage;
    public Map<String, String> responseHeaders = new LinkedHashMap<>();
    public String responseContentType;
    public String responseBody;
    public long requestTime;
    public long tookMs;
    public String error;
}

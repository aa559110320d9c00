package com.ys7.enterprise.http.event;

/**
 * Posted by OpenSdkInterceptor after the open-platform access token was fetched again.
 */
public class EzTokenRefreshedEvent {
}

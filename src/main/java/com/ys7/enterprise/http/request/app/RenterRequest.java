/*
 * Carries one user id, kept as a string rather than a number.
 */
package com.ys7.enterprise.http.request.app;

import androidx.annotation.Keep;

import com.ys7.enterprise.http.request.BaseRequest;

@Keep
public class RenterRequest extends BaseRequest {
    public String userId;
}

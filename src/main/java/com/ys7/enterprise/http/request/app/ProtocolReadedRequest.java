/*
 * Carries one updateKey string on top of the BaseRequest fields.
 */
package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class ProtocolReadedRequest extends BaseRequest {
    public String updateKey;
}

/*
 * Holds one client_id string, the only field here named with an underscore.
 */
package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class ScopeRequest extends BaseRequest {
    public String client_id;
}

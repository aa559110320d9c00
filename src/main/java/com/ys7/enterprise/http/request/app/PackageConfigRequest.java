/*
 * Request whose only field, itemClientType, defaults to 3.
 */
package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class PackageConfigRequest extends BaseRequest {
    public int itemClientType = 3;
}

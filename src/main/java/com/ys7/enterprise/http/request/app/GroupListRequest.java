/*
 * Paged group listing filter; status is boxed, so null leaves it unset.
 */
package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class GroupListRequest extends BaseRequest {
    public String groupSerial;
    public String deviceSerialOrName;
    public Integer status;
    public int pageNo;
    public int pageSize;
}

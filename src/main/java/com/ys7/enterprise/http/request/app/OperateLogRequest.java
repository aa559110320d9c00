/*
 * Paged operation-log query whose operateType defaults to 1 unless changed.
 */
package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;

public class OperateLogRequest extends BaseRequest {
    public int pageNo;
    public int pageSize;
    public int operateType =1;

}

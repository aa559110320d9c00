/*
 * Paged request filtered by alarm and message type; pageNo and pageSize start at 0, not
 * BaseRequest's defaults, so callers set them.
 */
package com.ys7.enterprise.http.request;

import androidx.annotation.Keep;

@Keep
public class Rs6MsgRequest extends BaseRequest {

    public String alarmType;
    public String msgType;
    public int pageNo;
    public int pageSize;


}

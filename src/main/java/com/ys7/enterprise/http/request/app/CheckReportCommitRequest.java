/*
 * Names one check report by numeric id, adding it to the BaseRequest fields.
 */
package com.ys7.enterprise.http.request.app;

import androidx.annotation.Keep;

import com.ys7.enterprise.http.request.BaseRequest;

@Keep
public class CheckReportCommitRequest extends BaseRequest {
    public long id;
}

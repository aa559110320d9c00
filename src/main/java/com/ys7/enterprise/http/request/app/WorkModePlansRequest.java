/*
 * Carries time plans for one device channel, reusing the response model type for each plan.
 */
package com.ys7.enterprise.http.request.app;

import com.ys7.enterprise.http.request.BaseRequest;
import com.ys7.enterprise.http.response.WorkModePlanResponse;

import java.util.List;

public class WorkModePlansRequest extends BaseRequest {
    public String deviceSerial;
    public int channelNo;
    // 时间计划
    public List<WorkModePlanResponse.WorkModePlanModel> plan;
}

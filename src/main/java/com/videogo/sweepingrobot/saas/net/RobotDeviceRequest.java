/*
 * Paging body for SweepingRobotService.requestRobotList; both fields default to 0 if unset.
 */
package com.videogo.sweepingrobot.saas.net;

import androidx.annotation.Keep;

import com.ys7.enterprise.http.request.BaseRequest;

@Keep
public class RobotDeviceRequest extends BaseRequest {
    public int pageNo; //页码
    public int pageSize; //每页大小
}

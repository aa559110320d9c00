/*
 * Body sent by SweepingRobotService.repair; @Keep stops shrinking tools from removing or renaming
 * its public fields. groupName defaults to "" rather than null, and repairType defaults to 0.
 */
package com.videogo.sweepingrobot.saas.net;

import androidx.annotation.Keep;

import com.ys7.enterprise.http.request.BaseRequest;

import java.util.List;

/**
 * 设备报修请求
 */
@Keep
public class RepairsRequest extends BaseRequest {

    public String deviceSerial;
    public String userName;
    public String userPhone;
    public String deviceName;
    public String groupName = "";
    public int repairType;
    public String description;
    public List<String> imageList;

}

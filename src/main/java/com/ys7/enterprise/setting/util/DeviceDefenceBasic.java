package com.ys7.enterprise.setting.util;

/**
 * One plan slot as CalculateDefencePlan expands it: the days ("0,2,4", 0 = Monday), the start
 * "HH:mm" and the end "HH:mm" (an "n" prefix means the next day).
 */
public class DeviceDefenceBasic {
    public String period;
    public String startTime;
    public String endTime;

    public String getPeriod() {
        return period;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}

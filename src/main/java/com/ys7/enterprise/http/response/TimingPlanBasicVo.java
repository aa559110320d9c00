package com.ys7.enterprise.http.response;

import java.io.Serializable;

public class TimingPlanBasicVo implements Serializable {
    public String startTime;
    public String endTime;
    public String week;
}

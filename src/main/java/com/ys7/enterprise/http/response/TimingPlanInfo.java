package com.ys7.enterprise.http.response;

import java.io.Serializable;
import java.util.List;

public class TimingPlanInfo implements Serializable {
    public List<TimingPlanBasicVo> timingPlanBasicInfos;
    public int enable;
}

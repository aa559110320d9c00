package com.ys7.enterprise.http.response;

import java.io.Serializable;
import java.util.List;

public class AllDefencePlanResponse implements Serializable {
    public Meta meta;
    public List<TimingPlanInfo> timingPlanInfos;

    public static class Meta implements Serializable {
        public int code;
    }
}

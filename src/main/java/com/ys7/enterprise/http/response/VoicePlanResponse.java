/*
 * Serializable beep schedule: an untyped enable value plus a list of timing plans, each with week,
 * index, start and end times and content.
 */
package com.ys7.enterprise.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * 蜂鸣排程实体类
 */
public class VoicePlanResponse implements Serializable {

    public Object enable;
    public List<TimingPlansDTO> timingPlans;

    public static class TimingPlansDTO implements Serializable {

        public String week;
        public int index;
        public String endTime;
        public String startTime;
        public String content;
    }
}

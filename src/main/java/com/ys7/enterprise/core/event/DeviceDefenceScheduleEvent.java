package com.ys7.enterprise.core.event;

import com.ys7.enterprise.http.response.opensdk.DefencePlanBean;

public class DeviceDefenceScheduleEvent {
    public DefencePlanBean defencePlanBean;

    public DeviceDefenceScheduleEvent(DefencePlanBean defencePlanBean) {
        this.defencePlanBean = defencePlanBean;
    }
}

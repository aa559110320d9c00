package com.ys7.enterprise.core.event;

import com.ys7.enterprise.http.response.opensdk.DefencePlanBean;

public class DeviceDefencePlanChangedEvent {
    public DefencePlanBean defencePlanBean;

    public DeviceDefencePlanChangedEvent(DefencePlanBean defencePlanBean) {
        this.defencePlanBean = defencePlanBean;
    }
}

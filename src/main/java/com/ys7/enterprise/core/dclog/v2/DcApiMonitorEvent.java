/*
 * API monitoring event named app_saas_api_monitor. getDcApiMonitorEvent is the only way to create
 * one; it fills busType, codeStr and error, and leaves cost null for callers to set.
 */
package com.ys7.enterprise.core.dclog.v2;

import androidx.annotation.Keep;

@Keep
public class DcApiMonitorEvent extends DcCommonEvent {

    /**	业务类型	*/
    public String busType;

    /**	busType对应的code结果	*/
    public String codeStr;

    /**	busType对应code错误描述	*/
    public String error;

    /**	接口请求耗时	*/
    public String cost;

    /**
     * Every instance starts with count 1 and gray 0.
     */
    public int count = 1;
    /** 发布流程 */
    public int gray = 0;

    private DcApiMonitorEvent() {
        super("app_saas_api_monitor");
    }

    public static DcApiMonitorEvent getDcApiMonitorEvent(String busType, String codeStr, String error) {
        DcApiMonitorEvent event = new DcApiMonitorEvent();
        event.busType = busType;
        event.codeStr = codeStr;
        event.error = error;
        return event;
    }
}

/*
 * Device-flow event named app_saas_device_add, built only through three factories. They differ
 * only in busType, which is add, ap_link or search_info. Each factory copies ds, dm, codeStr and
 * error, while cost stays null, count starts at 1 and gray at 0.
 */
package com.ys7.enterprise.core.dclog.v2;

import androidx.annotation.Keep;

@Keep
public class DcDeviceEvent extends DcCommonEvent {
    /**	业务类型	add添加，ap_link, search_info设备搜索	*/
    public String busType;

    /**	busType对应的code结果	*/
    public String codeStr;

    /**	busType对应code错误描述	*/
    public String error;

    /**	接口请求耗时	*/
    public String cost;

    public String ds;

    /** 设备型号 */
    public String dm;

    public int count = 1;

    /** 发布流程 */
    public int gray = 0;

    private DcDeviceEvent() {
        super("app_saas_device_add");
    }

    /**
     * Arguments come in the order ds, dm, codeStr, error, but the fields are assigned in a
     * different order. Because all four are Strings, swapping two arguments still compiles.
     */
    public static DcDeviceEvent getAddDeviceEvent(String ds, String dm, String codeStr, String error) {
        DcDeviceEvent event = new DcDeviceEvent();
        event.busType = "add";
        event.codeStr = codeStr;
        event.ds = ds;
        event.dm = dm;
        event.error = error;
        return event;
    }

    public static DcDeviceEvent getApLinkEvent(String ds, String dm, String codeStr, String error) {
        DcDeviceEvent event = new DcDeviceEvent();
        event.busType = "ap_link";
        event.codeStr = codeStr;
        event.ds = ds;
        event.dm = dm;
        event.error = error;
        return event;
    }

    public static DcDeviceEvent getQueryDeviceInfoEvent(String ds, String dm, String codeStr, String error) {
        DcDeviceEvent event = new DcDeviceEvent();
        event.busType = "search_info";
        event.codeStr = codeStr;
        event.ds = ds;
        event.dm = dm;
        event.error = error;
        return event;
    }
}

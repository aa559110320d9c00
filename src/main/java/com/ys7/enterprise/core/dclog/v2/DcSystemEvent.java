/*
 * App lifecycle and session events, all sent under the single name app_saas_system_event. The
 * specific occurrence goes in the event field and is chosen by one factory per case, such as
 * app_startup, net_switch or user_logout.
 */
package com.ys7.enterprise.core.dclog.v2;

import androidx.annotation.Keep;

@Keep
public class DcSystemEvent extends DcCommonEvent {
    /**
     * Holds the occurrence name; the fixed type name goes to the base constructor instead.
     */
    public String event;

    /**
     * Private, so only the eight factory methods below create instances.
     */
    private DcSystemEvent(String event) {
        super("app_saas_system_event");
        this.event = event;
    }

    public static DcSystemEvent startupEvent() {
        return new DcSystemEvent("app_startup");
    }

    public static DcSystemEvent appCloseEvent() {
        return new DcSystemEvent("app_close");
    }

    public static DcSystemEvent appBackgroundEvent() {
        return new DcSystemEvent("app_background");
    }

    public static DcSystemEvent appWakeupEvent() {
        return new DcSystemEvent("app_wakeup");
    }

    public static DcSystemEvent netSwitchEvent() {
        return new DcSystemEvent("net_switch");
    }

    public static DcSystemEvent appMemoryWarningEvent() {
        return new DcSystemEvent("app_memorywarning");
    }

    public static DcSystemEvent userLoginEvent() {
        return new DcSystemEvent("user_login");
    }

    public static DcSystemEvent userLogoutEvent() {
        return new DcSystemEvent("user_logout");
    }
}

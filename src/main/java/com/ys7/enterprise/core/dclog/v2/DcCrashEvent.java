/*
 * Crash report sent as app_saas_profile_monitor with busType fixed to crash. getDcCrashEvent is
 * the only way to build one, and it stores the given description.
 */
package com.ys7.enterprise.core.dclog.v2;

import androidx.annotation.Keep;

@Keep
public class DcCrashEvent extends DcCommonEvent{
    /** 发布流程 */
    public int gray = 0;
    public String busType = "crash";
    public String desc;
    private DcCrashEvent(String desc) {
        super("app_saas_profile_monitor");
        this.desc = desc;
    }

    public static DcCrashEvent getDcCrashEvent(String desc) {
        return new DcCrashEvent(desc);
    }
}

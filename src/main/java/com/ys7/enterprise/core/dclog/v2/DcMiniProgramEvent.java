/*
 * Mini program load event named app_saas_appuse, filled from an AppDataBean together with the load
 * cost and its outcome.
 */
package com.ys7.enterprise.core.dclog.v2;

import androidx.annotation.Keep;

import com.ys7.enterprise.http.response.workbench.AppDataBean;

@Keep
public class DcMiniProgramEvent extends DcCommonEvent {
    public String appName;//应用名称
    public String appKey;
    public String appId;
    public String appVer;
    public long cost;//耗时
    /** 发布流程 */
    public int gray = 0;
    //0：加载失败，1：加载成功
    public int result;

    /**
     * appId is turned into text with String.valueOf, and result becomes 1 on success and 0
     * otherwise. A null bean throws NullPointerException.
     */
    private DcMiniProgramEvent(AppDataBean appDataBean, long cost, boolean success) {
        super("app_saas_appuse");
        this.appName = appDataBean.appName;
        this.appKey = appDataBean.appKey;
        this.appId = String.valueOf(appDataBean.appId);
        this.appVer = appDataBean.ver;
        this.cost = cost;

        if (success) {
            this.result = 1;
        } else {
            this.result = 0;
        }
    }


    /**
     * Takes success before cost, unlike the constructor, which takes cost before success.
     */
    public static DcMiniProgramEvent getEvent(AppDataBean appDataBean, boolean success, long cost) {
        return new DcMiniProgramEvent(appDataBean, cost, success);
    }

}

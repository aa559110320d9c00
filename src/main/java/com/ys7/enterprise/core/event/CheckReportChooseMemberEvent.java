/*
 * Carries the AppauthScopeBean given at construction in a public field.
 */
package com.ys7.enterprise.core.event;

import com.ys7.enterprise.http.response.workbench.AppauthScopeBean;

public class CheckReportChooseMemberEvent {
    public AppauthScopeBean appauthScopeBean;
    public CheckReportChooseMemberEvent(AppauthScopeBean appauthScopeBean) {
        this.appauthScopeBean = appauthScopeBean;
    }
}

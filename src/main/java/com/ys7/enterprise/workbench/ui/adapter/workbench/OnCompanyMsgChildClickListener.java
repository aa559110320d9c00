package com.ys7.enterprise.workbench.ui.adapter.workbench;

import com.ys7.enterprise.http.response.workbench.CompanyMessage;

/**
 * Receives the company whose message row was tapped.
 */
public interface OnCompanyMsgChildClickListener {
    void onChildClick(CompanyMessage companyMessage);
}

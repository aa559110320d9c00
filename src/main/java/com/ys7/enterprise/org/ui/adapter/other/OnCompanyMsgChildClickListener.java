/*
 * Callback that takes the CompanyMessage tied to a clicked child view.
 */
package com.ys7.enterprise.org.ui.adapter.other;

import com.ys7.enterprise.http.response.workbench.CompanyMessage;

public interface OnCompanyMsgChildClickListener {

    void onChildClick(CompanyMessage companyMessage);
}

/*
 * Callback with a single method that receives the CompanyBean of a child entry.
 */
package com.ys7.enterprise.org.ui.adapter;

import com.ys7.enterprise.http.response.org.CompanyBean;

public interface OnOtherCompanyChildClickListener {
    void onChildClick(CompanyBean company);
}
